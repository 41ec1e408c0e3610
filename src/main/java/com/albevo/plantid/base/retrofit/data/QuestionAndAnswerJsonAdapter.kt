/*
 * Converts JSON objects to and from QuestionAndAnswer, whose two string keys are both required.
 * Unknown keys are skipped, a JSON null for either key throws, and a key still missing at the end
 * of the object throws. No mask or reflection is needed because neither property has a default.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi adapter for [QuestionAndAnswer].
 */
internal class QuestionAndAnswerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuestionAndAnswer>() {
    /**
     * The index of each name here picks the branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question", "answer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "question")

    public override fun fromJson(reader: JsonReader): QuestionAndAnswer {
        var question: String? = null
        var answer: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last one wins.
                0 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question", "question",
                        reader)
                1 -> answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer", "answer", reader)
            }
        }
        reader.endObject()
        // Absent keys are only detected here, after the whole object is read, and the error names
        // the missing property.
        return QuestionAndAnswer(
            question = question ?: throw Util.missingProperty("question", "question", reader),
            answer = answer ?: throw Util.missingProperty("answer", "answer", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: QuestionAndAnswer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        stringAdapter.toJson(writer, value_.question)
        writer.name("answer")
        stringAdapter.toJson(writer, value_.answer)
        writer.endObject()
    }

    /**
     * 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("QuestionAndAnswer").append(")")
    }
}
