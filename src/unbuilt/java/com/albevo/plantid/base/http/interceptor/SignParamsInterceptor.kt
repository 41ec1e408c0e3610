/*
 * Signs outgoing POST requests. A JSON body is read as text and signed, then sent again with the
 * signature in an "s" header and a timestamp in a "t" header. A form body, or a POST with no body
 * or no content type, is rebuilt as a form that gains a "t" field and an "s" field computed over
 * its sorted key=value pairs. Other methods and content types pass through unchanged.
 */
package com.albevo.plantid.base.http.interceptor

import com.albevo.plantid.base.provider.BaseContentProvider
import com.albevo.player.services.sign.Signs
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

/**
 * SignParamsInterceptor参数签名
 */
class SignParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        //method==get 不处理
        if (request.method != "POST") return chain.proceed(request)
        // A POST with no body, or with no content type, becomes a form carrying only the t and s
        // fields.
        val requestBody = request.body ?: return chain.proceed(package2Form(request, null))
        val contentType = requestBody.contentType() ?: return chain.proceed(package2Form(request, null))
        val contentTypeStr = contentType.toString()
        if (contentTypeStr.startsWith("application/json")) {
            val buffer = Buffer()
            // The body is copied into a buffer so the signature covers its text. The request is
            // then rebuilt from that same string, with the media type set to plain
            // "application/json".
            requestBody.writeTo(buffer)
            val bodyString = buffer.readUtf8()
            val sign = Signs.getRequestSign(BaseContentProvider.requireContext(), bodyString)
            val headersBuilder = Headers.Builder()
            headersBuilder.addAll(request.headers)
            headersBuilder.add("s", sign)
            // The t header is not part of the signed string on this path.
            headersBuilder.add("t", System.currentTimeMillis().toString())
            return chain.proceed(request.newBuilder().apply {
                method("POST", bodyString.toRequestBody("application/json".toMediaType()))
                headers(headersBuilder.build())
            }.build())
        } else if (contentTypeStr.startsWith("application/x-www-form-urlencoded")) {
            // A form content type must come from a FormBody, or this cast throws a
            // ClassCastException.
            return chain.proceed(package2Form(request, requestBody as FormBody))
        } else return chain.proceed(request)
    }

    private fun package2Form(
        request: Request,
        oldBody: FormBody?
    ): Request {
        val builder = FormBody.Builder()
        val paramsMap = hashMapOf<String, String>()
        if (oldBody != null) {
            for (i in 0 until oldBody.size) {
                // If a field name repeats, every entry stays in the body, but only the last value
                // is signed.
                paramsMap[oldBody.name(i)] = oldBody.value(i)
                builder.add(oldBody.name(i), oldBody.value(i))
            }
        }
        val t = "${System.currentTimeMillis()}"
        paramsMap["t"] = t
        builder.add("t", t)
        // Example: fields b=2 and a=1 with t=5 sign as "a=1&b=2&t=5".
        val sortedParams = paramsMap.entries.sortedBy { it.key }
        val params = StringBuilder()
        for (param in sortedParams) {
            params.append(param.key).append('=').append(param.value).append('&')
        }
        //去掉&
        params.deleteCharAt(params.length - 1)
        val signValue = Signs.getRequestSign(BaseContentProvider.requireContext(), params.toString())
        builder.add("s", signValue)
        return request.newBuilder().apply {
            // newBuilder keeps the URL and headers; only the body is replaced with the signed
            // form.
            method("POST", builder.build())
        }.build()
    }
}
