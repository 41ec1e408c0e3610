/*
 * Converts PaginationRequest to and from a JSON object with the required integer keys pageNumber
 * and pageSize, using one Int adapter from Moshi for both. fromJson collects the values in any
 * order, skips unknown keys and calls the constructor directly, since neither property has a
 * default. toJson writes both keys in a fixed order and throws on a null value.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaginationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PaginationRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("pageNumber", "pageSize")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "pageNumber")

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(PaginationRequest)") }

    override fun fromJson(reader: JsonReader): PaginationRequest {
        var pageNumber: Int? = null
        var pageSize: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName yields 0 for pageNumber and 1 for pageSize, following the options order,
            // and -1 for any other key, whose value is skipped; a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    pageNumber = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageNumber", "pageNumber", reader)
                }

                1 -> {
                    pageSize = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
                }
            }
        }

        reader.endObject()

        // A key that never appeared fails here with missingProperty, while an explicit null has
        // already failed inside the loop with unexpectedNull.
        return PaginationRequest(
            pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
            pageSize = pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaginationRequest?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("pageNumber")
        intAdapter.toJson(writer, value.pageNumber)

        writer.name("pageSize")
        intAdapter.toJson(writer, value.pageSize)

        writer.endObject()
    }
}
