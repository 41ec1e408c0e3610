/*
 * Returns one fixed sentence about the symptoms for this entry, whatever climate, season care,
 * repot, detail response or location is passed.
 */
package com.albevo.plantid.ui.common.enums

import com.albevo.plantid.base.retrofit.data.Location
import com.albevo.plantid.base.retrofit.data.PlantClimate
import com.albevo.plantid.base.retrofit.data.PlantDetailResponse
import com.albevo.plantid.base.retrofit.data.PlantSeasonCare
import com.albevo.plantid.base.retrofit.data.Repot
import kotlin.jvm.functions.Function5

internal object CareTypeLambda37 : Function5<PlantClimate?, PlantSeasonCare?, Repot?, PlantDetailResponse?, Location?, Any> {
    override fun invoke(p1: PlantClimate?, p2: PlantSeasonCare?, p3: Repot?, p4: PlantDetailResponse?, p5:
    Location?):
            Any {
        // None of the five arguments is consulted, so null inputs and different plants all receive
        // this identical sentence.
        return "The symptoms have stopped spreading."
    }
}
