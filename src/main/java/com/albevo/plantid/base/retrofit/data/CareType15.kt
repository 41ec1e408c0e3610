/*
 * Formats the seasonal fertilizing interval in days and passes it through withDefaultFrequency.
 */
package com.albevo.plantid.base.retrofit.data

import kotlin.jvm.functions.Function5

class CareType15 private constructor() : Function5<PlantClimate?, PlantSeasonCare?, Repot?, PlantDetailResponse?, Location?, Any?> {

    override fun invoke(
        p1: PlantClimate?,
        p2: PlantSeasonCare?,
        p3: Repot?,
        p4: PlantDetailResponse?,
        p5: Location?
    ): Any {
        // A null season record or null fertilizer value counts as 0 and gives an empty string;
        // fertilizer 1 gives Every day, and 14 gives Every 14 days.
        return withDefaultFrequency(if (p2?.fertilizer ?: 0 == 0) {
            ""
        } else {
            if (p2?.fertilizer == 1) "Every day" else "Every ${p2?.fertilizer} days"
        })
    }

    companion object {
        /**
         * Built once on first access as the only instance.
         */
        val instance: CareType15 by lazy { CareType15() }
    }

}
