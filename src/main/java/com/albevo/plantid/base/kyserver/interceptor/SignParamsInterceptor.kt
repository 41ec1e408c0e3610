/*
 * Signs POST requests. JSON bodies are signed over their raw text and get s and t headers. Form
 * bodies, and POSTs with no body or no content type, are rebuilt by packageToForm with t and s
 * fields. Other methods and content types go through unsigned.
 */
package com.albevo.plantid.base.kyserver.interceptor

import com.albevo.plantid.AppContext
import com.albevo.player.services.sign.Signs
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

/**
 * 请求签名拦截器
 *
 */
class SignParamsInterceptor : Interceptor {
    companion object {
        /**
         * 1.所有请求参数放到一个Map中，按key排序。
         * 2.参数拼装，获取全部参数值。
         * 3.请求加签。
         */
        fun packageToForm(origin: Request, form: FormBody?): Request {
            val builder = FormBody.Builder()

            // The map is keyed by name, so it keeps only the last value of a repeated field, and
            // an incoming t is replaced by the new timestamp; the form keeps every copy.
            val params = HashMap<String, String>()

            form?.let {
                for (i in 0 until it.size) {
                    params[it.name(i)] = it.value(i)
                    builder.add(it.name(i), it.value(i))
                }
            }
            val timestamp = System.currentTimeMillis().toString() + ""
            params["t"] = timestamp
            builder.add("t", timestamp)
            val list = ArrayList(params.entries)
            list.sortBy { it.key }
            val sb = StringBuilder()
            // Example: b=2, a=1 and t=170 give a=1&b=2&t=170; keys sort in string order, so
            // uppercase comes before lowercase.
            list.forEach {
                sb.append(it.key)
                sb.append("=")
                sb.append(it.value)
                sb.append("&")
            }
            // t is always present, so there is always a trailing & to drop.
            sb.deleteCharAt(sb.length - 1)
            val requestSign = Signs.getRequestSign(AppContext.getAppContext(), sb.toString())
            builder.add("s", requestSign)

            return origin.newBuilder().method("POST", builder.build()).build()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if ("POST" != request.method) {
            return chain.proceed(request)
        }
        val body = request.body ?: return chain.proceed(packageToForm(request, null))
        val mediaType = body.contentType() ?: return chain.proceed(packageToForm(request, null))
        val contentType = mediaType.toString()
        if (contentType.startsWith("application/json")) {
            // The JSON text is read out once, signed, and sent again as a new application/json
            // body; the t header is taken after signing and is not part of the signed text.
            val buffer = Buffer()
            body.writeTo(buffer)
            val string = buffer.readUtf8()
            val requestSign = Signs.getRequestSign(AppContext.getAppContext(), string)
            val headers = Headers.Builder()
                .addAll(request.headers)
                .add("s", requestSign)
                .add("t", System.currentTimeMillis().toString())
                .build()
            return chain.proceed(
                request.newBuilder()
                    .method(
                        "POST",
                        string.toRequestBody("application/json".toMediaTypeOrNull())
                    )
                    .headers(headers)
                    .build()
            )
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            return chain.proceed(packageToForm(request, body as FormBody))
        }
        return chain.proceed(request)
    }
}
