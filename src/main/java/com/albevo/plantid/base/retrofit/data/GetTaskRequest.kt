/*
 * Request body carrying one task id, marked for a generated Moshi adapter.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetTaskRequest(
    val taskId : String
) : HttpEntity
