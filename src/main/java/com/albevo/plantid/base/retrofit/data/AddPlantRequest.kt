/*
 * Request body naming a plant, its space code and space name, with an optional image URL.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddPlantRequest(
    val plantId: Long,
    val spaceCode: String,
    val spaceName: String,
    val imageUrl: String = ""
): HttpEntity
