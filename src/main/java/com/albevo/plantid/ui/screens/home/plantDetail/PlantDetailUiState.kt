/*
 * Immutable snapshot of what the plant detail screen renders: loading flags, the fetched plant
 * detail, and each content section.
 */
package com.albevo.plantid.ui.screens.home.plantDetail

import com.albevo.plantid.base.retrofit.RequestStatus
import com.albevo.plantid.base.retrofit.data.Care
import com.albevo.plantid.base.retrofit.data.MoonTipsResponse
import com.albevo.plantid.base.retrofit.data.PlantCareVideo
import com.albevo.plantid.base.retrofit.data.PlantClimate
import com.albevo.plantid.base.retrofit.data.PlantDetailResponse
import com.albevo.plantid.base.retrofit.data.PlantDisease
import com.albevo.plantid.base.retrofit.data.PlantQuestionAndAnswer
import com.albevo.plantid.base.retrofit.data.PlantSeasonCare
import com.albevo.plantid.base.retrofit.data.PlantToxicParts

/**
 * Only isLoading, plantDetail, plantCares and requestStatus must be supplied. Every other section
 * defaults to null or an empty list, so an empty section cannot be told apart from an unloaded
 * one. moonTipsLoading tracks the moon tips section separately from isLoading, and copy can change
 * one section while keeping the rest.
 */
data class PlantDetailUiState(
    val isLoading: Boolean,
    val plantDetail: PlantDetailResponse?,
    val plantCares: List<Care>,
    val plantToxicParts: PlantToxicParts? = null,
    val plantClimate: PlantClimate? = null,
    val plantSeasonCares: PlantSeasonCare? = null,
    val plantImages: List<String> = emptyList(),
    val plantWeedInfo: List<Care> = emptyList(),
    val plantHarvestCares: List<Care> = emptyList(),
    val plantCareVideos: PlantCareVideo? = null,
    val plantCaresOutdoor: List<Care> = emptyList(),
    val faqs: List<PlantQuestionAndAnswer> = emptyList(),
    val commonDiseaseList: List<PlantDisease> = emptyList(),
    val moonTips: MoonTipsResponse? = null,
    val moonTipsLoading: Boolean = false,
    val requestStatus: RequestStatus
)
