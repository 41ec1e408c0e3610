/*
 * Returns Weed when the detail response's isWeed equals 1, and an empty string for any other
 * value, a null flag or a null response.
 */
package com.albevo.plantid.base.retrofit.data

import kotlin.jvm.functions.Function5

class CareType3 private constructor() : Function5<PlantClimate?, PlantSeasonCare?, Repot?, PlantDetailResponse?, Location?, Any?> {

    override fun invoke(
        p1: PlantClimate?,
        p2: PlantSeasonCare?,
        p3: Repot?,
        p4: PlantDetailResponse?,
        p5: Location?
    ): Any {
        return if (p4?.isWeed ?: 0 == 1) {
            "Weed"
        } else {
            ""
        }
    }

    companion object {
        /**
         * Built once on first access as the only instance.
         */
        val instance: CareType3 by lazy { CareType3() }
    }

}
