/*
 * Request body that carries one required plant code, serialised through Moshi.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PlantDetailRequest(
    val plantCode: String,
) : HttpEntity {
}
