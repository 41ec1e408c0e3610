/*
 * Immutable snapshot of moon tips state: a loading flag plus tips that are null when absent.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import com.albevo.plantid.base.retrofit.data.MoonTipsResponse

data class MoonTipsUiState(
    val isLoading: Boolean,
    val moonTips: MoonTipsResponse?,
)
