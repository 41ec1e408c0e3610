/*
 * Request body carrying a list of image strings, serialized under "images".
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DiseaseResultImagesRequest(
    val images: List<String>
) : HttpEntity
