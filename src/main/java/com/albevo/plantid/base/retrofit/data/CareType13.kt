/*
 * Formats the seasonal watering interval in days and passes it through withDefaultFrequency.
 */
package com.albevo.plantid.base.retrofit.data

import kotlin.jvm.functions.Function5

class CareType13 private constructor() : Function5<PlantClimate?, PlantSeasonCare?, Repot?, PlantDetailResponse?, Location?, Any?> {

    override fun invoke(
        p1: PlantClimate?,
        p2: PlantSeasonCare?,
        p3: Repot?,
        p4: PlantDetailResponse?,
        p5: Location?
    ): Any {
        // A null season record or null water value counts as 0 and gives an empty string; water 1
        // gives Every day, and water 3 gives Every 3 days.
        return withDefaultFrequency( if (p2?.water ?: 0 == 0) {
            ""
        } else {
            if (p2?.water ?: 0 == 1) "Every day" else "Every ${p2?.water} days"
        })
    }

    companion object {
        /**
         * Built once on first access as the only instance.
         */
        val instance: CareType13 by lazy { CareType13() }
    }

}
