/*
 * Maps a plant's climate record to the poison label for this care entry, reading only the
 * PlantClimate argument and ignoring the other four.
 */
package com.albevo.plantid.ui.common.enums

import com.albevo.plantid.base.retrofit.data.Location
import com.albevo.plantid.base.retrofit.data.PlantClimate
import com.albevo.plantid.base.retrofit.data.PlantDetailResponse
import com.albevo.plantid.base.retrofit.data.PlantSeasonCare
import com.albevo.plantid.base.retrofit.data.Repot
import kotlin.jvm.functions.Function5

/**
 * Poison type of the plant, empty when it is "nonPoison".
 */
internal object CareTypeLambda1 : Function5<PlantClimate?, PlantSeasonCare?, Repot?, PlantDetailResponse?, Location?, Any> {
    override fun invoke(p1: PlantClimate?, p2: PlantSeasonCare?, p3: Repot?, p4: PlantDetailResponse?, p5:
    Location?):
            Any {
        // Elvis binds tighter than !=, so a null climate or poisonType becomes an empty string
        // before the check; for example, poisonToAnimals is returned as is.
        return if (p1?.poisonType?: "" != "nonPoison") p1?.poisonType?: "" else ""
    }
}
