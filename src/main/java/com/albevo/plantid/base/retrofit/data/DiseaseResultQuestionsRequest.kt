/*
 * Request body sending a plant code, question answers and image strings; all three are required.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DiseaseResultQuestionsRequest(
    val plantCode: String,
    val questionList: List<QuestionAndAnswer>,
    val imageArray: List<String>,
) : HttpEntity
