/*
 * Stand-in for MMKV (com.tencent:mmkv), whose native library cannot load on a JVM or under
 * Robolectric: the members the app calls, kept in SharedPreferences.
 */
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun putString(key: String, value: String?): SharedPreferences.Editor =
        prefs.edit().putString(key, value).also { it.apply() }

    companion object {
        private var context: Context? = null
        private var default: MMKV? = null

        /** Returns the root folder, as MMKV does. */
        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            default = null
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        @Synchronized
        fun defaultMMKV(): MMKV {
            val ctx = checkNotNull(context) { "You should Call MMKV.initialize() first." }
            return default ?: MMKV(ctx.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE)).also { default = it }
        }
    }
}
