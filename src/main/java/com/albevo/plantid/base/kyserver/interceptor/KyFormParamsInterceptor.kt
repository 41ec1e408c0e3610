/*
 * Appends platform and version fields to outgoing POST bodies. Form bodies and mixed multipart
 * bodies are rebuilt with the original fields first and the three extras last; other methods and
 * bodies pass through unchanged.
 */
package com.albevo.plantid.base.kyserver.interceptor

import android.text.TextUtils
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response

/**
 * 公共参数拦截器
 *
 */
open class KyFormParamsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var body = request.body
        if (TextUtils.equals(request.method, "POST") && body is FormBody) {
            val versionName: String = "1.01.01"
            // Bodies can't be edited in place, so each field is copied into a new builder; an
            // existing platform, client_v or app_v field stays and a duplicate is appended.
            val builder = FormBody.Builder()
            for (i in 0 until body.size) {
                builder.add(body.name(i), body.value(i))
            }

            builder.add("platform", "Android")
            builder.add("client_v", versionName)
            builder.add("app_v", versionName)
            body = builder.build()
            request = request.newBuilder().method("POST", body).build()
        } else if (TextUtils.equals(request.method, "POST") && body is MultipartBody) {
            // Multipart bodies of any other type, such as form-data, are forwarded without the
            // extras.
            if (body.type == MultipartBody.MIXED) {
                val builder = MultipartBody.Builder().setType(MultipartBody.MIXED)
                for (part in body.parts) {
                    builder.addPart(part)
                }

                builder.addFormDataPart("platform", "Android")
                builder.addFormDataPart("client_v", "1.01.01")
                builder.addFormDataPart("app_v", "1.01.01")
                body = builder.build()
                request = request.newBuilder().method("POST", body).build()
            }
        }

        return chain.proceed(request)
    }

}
