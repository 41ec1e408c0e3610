/*
 * Joins the climate's minimum and maximum zone with a hyphen, so zoneMin 5 and zoneMax 9 give 5-9;
 * with a null climate, both template values render as null.
 */
package com.albevo.plantid.base.retrofit.data

import kotlin.jvm.functions.Function5

class CareType30 private constructor() : Function5<PlantClimate?, PlantSeasonCare?, Repot?, PlantDetailResponse?, Location?, Any?> {

    override fun invoke(
        p1: PlantClimate?,
        p2: PlantSeasonCare?,
        p3: Repot?,
        p4: PlantDetailResponse?,
        p5: Location?
    ): Any {
        return "${p1?.zoneMin}-${p1?.zoneMax}"
    }

    companion object {
        /**
         * Built once on first access as the only instance.
         */
        val instance: CareType30 by lazy { CareType30() }
    }

}
