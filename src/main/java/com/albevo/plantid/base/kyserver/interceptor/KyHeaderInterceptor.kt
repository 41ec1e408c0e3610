package com.albevo.plantid.base.kyserver.interceptor

import com.albevo.plantid.base.utils.Config
import com.albevo.plantid.ui.screens.user.UserDataHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 公共请求头拦截器: adds "Authorization: Bearer <access token>" when a token has been saved by
 * UserDataHelper.saveAccessToken (in memory, else read back from its Config key).
 */
class KyHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = UserDataHelper.accessToken.ifEmpty { Config.getValue("key_config_access_token") ?: "" }
        if (token.isEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder()
                .header("Authorization", "Bearer $token")
                .build()
        )
    }
}
