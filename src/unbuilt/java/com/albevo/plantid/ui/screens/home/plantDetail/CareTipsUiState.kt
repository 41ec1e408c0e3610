package com.albevo.plantid.ui.screens.home.plantDetail

import com.albevo.plantid.base.retrofit.RequestStatus

/**
 * Immutable snapshot; the view model replaces it through copy and never changes it in place.
 */
data class CareTipsUiState(
    val isLoading: Boolean,
    val careTips: List<PlantCareTipData>,
    val requestStatus: RequestStatus
)
