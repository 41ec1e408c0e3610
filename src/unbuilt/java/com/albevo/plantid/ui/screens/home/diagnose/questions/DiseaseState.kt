package com.albevo.plantid.ui.screens.home.diagnose.questions

import com.albevo.plantid.base.retrofit.RequestStatus

/**
 * Immutable data class. Each update goes through copy(), which produces a new state object.
 */
data class DiseaseState(
    val isLoading: Boolean,
    val selectIndex: Int,
    val questions: List<DiseaseQuestion>,
    val requestStatus: RequestStatus,
    val redirectStatus: Int,
)
