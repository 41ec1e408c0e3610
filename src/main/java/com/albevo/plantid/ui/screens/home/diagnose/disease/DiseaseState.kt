package com.albevo.plantid.ui.screens.home.diagnose.disease

import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.data.model.Disease

/**
 * diseases is a new list in each state applyPage makes (a list changed in place under a
 * LazyColumn crashed its measuring).
 */
data class DiseaseState(
    val diseases: MutableList<Disease>,
    val isRefreshing: Boolean,
    val isLoading: Boolean,
    val hasMore: Boolean,
    val homeDiseases: List<Disease>,
    val requestStatus: RequestStatus
)
