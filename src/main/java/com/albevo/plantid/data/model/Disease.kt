/*
 * Immutable disease record; only name and intro must be given, the rest have defaults.
 */
package com.albevo.plantid.data.model

data class Disease(val id: Int = 1, val name: String, val coverImage: String = "", val images: List<String> = listOf(), val intro: String,
                   val symptoms: List<String> = listOf(), val solutions: String = "", val prevention: String = "")
