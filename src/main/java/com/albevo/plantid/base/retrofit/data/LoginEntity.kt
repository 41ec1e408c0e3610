/*
 * Login response holding tokens, a user id and VIP state. Every field has a default, so absent
 * JSON keys still yield an entity.
 */
package com.albevo.plantid.base.retrofit.data

import android.icu.text.SimpleDateFormat

import com.squareup.moshi.JsonClass

import java.util.Date
import java.util.Locale

@JsonClass(generateAdapter = true)
data class LoginEntity(
    val accessToken: String = "",
    val deviceId: String = "",
    val platform: String = "",
    val refreshToken: String = "",
    val uid: String = "0",
    val updateTime: String = "",
    val vip: Boolean = false,
    val vipEndTime: String = "",
) : HttpEntity {
    /**
     * True only when vip is set and vipEndTime, parsed as yyyy-MM-dd HH:mm:ss, lies after the
     * current time. An empty end time or a parse failure gives false.
     */
    val isVipValid: Boolean
        get(){
            return try {
                if(!vip) return false
                if(vipEndTime.isEmpty()) return false
                val pattern = "yyyy-MM-dd HH:mm:ss"
                val simpleDateFormat = SimpleDateFormat(pattern, Locale.PRC)
                val date = simpleDateFormat.parse(vipEndTime)
                date.time > Date().time
            }catch (e: Exception){
                e.printStackTrace()
                false
            }
        }
}
