/*
 * Passes the repot record's subtitle through withDefaultFrequency and returns the result, using an
 * empty string when the record or its subtitle is null.
 */
package com.albevo.plantid.base.retrofit.data

import kotlin.jvm.functions.Function5

class CareType28 private constructor() : Function5<PlantClimate?, PlantSeasonCare?, Repot?, PlantDetailResponse?, Location?, Any?> {

    override fun invoke(
        p1: PlantClimate?,
        p2: PlantSeasonCare?,
        p3: Repot?,
        p4: PlantDetailResponse?,
        p5: Location?
    ): Any {
        return  withDefaultFrequency(p3?.subtitle ?: "")
    }

    companion object {
        /**
         * Built once on first access, and the private constructor blocks other instances.
         */
        val instance: CareType28 by lazy { CareType28() }
    }

}
