/*
 * Question with answer choices, optional subtitle, and a selection defaulting to "" and -1.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionResponse(
    val question: String,
    val answer: List<String>,
    val subtitle: String?,

    val selected: String = "",
    val selectIndex: Int = -1,
): HttpEntity
