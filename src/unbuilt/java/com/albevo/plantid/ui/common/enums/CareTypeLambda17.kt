/*
 * Formats the climate's temperature bounds as whole Fahrenheit numbers, reading only the
 * PlantClimate argument.
 */
package com.albevo.plantid.ui.common.enums

import com.albevo.plantid.base.retrofit.data.Location
import com.albevo.plantid.base.retrofit.data.PlantClimate
import com.albevo.plantid.base.retrofit.data.PlantDetailResponse
import com.albevo.plantid.base.retrofit.data.PlantSeasonCare
import com.albevo.plantid.base.retrofit.data.Repot
import kotlin.jvm.functions.Function5

/**
 * Temperature range converted from Celsius to Fahrenheit.
 */
internal object CareTypeLambda17 : Function5<PlantClimate?, PlantSeasonCare?, Repot?, PlantDetailResponse?, Location?, Any> {
    override fun invoke(p1: PlantClimate?, p2: PlantSeasonCare?, p3: Repot?, p4: PlantDetailResponse?, p5:
    Location?):
            Any {
        // With no climate record there is nothing to convert, so the fixed text Regularly is
        // returned instead.
        return if (p1 == null) "Regularly" else {
            // Equal bounds, including two nulls, show a single value, and a lone null bound counts
            // as 0 and shows 32℉. Each bound is multiplied by 1.8, has 32 added and is truncated,
            // so 21 becomes 69.8 and then 69℉, while 20 and 30 give 68℉ - 86℉.
            if (p1.tempMin == p1.tempMax) {
                "${((p1.tempMin ?: 0) * 1.8 + 32).toInt()}℉"
            } else {
                "${((p1.tempMin ?: 0) * 1.8 + 32).toInt()}℉ - ${((p1.tempMax ?: 0) * 1.8 + 32).toInt()}℉"
            }
        }
    }
}
