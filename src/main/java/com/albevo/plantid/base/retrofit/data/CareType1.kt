/*
 * Maps the climate's poison type to display text, returning an empty string when the type is
 * nonPoison or when the climate or its type is null.
 */
package com.albevo.plantid.base.retrofit.data

import kotlin.jvm.functions.Function5

class CareType1 private constructor() : Function5<PlantClimate?, PlantSeasonCare?, Repot?, PlantDetailResponse?, Location?, Any?> {

    override fun invoke(
        p1: PlantClimate?,
        p2: PlantSeasonCare?,
        p3: Repot?,
        p4: PlantDetailResponse?,
        p5: Location?
    ): Any {
        return if (p1?.poisonType == "nonPoison") {
            ""
        } else {
            p1?.poisonType ?: ""
        }
    }

    companion object {
        /**
         * Built once on first access, and the private constructor blocks other instances.
         */
        val instance: CareType1 by lazy { CareType1() }
    }

}
