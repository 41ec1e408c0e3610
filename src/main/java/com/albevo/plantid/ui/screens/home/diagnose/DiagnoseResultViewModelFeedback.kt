/*
 * Reports whether a diagnosis was right: feedback runs submitFeedback in the background, which
 * sends correctly 1 for positive or 2 for negative, and both a non-success response and a thrown
 * error set status Fail without touching the diagnosis.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import com.albevo.plantid.base.retrofit.RetrofitHelper
import com.albevo.plantid.base.retrofit.data.DiagnoseUpdateRequest
import com.galviren.caldiet.utils.launch

suspend fun DiagnoseResultViewModel.submitFeedback(id: Long, isPositive: Boolean) {
    val response = RetrofitHelper.service.updateDiagnose(
        DiagnoseUpdateRequest(
            id = id,
            correctly = if (isPositive) 1 else 2
        )
    )
    // A response that returns normally but is not a success is handled here rather than by the
    // catch block.
    if (!response.isSuccess) {
        DiagnoseResultViewModel.setFailed(this)
    }
}

fun DiagnoseResultViewModel.onFeedbackError() {
    DiagnoseResultViewModel.setFailed(this)
}

/**
 * Sends the answer in the background; a thrown error ends as onFeedbackError.
 */
fun DiagnoseResultViewModel.feedback(id: Long, isPositive: Boolean) {
    launch(tryBlock = { submitFeedback(id, isPositive) }, catchBlock = { onFeedbackError() })
}
