/*
 * Builds a Retrofit instance from the given client and converter, using the plantid.base.url
 * system property as the base URL, or the fixed default when it is unset.
 */
package com.albevo.plantid.base.retrofit

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class RetrofitBuild(
    client: OkHttpClient,
    factory: MoshiConverterFactory
) {

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("plantid.base.url") ?: "https://api.service.example")
        .client(client)
        .addConverterFactory(factory)
        .build()
}
