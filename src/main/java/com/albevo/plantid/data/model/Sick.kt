/*
 * Records an entry with an id, a name, a description and a nullable ImageData.
 */
package com.albevo.plantid.data.model

data class Sick(
    val id:Int,
    val name: String,
    val desc: String,
    val image: ImageData?
)
