/*
 * Yields an empty string for this care entry on every call, implementing the same five-argument
 * Function5 type.
 */
package com.albevo.plantid.ui.common.enums

import com.albevo.plantid.base.retrofit.data.Location
import com.albevo.plantid.base.retrofit.data.PlantClimate
import com.albevo.plantid.base.retrofit.data.PlantDetailResponse
import com.albevo.plantid.base.retrofit.data.PlantSeasonCare
import com.albevo.plantid.base.retrofit.data.Repot
import kotlin.jvm.functions.Function5

internal object CareTypeLambda22 : Function5<PlantClimate?, PlantSeasonCare?, Repot?, PlantDetailResponse?, Location?, Any> {
    override fun invoke(p1: PlantClimate?, p2: PlantSeasonCare?, p3: Repot?, p4: PlantDetailResponse?, p5:
    Location?):
            Any {
        // No argument is consulted, so the blank result does not depend on whether any input is
        // null.
        return ""
    }
}
