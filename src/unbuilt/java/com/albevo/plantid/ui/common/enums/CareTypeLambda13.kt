/*
 * Turns the season-care watering interval into frequency text, reading only the PlantSeasonCare
 * argument, and passes that text through withDefaultFrequency.
 */
package com.albevo.plantid.ui.common.enums

import com.albevo.plantid.base.retrofit.data.Location
import com.albevo.plantid.base.retrofit.data.PlantClimate
import com.albevo.plantid.base.retrofit.data.PlantDetailResponse
import com.albevo.plantid.base.retrofit.data.PlantSeasonCare
import com.albevo.plantid.base.retrofit.data.Repot
import com.albevo.plantid.base.retrofit.data.withDefaultFrequency
import kotlin.jvm.functions.Function5

internal object CareTypeLambda13 : Function5<PlantClimate?, PlantSeasonCare?, Repot?, PlantDetailResponse?, Location?, Any> {
    override fun invoke(p1: PlantClimate?, p2: PlantSeasonCare?, p3: Repot?, p4: PlantDetailResponse?, p5:
    Location?):
            Any {
        // A null season care or water value counts as 0 and gives an empty string; 1 gives Every
        // day, and 7, for example, gives Every 7 days.
        return when (p2?.water ?: 0) {
            0 -> ""
            1 -> "Every day"
            else -> "Every ${p2?.water ?: 0} days"
        }.withDefaultFrequency()
    }
}
