/*
 * Converts CareTips to and from JSON for Moshi. fromJson reads keys in any order, maps each known
 * key by its position in options to the single string adapter and skips the rest. It fails at once
 * on a null value, or on an absent key after the object ends. toJson emits the four keys in
 * declaration order.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CareTipsJsonAdapter(moshi: Moshi) : JsonAdapter<CareTips>() {
    /**
     * Positions 0 to 3 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "previewUrl", "title", "url")
    /**
     * One non-null String adapter serves all four fields, since every one is required.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): CareTips {
        var descriptionResult: String? = null
        var previewUrlResult: String? = null
        var titleResult: String? = null
        var urlResult: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // When a key occurs twice, the last value is kept.
            when (reader.selectName(options)) {
                0 -> descriptionResult = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                1 -> previewUrlResult = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("previewUrl", "previewUrl", reader)
                2 -> titleResult = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> urlResult = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        @Suppress("CAST_NEVER_SUCCEEDS")
        val descriptionFinal = descriptionResult ?: throw Util.missingProperty("description", "description", reader)
        @Suppress("CAST_NEVER_SUCCEEDS")
        val previewUrlFinal = previewUrlResult ?: throw Util.missingProperty("previewUrl", "previewUrl", reader)
        @Suppress("CAST_NEVER_SUCCEEDS")
        val titleFinal = titleResult ?: throw Util.missingProperty("title", "title", reader)
        @Suppress("CAST_NEVER_SUCCEEDS")
        val urlFinal = urlResult ?: throw Util.missingProperty("url", "url", reader)

        return CareTips(descriptionFinal, previewUrlFinal, titleFinal, urlFinal)
    }

    override fun toJson(writer: JsonWriter, value: CareTips?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("previewUrl")
        stringAdapter.toJson(writer, value.previewUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CareTips)"
}
