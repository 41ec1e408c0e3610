/*
 * Immutable record of a user's id, first-camera-open flag, optional device id and tokens, and VIP
 * status, which defaults to off.
 */
package com.albevo.plantid.data.model

data class UserState(
    val uid : Int,
    val firstOpenCamera : Boolean,
    val deviceId : String? = null,
    val refreshToken : String? = null,
    val accessToken : String? = null,
    val isVip : Boolean = false,
    val vipEndTime : String? = null
){

}
