@file:JvmName("BaseKt")

package com.albevo.plantid.base.http

/**
 * 公共请求参数
 */
val baseParam: HttpRequest.() -> Unit = {
    addParam(
        mapOf(
            "platform" to "Android",//主机平台
            "client-v" to "1.01",//主机版本
            "platform-v" to "Android 1.7",//平台版本
            "platform-brand" to "HuaWei",//平台机型
            "bundle" to "com.albevo.play",//包名
            "network-type" to "WIFI",//网络类型
            "utm-source" to "huawei appStore",//来源
            "timeZone" to "UTC+8",//时区
            "lang" to "zh-CN",//语言
            "carrier" to "YiDong",//运营商
            "native-ua" to "user",//对应前端s的ua
            "webview-ua" to "webview"//uc header ua
        )
    )
}
