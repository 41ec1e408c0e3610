/*
 * Reads and writes PlantDetailRequest as a JSON object whose one required string key, plantCode,
 * goes through Moshi's String adapter. Unknown keys are skipped, and a read fails if plantCode is
 * missing or null.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlantDetailRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlantDetailRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "plantCode", // [0]
    )

    private val plantCodeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "plantCode")

    override fun fromJson(reader: JsonReader): PlantDetailRequest {
        reader.beginObject()

        var plantCode: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated plantCode key overwrites the earlier one, and an explicit null throws
                // here, before the object is finished.
                0 -> {
                    plantCode = plantCodeAdapter.fromJson(reader)
                    if (plantCode == null) {
                        throw Util.unexpectedNull("plantCode", "plantCode", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Whether the key was present can only be known after endObject, so a missing key is
        // reported here with a missing-property error rather than the null error above.
        return PlantDetailRequest(
            plantCode = plantCode ?: throw Util.missingProperty("plantCode", "plantCode", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlantDetailRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plantCode")
        plantCodeAdapter.toJson(writer, value_.plantCode)
        writer.endObject()
    }

    /**
     * The capacity 40 fits the text exactly: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PlantDetailRequest").append(')')
    }
}
