/*
 * Converts PlantCareVideo to and from a JSON object with one required key, repot, whose value is
 * handled by the Repot adapter that Moshi provides. fromJson skips unknown keys, fails on an
 * explicit null or a missing repot, and calls the constructor directly. toJson writes the single
 * key and throws on a null value.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlantCareVideoJsonAdapter(moshi: Moshi) : JsonAdapter<PlantCareVideo>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("repot")

    private val repotAdapter: JsonAdapter<Repot> =
        moshi.adapter(Repot::class.java, emptySet(), "repot")

    override fun toString(): String =
        buildString(36) { append("GeneratedJsonAdapter(PlantCareVideo)") }

    override fun fromJson(reader: JsonReader): PlantCareVideo {
        var repot: Repot? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    repot = repotAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("repot", "repot", reader)
                }
            }
        }

        reader.endObject()

        // If repot appears more than once, each read overwrites the last, so only the final value
        // reaches the constructor.
        return PlantCareVideo(
            repot = repot ?: throw Util.missingProperty("repot", "repot", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PlantCareVideo?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("repot")
        repotAdapter.toJson(writer, value.repot)

        writer.endObject()
    }
}
