/*
 * Reads and writes string settings in the default MMKV store; a missing key reads back as null.
 */
package com.albevo.plantid.base.utils

import com.tencent.mmkv.MMKV

object Config {
    //获取values
    fun getValue(key: String): String? {
        return MMKV.defaultMMKV().getString(key, null)
    }

    //设置values
    fun putValue(key: String, value: String?) {
        MMKV.defaultMMKV().putString(key, value)
    }
}
