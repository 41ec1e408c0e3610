package com.albevo.plantid.base.retrofit.data

import com.albevo.plantid.data.model.VideoData
import com.albevo.plantid.ui.common.composables.ResourceIdCareModel

/**
 * Only an empty string is replaced. A blank string made of spaces is returned unchanged.
 */
fun withDefaultFrequency(subtitle: String): String = subtitle.takeIf { it.isNotEmpty() } ?: "Regularly"

/**
 * Converts PlantDetailEntity to MyPlantsResponse.
 */
fun PlantDetailEntity.toMyPlantsResponse(): MyPlantsResponse =
    with(plantDetail) {
        // A null plantDetail still yields a response, with id 0 and empty strings. The cover falls
        // back to the first plant image, then to "".
        MyPlantsResponse(
            this?.id ?: 0,
            this?.plantCode ?: "",
            "",
            "",
            this?.coverUrl ?: plantImages.firstOrNull() ?: "",
            "",
            "",
            this?.name ?: "",
            this?.latinName ?: "",
            "",
            "",
            0L
        )
    }

/**
 * 将 list 中的护理类型转换为 UI 层使用的 ResourceIdCareModel。
 *
 * 其余类型的描述按 key 从 cares 中查找。
 */
fun buildCareModels(
    list: List<CareType>,
    cares: List<Care>,
    plantClimate: PlantClimate?,
    plantSeasonCare: PlantSeasonCare?,
    repot: Repot?,
    plantDetailResponse: PlantDetailResponse? = null,
    plantToxicParts: PlantToxicParts? = null,
    location: Location? = null
): ArrayList<ResourceIdCareModel> =
    ArrayList(list.map { type ->
        val basicCare = cares.firstOrNull { it.type == type.key }
        // Every type gets its data from its own resolver, whatever description it ends up with.
        val data: String = type.resolver(plantClimate, plantSeasonCare, repot, plantDetailResponse, location).toString()
        // Types other than Poisonous and Invasive take the first Care in cares whose type equals
        // the key. No match gives "".
        val description: String = when (type) {
            // Plants marked "nonPoison" get an empty description even when toxicParts is set.
            CareType.Poisonous ->
                if (plantClimate?.poisonType == "nonPoison") "" else plantDetailResponse?.toxicParts ?: ""

            // For Invasive, cares holds the plant's parsed weed info.
            CareType.Invasive -> cares.joinToString("\n\n") { it.description }

            else -> basicCare?.description ?: ""
        }
        // Only Soil gets a video, and only when repot has a non-empty url.
        val repotVideo = when (type) {
            CareType.Soil -> {
                VideoData(
                    id = 0,
                    image = repot?.previewUrl ?: "",
                    video = repot?.url ?: "",
                    name = repot?.title ?: "",
                    intro = repot?.subtitle ?: ""
                ).takeIf { it.video.isNotEmpty() }
            }

            else -> null
        }
        ResourceIdCareModel(
            painter = type.iconResolver?.invoke(plantClimate, plantSeasonCare, repot, plantDetailResponse) as? Int ?: type.painterResId,
            title = type.titleResId,
            secondTitle = data,
            type = type,
            video = repotVideo,
            description = description,
            toxicParts = null,
            toxin = null,
            weeds = null,
        ).let { model ->
            when (type) {
                // Toxin details are attached only to the Poisonous entry.
                CareType.Poisonous -> model.copy(toxicParts = plantToxicParts, toxin = plantDetailResponse?.toxin)
                // For Invasive the weedInfo description set above is kept. It is empty
                // unless isWeed is 1.
                CareType.Invasive -> model.copy(description = if (plantDetailResponse?.isWeed == 1) model.description else "")
                else -> model
            }
        }
    })
