/*
 * Catches any exception raised further down the OkHttp chain and returns a built response in its
 * place, so the failure arrives as a parsable ApiResponse body instead of a thrown error. The
 * companion serializes one envelope with code -1 and null data, and every fallback response reuses
 * that string.
 */
package com.albevo.plantid.base.kyserver.interceptor

import com.albevo.plantid.base.retrofit.data.ApiResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 捕获接口抛出异常。
 */
class ExceptionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            chain.proceed(request)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Status is 200, so only the -1 code in the body marks the failure; a null exception
            // message becomes an empty status message.
            Response
                .Builder()
                .code(200)
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .message(ex.message ?: "")
                .body(
                    errorResponseJson.toResponseBody(
                        "application/json".toMediaType()
                    )
                )
                .build()
        }
    }

    companion object {

        val errorResponseJson = Moshi.Builder()
            .build()
            .adapter<ApiResponse<Any?>>(
                Types.newParameterizedType(
                    ApiResponse::class.java,
                    Any::class.java
                )
            )
            .toJson(ApiResponse(code = -1, data = null))
    }
}
