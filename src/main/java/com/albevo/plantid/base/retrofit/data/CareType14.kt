/*
 * Always returns an empty string, whatever the five arguments are.
 */
package com.albevo.plantid.base.retrofit.data

import kotlin.jvm.functions.Function5

class CareType14 private constructor() : Function5<PlantClimate?, PlantSeasonCare?, Repot?, PlantDetailResponse?, Location?, Any?> {

    override fun invoke(
        p1: PlantClimate?,
        p2: PlantSeasonCare?,
        p3: Repot?,
        p4: PlantDetailResponse?,
        p5: Location?
    ): Any {
        return ""
    }

    companion object {
        /**
         * Built once on first access; lazy's default mode synchronizes creation, and the private
         * constructor blocks other instances.
         */
        val instance: CareType14 by lazy { CareType14() }
    }

}
