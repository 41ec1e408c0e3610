/*
 * Request holder whose params map collects fields; addParam merges entries, and a later value
 * replaces an earlier one for the same key.
 */
package com.albevo.plantid.base.http

/**
 * Http 请求
 */
open class HttpRequest {
    val params = HashMap<String, String>()

    // 合并请求参数
    fun addParam(from: Map<String, String>) {
        params.putAll(from)
    }
}
