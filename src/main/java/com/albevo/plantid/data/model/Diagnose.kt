/*
 * Holds one plant diagnosis for Moshi JSON mapping, with its images, symptoms, prevention steps
 * and season care.
 */
package com.albevo.plantid.data.model

import com.albevo.plantid.base.retrofit.data.PlantSeasonCare
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true )
data class Diagnose(
    val id: Long = 0,
    val name: String,
    val desc: String,
    var images: List<String>,
    val intro: String = "",
    val symptoms: List<String>? = null,
    val solutions: String = "",
    val prevention: List<String>,
    val createdAt: String = "",
    val seasonCares: PlantSeasonCare,

    val plantCode: String = "",

    val plantId:Long = 0,

    val diagnosticType: Int = 0,
    val taskId:String = "",
    val water: String = "", // 浇水

) {
    /**
     * Returns the first image entry, or an empty string when the list is empty, so callers need no
     * bounds check.
     */
    fun getFirstImage(): String{
        return if (images.isEmpty()){
            ""
        }else images[0]
    }
}
