/*
 * Returns the device's Android ID. It falls back to an empty string when the lookup yields null or
 * throws, so callers never get null.
 */
package com.albevo.plantid.base.utils

import android.provider.Settings
import com.albevo.plantid.AppContext

/**
 * 获取设备的某些信息
 */
object DeviceUtils {
    fun getAndroidId(): String {
        var androidId = ""
        try {
            androidId =
                Settings.Secure.getString(
                    AppContext.getAppContext().contentResolver, Settings.Secure.ANDROID_ID
                ) ?: ""
        } catch (e: Exception) {
        }
        return androidId
    }
}
