/*
 * Bridges OkHttp cookies to the shared WebView CookieManager. Cookies from responses are written
 * into it and flushed. Cookies for outgoing requests are read back from it and parsed into OkHttp
 * Cookie objects, so the HTTP client and web views share one cookie store.
 */
package com.albevo.plantid.base.http

import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * 将cookie持久化在webview中
 *
 */
class CookieJar : okhttp3.CookieJar {

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val cookieManager = android.webkit.CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        for (cookie in cookies) {
            cookieManager.setCookie(url.toString(), cookie.toString())
        }
        // Flushing writes the cookies to persistent storage.
        cookieManager.flush()
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookiesList = mutableListOf<Cookie>()
        // The lookup is by host, and the result is one string with pairs separated by semicolons.
        val cookieResults = android.webkit.CookieManager.getInstance().getCookie(url.host)
        if (cookieResults != null && cookieResults.isNotEmpty()) {
            val cookies = cookieResults.split(";".toRegex()).toTypedArray()
            for (cookie in cookies) {
                // Pieces that Cookie.parse rejects come back null and are skipped.
                val cookieObj = Cookie.parse(url, cookie)
                if (cookieObj != null) {
                    cookiesList.add(cookieObj)
                }
            }
        }
        return cookiesList
    }
}
