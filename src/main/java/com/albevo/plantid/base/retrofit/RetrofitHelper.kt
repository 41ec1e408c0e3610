/*
 * Builds one RetrofitService that the whole process shares. An OkHttp client with 30-second
 * connect and read timeouts and a fixed interceptor chain is paired with a Moshi converter through
 * RetrofitBuild. Retrofit then turns the interface into a proxy, which is stored in service.
 */
package com.albevo.plantid.base.retrofit

import com.albevo.plantid.base.kyserver.interceptor.ExceptionInterceptor
import com.albevo.plantid.base.kyserver.interceptor.KyFormParamsInterceptor
import com.albevo.plantid.base.kyserver.interceptor.KyHeaderInterceptor
import com.albevo.plantid.base.kyserver.interceptor.KyRefreshTokenInterceptor
import com.albevo.plantid.base.kyserver.interceptor.SignParamsInterceptor
import com.squareup.moshi.Moshi
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.moshi.MoshiConverterFactory

object RetrofitHelper {

    /**
     * Built once, when RetrofitHelper is first accessed; an exception thrown inside create()
     * surfaces as an initialisation error on that first access.
     */
    val service: RetrofitService = create()

    private fun create(): RetrofitService {
        val trustAllCerts: Array<TrustManager> = arrayOf(object : X509TrustManager {
            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return emptyArray()
            }

            override fun checkClientTrusted(
                chain: Array<X509Certificate>,
                authType: String
            ) {
            }

            override fun checkServerTrusted(
                chain: Array<X509Certificate>,
                authType: String
            ) {
            }
        })

        // The context is initialised but never installed on the client below
        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, trustAllCerts, SecureRandom())
        // OkHttp runs application interceptors in the order they are added, so
        // ExceptionInterceptor wraps all the later ones, and the logging interceptor sees each
        // request only after the form, header, sign and refresh interceptors have run.
        val okHttpClient = OkHttpClient().newBuilder()
            .addInterceptor(ExceptionInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(KyFormParamsInterceptor())
            .addInterceptor(KyHeaderInterceptor())
            .addInterceptor(SignParamsInterceptor())
            .addInterceptor(KyRefreshTokenInterceptor())
            .addInterceptor(HttpLoggingInterceptor().apply {
                // BASIC logs the request line and the response status, size and timing, without
                // headers or bodies.
                level = HttpLoggingInterceptor.Level.BASIC
            })
            .build()
        val moshi = Moshi.Builder().build()

        val retrofit = RetrofitBuild(
            client = okHttpClient,
            factory = MoshiConverterFactory.create(moshi)
        )
        // Returns a dynamic proxy; a bad annotation on a method is reported only when that method
        // is first called.
        return retrofit.retrofit.create(RetrofitService::class.java)
    }
}
