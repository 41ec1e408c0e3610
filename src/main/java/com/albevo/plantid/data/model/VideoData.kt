package com.albevo.plantid.data.model

/**
 * Immutable video entry: id, image and video strings, name and intro.
 */
data class VideoData(
    val id: Int,
    val image : String,
    val video: String,
    val name: String,
    val intro: String
)
