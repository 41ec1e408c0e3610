/*
 * The care-tips screen state: a loading flag, the fetched tips and the request's status.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.base.retrofit.data.CareTips

data class CareTipsUiState(
    val isLoading: Boolean,
    val careTips: List<CareTips>,
    val requestStatus: RequestStatus
)
