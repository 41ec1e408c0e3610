/*
 * Converts MyPlantPagerRequest to and from JSON with Moshi's streaming reader and writer. fromJson
 * gathers the three keys in any order, rejects explicit nulls, skips unknown keys and requires all
 * three before calling the constructor. toJson writes them back in alphabetical order.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyPlantPagerRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyPlantPagerRequest>() {
    /**
     * Indices 0 to 2 follow this alphabetical order and must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageNumber", "pageSize",
            "spaceCode")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "pageNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "spaceCode")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(MyPlantPagerRequest)"

    override fun fromJson(reader: JsonReader): MyPlantPagerRequest {
        var pageNumber: Int? = null
        var pageSize: Int? = null
        var spaceCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null such as "pageSize": null throws immediately; any integer, including 0 or
                // a negative, passes without range checks.
                0 -> pageNumber = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageNumber", "pageNumber", reader)
                1 -> pageSize = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
                2 -> spaceCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("spaceCode", "spaceCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed whole, nested content included, so extra fields do
                    // not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments let the JSON order differ from the constructor order; a missing key,
        // e.g. no "spaceCode", throws here.
        return MyPlantPagerRequest(
                pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
                pageSize = pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader),
                spaceCode = spaceCode ?: throw Util.missingProperty("spaceCode", "spaceCode", reader)
        )
    }

    /**
     * Reads the values through the properties that come from PagerRequest; a null value throws
     * unless the adapter is wrapped in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: MyPlantPagerRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageNumber")
        intAdapter.toJson(writer, value.pageNumber)
        writer.name("pageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("spaceCode")
        stringAdapter.toJson(writer, value.spaceCode)
        writer.endObject()
    }
}
