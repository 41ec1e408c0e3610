/*
 * Chooses the icon for the poison entry from the climate's poisonType; unlike its neighbours it
 * implements Function4, so it takes no Location.
 */
package com.albevo.plantid.ui.common.enums

import com.albevo.plantid.base.retrofit.data.PlantClimate
import com.albevo.plantid.base.retrofit.data.PlantDetailResponse
import com.albevo.plantid.base.retrofit.data.PlantSeasonCare
import com.albevo.plantid.base.retrofit.data.Repot
import com.myplant.identifier.R
import kotlin.jvm.functions.Function4

/**
 * Icon resource matching the poison type.
 */
internal object CareTypeLambda2 : Function4<PlantClimate?, PlantSeasonCare?, Repot?, PlantDetailResponse?, Any> {
    override fun invoke(p1: PlantClimate?, p2: PlantSeasonCare?, p3: Repot?, p4: PlantDetailResponse?): Any {
        // Only an exact poisonToAnimals match selects ic_poison_to_animals; a null climate, a null
        // type or any other text falls through to ic_poisonous.
        return if (p1?.poisonType?: "" == "poisonToAnimals") R.mipmap.ic_poison_to_animals
        else R.mipmap.ic_poisonous
    }
}
