/*
 * Builds a temperature label from the climate's minimum and maximum, or returns Regularly when no
 * climate is given.
 */
package com.albevo.plantid.base.retrofit.data

import kotlin.jvm.functions.Function5

class CareType17 private constructor() : Function5<PlantClimate?, PlantSeasonCare?, Repot?, PlantDetailResponse?, Location?, Any?> {

    override fun invoke(
        p1: PlantClimate?,
        p2: PlantSeasonCare?,
        p3: Repot?,
        p4: PlantDetailResponse?,
        p5: Location?
    ): Any {
        // Temperatures are converted from Celsius to Fahrenheit for display.
        return if (p1 != null) {
            // Equal bounds give a single value, and two null bounds count as equal and give 32℉;
            // min 20 and max 30 give 68℉ - 86℉, and toInt drops the fraction, so 21 gives 69℉.
            if (p1.tempMin == p1.tempMax) {
                "${((p1.tempMin ?: 0) * 1.8 + 32).toInt()}℉"
            } else {
                "${((p1.tempMin ?: 0) * 1.8 + 32).toInt()}℉ - ${((p1.tempMax ?: 0) * 1.8 + 32).toInt()}℉"
            }
        } else {
            "Regularly"
        }
    }

    companion object {
        /**
         * Built once on first access as the only instance.
         */
        val instance: CareType17 by lazy { CareType17() }
    }

}
