/*
 * Picks the mipmap icon resource for the climate's poison type, and callers pass it four
 * arguments, with no Location.
 */
package com.albevo.plantid.base.retrofit.data

import com.myplant.identifier.R
import kotlin.jvm.functions.Function4

class CareType2 private constructor() : Function4<PlantClimate?, PlantSeasonCare?, Repot?, PlantDetailResponse?, Any?> {

    override fun invoke(
        p1: PlantClimate?,
        p2: PlantSeasonCare?,
        p3: Repot?,
        p4: PlantDetailResponse?
    ): Any {
        // Only poisonToAnimals selects its own icon; any other value, including an empty string or
        // a null type, falls back to ic_poisonous.
        return when(p1?.poisonType ?: "") {
            "poisonToAnimals" -> R.mipmap.ic_poison_to_animals
            else ->  R.mipmap.ic_poisonous
        }
    }

    companion object {
        /**
         * Built once on first access as the only instance.
         */
        val instance: CareType2 by lazy { CareType2() }
    }

}
