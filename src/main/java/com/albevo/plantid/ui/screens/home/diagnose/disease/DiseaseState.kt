package com.albevo.plantid.ui.screens.home.diagnose.disease

import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.data.model.Disease

/**
 * diseases is shared by every copy of this state and is appended to in place.
 */
data class DiseaseState(
    val diseases: MutableList<Disease>,
    val isRefreshing: Boolean,
    val isLoading: Boolean,
    val hasMore: Boolean,
    val homeDiseases: List<Disease>,
    val requestStatus: RequestStatus
)
