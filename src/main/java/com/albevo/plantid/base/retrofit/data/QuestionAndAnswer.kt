package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

/**
 * One answered preset question sent with a question diagnosis; both keys are required.
 */
@JsonClass(generateAdapter = true)
data class QuestionAndAnswer(
    val question: String,
    val answer: String
) : HttpEntity
