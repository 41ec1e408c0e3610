package com.albevo.plantid.ui.screens.home.diagnose.questions

import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.base.retrofit.data.QuestionResponse

/**
 * Immutable data class. Each update goes through copy(), which produces a new state object.
 * redirectStatus turns above 0 on a move past the last question: the screen then submits the
 * answers and sets it back to 0.
 */
data class DiseaseState(
    val isLoading: Boolean = false,
    val selectIndex: Int = 0,
    val questions: List<QuestionResponse> = emptyList(),
    val requestStatus: RequestStatus = RequestStatus.INIT,
    val redirectStatus: Int = 0,
)
