/*
 * Reads and writes an UpdatePlantSpaceRequest as a JSON object with two required string keys,
 * "code" and "name". fromJson collects each value into a nullable local, skips unknown keys, then
 * builds the request directly. toJson writes both keys in that order.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePlantSpaceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePlantSpaceRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

    /**
     * Shared by both fields, since each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "code"
    )

    override fun toString(): String = "GeneratedJsonAdapter(UpdatePlantSpaceRequest)"

    override fun fromJson(reader: JsonReader): UpdatePlantSpaceRequest {
        var code: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws immediately. A repeated key keeps the last value.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()

        // Keys never seen throw missingProperty here, with code checked before name.
        return UpdatePlantSpaceRequest(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    /**
     * A null value throws, so callers that must write null wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: UpdatePlantSpaceRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
