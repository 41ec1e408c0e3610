/*
 * Posts a token-expired event when an HTTP 200 response carries a JSON code of 10005. Reading the
 * body consumes it, so the text is read once and wrapped in a new body with the original content
 * type before being returned.
 */
package com.albevo.plantid.base.kyserver.interceptor

import com.galviren.caldiet.utils.log
import com.stones.base.livemirror.LiveDataEvent
import java.nio.charset.Charset
import kotlin.text.Charsets
import okhttp3.Interceptor
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.readBomAsCharset
import org.json.JSONException
import org.json.JSONObject

class KyRefreshTokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val originalRequest = chain.request()
        val originalResponse = chain.proceed(originalRequest)
        if (originalResponse.code == 200) {
            val originalResponseBody = originalResponse.body
            //拿到原始报文
            val originalResponseText =
                originalResponseBody?.source()?.use {
                    val contentType = originalResponseBody.contentType()
                    // Uses the Content-Type charset, or UTF-8 if there is none; a byte order mark
                    // overrides either.
                    val charset: Charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                    it.readString(it.readBomAsCharset(charset))
                } ?: "No Response Body"
            //判断报文是否是不是token过期。
            try {
                val resultJson = JSONObject(originalResponseText)
                // optInt yields 0 when code is missing, so no event fires; non-JSON text,
                // including the placeholder used for a null body, is only logged and still becomes
                // the returned body.
                val code = resultJson.optInt("code")
                if (code == 10005) {
                    LiveDataEvent.get().postTokenExpired()
                }
            } catch (e: JSONException) {
                "sssss".log( e.message.toString())
            }
            return originalResponse.newBuilder()
                .body(originalResponseText.toResponseBody(originalResponseBody?.contentType()))
                .build()
        }
        return originalResponse
    }
}
