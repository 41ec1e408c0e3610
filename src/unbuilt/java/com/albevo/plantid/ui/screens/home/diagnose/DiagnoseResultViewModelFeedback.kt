package com.albevo.plantid.ui.screens.home.diagnose

import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.retrofit.data.DiagnoseUpdateRequest

/**
 * Sends correctly as 1 for positive and 2 for negative. Exceptions propagate to the caller.
 */
suspend fun DiagnoseResultViewModel.submitFeedback(id: Long, isPositive: Boolean) {
    val response = RetrofitHelper.service.updateDiagnose(
        DiagnoseUpdateRequest(
            id = id,
            correctly = if (isPositive) 1 else 2
        )
    )
    if (!response.isSuccess()) {
        DiagnoseResultViewModel.setFailed(this)
    }
}

fun DiagnoseResultViewModel.onFeedbackError() {
    DiagnoseResultViewModel.setFailed(this)
}
