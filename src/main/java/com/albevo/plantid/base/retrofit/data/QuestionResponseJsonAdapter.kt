/*
 * Converts JSON objects to and from QuestionResponse. question and answer are required and reject
 * null, subtitle accepts null, and selected and selectIndex may be absent. mask0 tracks only those
 * last two, through bits 3 and 4, which match their constructor positions. When both are present
 * the constructor is called directly. Otherwise the cached defaults constructor is called by
 * reflection with the mask, so the missing ones take "" or -1. The required-key checks run on both
 * paths, so a missing question or answer always throws.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter for [QuestionResponse].
 */
internal class QuestionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuestionResponse>() {
    /**
     * The position of each name sets its when branch, and positions 3 and 4 also fix the mask bits
     * for selected and selectIndex.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question", "answer", "subtitle",
            "selected",
        "selectIndex")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "question")

    /**
     * The adapter is built for the parameterized type List<String>, so each element is read with
     * String rules.
     */
    private val answerAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java),
        emptySet(), "answer")

    /**
     * Typed as String? so the subtitle branch stores a JSON null as is instead of throwing.
     */
    private val subtitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subtitle")

    private val selectIndexAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "selectIndex")

    @Volatile
    private var cachedConstructor: Constructor<QuestionResponse>? = null

    public override fun fromJson(reader: JsonReader): QuestionResponse {
        var question: String? = null
        var answer: List<String>? = null
        var subtitle: String? = null
        var selected: String? = null
        // 0 is only a placeholder; if the key is absent bit 4 stays set and the constructor
        // applies the declared default of -1.
        var selectIndex: Int? = 0
        // Bits 0 to 2 are never cleared because question, answer and subtitle have no defaults;
        // they stay set on both paths.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question", "question",
                        reader)
                1 -> answer = answerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer", "answer", reader)
                2 -> subtitle = subtitleAdapter.fromJson(reader)
                3 -> {
                    selected = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected", "selected",
                            reader)
                    // 0xffff_fff7 clears only bit 3, marking selected as supplied.
                    mask0 = mask0 and 0xffff_fff7.toInt()
                }
                4 -> {
                    selectIndex = selectIndexAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectIndex",
                            "selectIndex", reader)
                    // 0xffff_ffef clears only bit 4, marking selectIndex as supplied.
                    mask0 = mask0 and 0xffff_ffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffff_ffe7 means both bits 3 and 4 were cleared; if JSON lacks selectIndex, mask0 stays
        // 0xffff_fff7, the reflective path runs and selectIndex becomes -1.
        if (mask0 == 0xffff_ffe7.toInt()) {
            // All parameters present, invoke the constructor.
            return QuestionResponse(
                question = question ?: throw Util.missingProperty("question", "question", reader),
                answer = answer ?: throw Util.missingProperty("answer", "answer", reader),
                subtitle = subtitle,
                selected = selected as String,
                selectIndex = selectIndex!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<QuestionResponse> = this.cachedConstructor ?:
                    QuestionResponse::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // Arguments are the five values, then mask0, then null for the marker parameter; a
            // null selected is passed but ignored because its bit is still set.
            return localConstructor.newInstance(
                question ?: throw Util.missingProperty("question", "question", reader),
                answer ?: throw Util.missingProperty("answer", "answer", reader),
                subtitle,
                selected,
                selectIndex,
                mask0,
               null
            )
        }
    }

    /**
     * A null value throws, so callers that may hold null must wrap this adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: QuestionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The five keys are written in options order, and selected and selectIndex are written
        // even when they hold their defaults.
        writer.beginObject()
        writer.name("question")
        stringAdapter.toJson(writer, value_.question)
        writer.name("answer")
        answerAdapter.toJson(writer, value_.answer)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value_.subtitle)
        writer.name("selected")
        stringAdapter.toJson(writer, value_.selected)
        writer.name("selectIndex")
        selectIndexAdapter.toJson(writer, value_.selectIndex)
        writer.endObject()
    }

    /**
     * 38 is the exact length: 21 for the prefix, 16 for the class name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("QuestionResponse").append(")")
    }
}
