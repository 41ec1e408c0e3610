package com.albevo.plantid.ui.screens.home.plantDetail

import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.base.retrofit.data.MoonTipsResponse
import com.albevo.plantid.base.retrofit.data.PlantCareVideo
import com.albevo.plantid.base.retrofit.data.PlantClimate
import com.albevo.plantid.base.retrofit.data.PlantDetailResponse
import com.albevo.plantid.base.retrofit.data.PlantSeasonCare
import com.albevo.plantid.base.retrofit.data.PlantToxicParts

/**
 * Only isLoading, plantDetail, plantCares and requestStatus lack defaults and must be passed.
 * Other sections start null or empty. moonTips has its own loading flag, separate from isLoading,
 * so each can change through copy().
 */
data class PlantDetailUiState(
    val isLoading: Boolean,
    val plantDetail: PlantDetailResponse?,
    val plantCares: List<PlantCareEntity>,
    val plantToxicParts: PlantToxicParts? = null,
    val plantClimate: PlantClimate? = null,
    val plantSeasonCares: PlantSeasonCare? = null,
    val plantImages: List<PlantImage> = emptyList(),
    val plantWeedInfo: List<PlantWeedInfo> = emptyList(),
    val plantHarvestCares: List<PlantHarvestCare> = emptyList(),
    val plantCareVideos: PlantCareVideo? = null,
    val plantCaresOutdoor: List<PlantCaresOutdoor> = emptyList(),
    val faqs: List<FaqItem> = emptyList(),
    val commonDiseaseList: List<DiseaseEntity> = emptyList(),
    val moonTips: MoonTipsResponse? = null,
    val moonTipsLoading: Boolean = false,
    val requestStatus: RequestStatus
)
