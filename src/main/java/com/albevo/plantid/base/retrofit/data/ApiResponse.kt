/*
 * Wraps a payload of type T with status fields; code defaults to 0, and isSuccess holds only when
 * code is 0, so a null code gives false.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * HTTP运行时通讯结果
 */
@JsonClass(generateAdapter = true)
data class ApiResponse<T>(
    val data: T?,
    val code: Int? = 0,
    val action: String? = null,
    val message: String? = null,
    val extraData: String? = null
): Serializable, HttpEntity {
  val isSuccess: Boolean
    get() = code != null && code == 0
}
