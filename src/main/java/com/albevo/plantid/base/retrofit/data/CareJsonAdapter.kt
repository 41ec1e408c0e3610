/*
 * Reads and writes Care objects through Moshi. fromJson walks the object's keys once and routes
 * each known key by its index in options to a string adapter. It skips unknown keys and rejects
 * missing required fields before building Care. toJson writes all four keys in a fixed order and
 * needs a non-null value.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CareJsonAdapter(moshi: Moshi) : JsonAdapter<Care>() {
    /**
     * Key order here fixes the indexes 0 to 3 that selectName returns and the when branches match;
     * reordering one without the other mixes up fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alias", "description", "title", "type")
    /**
     * Its result is stored without a null check, so alias may be JSON null or absent and then
     * stays null.
     */
    private val aliasAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "alias")
    /**
     * Shared by description, title and type, the three non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): Care {
        var aliasResult: String? = null
        var descriptionResult: String? = null
        var titleResult: String? = null
        var typeResult: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means an unknown key; if a key repeats, the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> aliasResult = aliasAdapter.fromJson(reader)
                1 -> descriptionResult = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> titleResult = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> typeResult = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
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
        val titleFinal = titleResult ?: throw Util.missingProperty("title", "title", reader)
        @Suppress("CAST_NEVER_SUCCEEDS")
        val typeFinal = typeResult ?: throw Util.missingProperty("type", "type", reader)

        return Care(aliasResult, descriptionFinal, titleFinal, typeFinal)
    }

    override fun toJson(writer: JsonWriter, value: Care?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alias")
        aliasAdapter.toJson(writer, value.alias)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Care)"
}
