/*
 * Describes a space by its id and name, with a plant count and a nullable list of image URLs.
 */
package com.albevo.plantid.data.model

data class Space(
    val id:Int,
    val name: String,
    val plantCount: Int,
    val imageUrls: List<String>?)
