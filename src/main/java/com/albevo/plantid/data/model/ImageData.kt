/*
 * Defines an image record whose attribution and id are optional.
 */
package com.albevo.plantid.data.model

data class ImageData(val attribution: String = "", val file: String, val name: String, val id: Long = 0L)
