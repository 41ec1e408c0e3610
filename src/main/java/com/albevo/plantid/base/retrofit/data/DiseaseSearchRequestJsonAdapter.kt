/*
 * Converts DiseaseSearchRequest to and from a JSON object with keys keyWord, pageNumber and
 * pageSize; the key pageNumber maps to the property page. Reading fills nullable locals in one
 * pass. It then uses the plain constructor when keyWord was read, and a defaults constructor,
 * found by reflection and cached, when it was not. pageNumber and pageSize are required on both
 * paths.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DiseaseSearchRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiseaseSearchRequest>() {
    /**
     * selectName returns the index of a key in this list, so the when branches 0, 1 and 2 depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("keyWord", "pageNumber", "pageSize")
    private val keyWordAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "keyWord")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "pageNumber")
    /**
     * Cached after the first reflective lookup; concurrent first reads can each look it up, which
     * only repeats the work.
     */
    @Volatile
    private var constructor: Constructor<DiseaseSearchRequest>? = null
    override fun fromJson(reader: JsonReader): DiseaseSearchRequest {
        var keyWord: String? = null
        var pageNumber: Int? = null
        var pageSize: Int? = null
        reader.beginObject()
        // A set bit marks a constructor parameter that keeps its default value
        var mask: Int = -1
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    keyWord = keyWordAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("keyWord", "keyWord", reader)
                    // Clears bit 0, so keyWord no longer takes its default, and the plain
                    // constructor below can be used.
                    mask = -2
                }
                1 -> pageNumber = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pageNumber", "pageNumber", reader)
                2 -> pageSize = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pageSize", "pageSize", reader)
            }
        }
        reader.endObject()
        if (mask == -2) {
            return DiseaseSearchRequest(
                keyWord = keyWord as String,
                page = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
                pageSize = pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader)
            )
        } else {
            // Without keyWord the mask stays -1 and bit 0 stays set, so the defaults constructor
            // supplies keyWord itself; the trailing null fills the marker parameter.
            @Suppress("UNCHECKED_CAST")
            val ctor = this.constructor ?: DiseaseSearchRequest::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructor = it }
            val result = ctor.newInstance(keyWord, pageNumber ?: throw Util.missingProperty("pageNumber",
                "pageNumber", reader), pageSize ?: throw Util.missingProperty("pageSize", "pageSize",
                reader), mask, null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value: DiseaseSearchRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("keyWord")
        keyWordAdapter.toJson(writer, value.keyWord)
        writer.name("pageNumber")
        intAdapter.toJson(writer, value.page)
        writer.name("pageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.endObject()
    }

    /**
     * 42 is the exact output length: 21 + 20 + 1 characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DiseaseSearchRequest").append(')')
    }
}
