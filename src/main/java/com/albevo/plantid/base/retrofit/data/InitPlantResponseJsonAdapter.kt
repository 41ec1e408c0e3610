/*
 * Converts InitPlantResponse to and from a JSON object holding one required string,
 * recognitionPlantCode. Reading scans all keys, skips unknown ones and keeps the last matching
 * value. It throws unexpectedNull for an explicit null and missingProperty when the key never
 * appears. Writing emits that single key between beginObject and endObject.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InitPlantResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InitPlantResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recognitionPlantCode")
    private val recognitionPlantCodeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "recognitionPlantCode")
    override fun fromJson(reader: JsonReader): InitPlantResponse {
        var recognitionPlantCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for the only listed name and -1 for anything else.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> recognitionPlantCode = recognitionPlantCodeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("recognitionPlantCode", "recognitionPlantCode", reader)
            }
        }
        reader.endObject()
        return InitPlantResponse(
            recognitionPlantCode = recognitionPlantCode ?: throw Util.missingProperty(
                "recognitionPlantCode",
                "recognitionPlantCode",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: InitPlantResponse?) {
        // The object is always written with its key, so null is rejected up front; callers must
        // use nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("recognitionPlantCode")
        recognitionPlantCodeAdapter.toJson(writer, value.recognitionPlantCode)
        writer.endObject()
    }

    /**
     * 39 = 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("InitPlantResponse").append(')')
    }
}
