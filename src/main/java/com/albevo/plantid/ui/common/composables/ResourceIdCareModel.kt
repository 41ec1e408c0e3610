/*
 * Immutable data class describing a care entry. painter and title are Int values, and video,
 * toxicParts, toxin and weeds are nullable, so they may be absent.
 */
package com.albevo.plantid.ui.common.composables

import com.albevo.plantid.base.retrofit.data.Care
import com.albevo.plantid.base.retrofit.data.CareType
import com.albevo.plantid.base.retrofit.data.PlantToxicParts
import com.albevo.plantid.data.model.VideoData

data class ResourceIdCareModel(
    val painter: Int,
    val title: Int,
    val secondTitle: String,
    val type: CareType,
    val video: VideoData?,
    val description: String,
    val toxicParts: PlantToxicParts?,
    val toxin: String?,
    val weeds: List<Care>?
)
