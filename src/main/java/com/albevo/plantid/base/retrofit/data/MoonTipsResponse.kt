/*
 * Models one moon-tips record as Moshi decodes it: eight integer scores, a date, a phase code, a
 * phase text and a sign, all non-null and required. getPhaseIcon turns the phase code into a
 * mipmap resource id.
 */
package com.albevo.plantid.base.retrofit.data

import com.myplant.identifier.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoonTipsResponse(
    @Json(name = "cloning")
    val cloning: Int,
    @Json(name = "cut")
    val cut: Int,
    @Json(name = "fertilizer")
    val fertilizer: Int,
    @Json(name = "grow")
    val grow: Int,
    @Json(name = "illumination")
    val illumination: Int,
    @Json(name = "insects")
    val insects: Int,
    @Json(name = "repot")
    val repot: Int,
    @Json(name = "water")
    val water: Int,
    @Json(name = "date")
    val date: String,
    @Json(name = "phase")
    val phase: String,
    @Json(name = "phaseStr")
    val phaseStr: String,
    @Json(name = "sign")
    val sign: String
) : HttpEntity {
    // Icon resource for the moon phase, or 0 for an unknown phase.
    fun getPhaseIcon(): Int{
        // Codes match exactly and case-sensitively, so "Full-Moon" or "full moon" falls to else
        // and yields 0, which is not a valid resource id.
        return when(phase){
            "waning-crescent" -> R.mipmap.waning_crescent
            "waning-gibbous" -> R.mipmap.waning_gibbous
            "full-moon" -> R.mipmap.full_moon
            "waxing-crescent" -> R.mipmap.waxing_crescent
            "waxing-gibbous" -> R.mipmap.waxing_gibbous
            "new-moon" -> R.mipmap.new_moon
            "last-quarter" -> R.mipmap.last_quarter
            "first-quarter" -> R.mipmap.first_quarter
            else -> 0
        }
    }
}
