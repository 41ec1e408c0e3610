/*
 * Converts DiseaseResultQuestionsRequest to and from JSON with three required keys: plantCode,
 * questionList and imageArray. Each key has its own adapter from Moshi, and the QuestionAndAnswer
 * elements go through whatever adapter Moshi supplies for that type. fromJson ignores unknown keys
 * and throws when a value is null or a key is missing. toJson writes the three keys in declaration
 * order.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DiseaseResultQuestionsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiseaseResultQuestionsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("plantCode",
            "questionList", "imageArray")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "plantCode")

    /**
     * Element conversion is delegated entirely to the adapter Moshi resolves for
     * QuestionAndAnswer.
     */
    private val listOfQuestionAndAnswerAdapter: JsonAdapter<List<QuestionAndAnswer>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, QuestionAndAnswer::class.java),
            emptySet(), "questionList")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "imageArray")

    override fun toString(): String = "GeneratedJsonAdapter(${"DiseaseResultQuestionsRequest"})"

    override fun fromJson(reader: JsonReader): DiseaseResultQuestionsRequest {
        var plantCode: String? = null
        var questionList: List<QuestionAndAnswer>? = null
        var imageArray: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // JSON null for any of the three keys throws JsonDataException; a duplicate key
                // keeps the last value.
                0 -> plantCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plantCode",
                        "plantCode", reader)
                1 -> questionList = listOfQuestionAndAnswerAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("questionList", "questionList", reader)
                2 -> imageArray = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageArray",
                        "imageArray", reader)
            }
        }
        reader.endObject()
        // Checks run in parameter order, so when several keys are missing the error names
        // plantCode first.
        return DiseaseResultQuestionsRequest(
          plantCode = plantCode ?: throw Util.missingProperty("plantCode", "plantCode", reader),
          questionList = questionList ?: throw Util.missingProperty("questionList", "questionList", reader),
          imageArray = imageArray ?: throw Util.missingProperty("imageArray", "imageArray", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiseaseResultQuestionsRequest?) {
        // A null request throws; use nullSafe() on the adapter to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plantCode")
        stringAdapter.toJson(writer, value_.plantCode)
        writer.name("questionList")
        listOfQuestionAndAnswerAdapter.toJson(writer, value_.questionList)
        writer.name("imageArray")
        listOfStringAdapter.toJson(writer, value_.imageArray)
        writer.endObject()
    }
}
