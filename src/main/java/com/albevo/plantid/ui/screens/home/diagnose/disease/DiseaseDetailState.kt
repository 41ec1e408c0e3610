/*
 * Immutable snapshot of one disease detail: the loaded disease or null, a loading flag and the
 * request status.
 */
package com.albevo.plantid.ui.screens.home.diagnose.disease

import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.data.model.Disease

data class DiseaseDetailState(
    val diseaseDetail: Disease?,
    val isLoading: Boolean,
    val requestStatus: RequestStatus
)
