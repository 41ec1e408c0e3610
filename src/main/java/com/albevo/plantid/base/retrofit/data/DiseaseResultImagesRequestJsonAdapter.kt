/*
 * Converts DiseaseResultImagesRequest to and from a JSON object whose only known key is images,
 * delegating the list to a List<String> adapter obtained from Moshi. There is no default, so
 * fromJson fails on a missing or null images value.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DiseaseResultImagesRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiseaseResultImagesRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("images")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "images")

    override fun toString(): String = "GeneratedJsonAdapter(${"DiseaseResultImagesRequest"})"

    override fun fromJson(reader: JsonReader): DiseaseResultImagesRequest {
        var images: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A later duplicate images key replaces the earlier list.
                0 ->
                    images = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("images", "images", reader)
            }
        }
        reader.endObject()
        // Example: {"images":["a"],"extra":1} skips extra and yields images ["a"], while {} throws
        // JsonDataException through missingProperty.
        return DiseaseResultImagesRequest(
          images = images ?: throw Util.missingProperty("images", "images", reader)
        )
    }

    /**
     * Writes a single-key object and throws on a null request unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DiseaseResultImagesRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("images")
        listOfStringAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
