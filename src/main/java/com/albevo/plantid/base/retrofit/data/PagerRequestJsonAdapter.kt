/*
 * Converts PagerRequest to and from a JSON object with the keys pageNumber, pageSize and
 * spaceCode, taking Int and String adapters from the Moshi instance. fromJson reads keys in any
 * order into nullable locals and skips unknown keys. It then builds the object in one of two ways:
 * a direct constructor call when spaceCode was read, or otherwise a reflected defaults constructor
 * that is cached in constructorRef after its first lookup. toJson writes all three keys in a fixed
 * order and throws on a null value.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PagerRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PagerRequest>() {

    /**
     * selectName returns indices in this order (0 pageNumber, 1 pageSize, 2 spaceCode), so
     * reordering the names means reordering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("pageNumber", "pageSize", "spaceCode")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "pageNumber")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "spaceCode")

    @Volatile
    private var constructorRef: Constructor<PagerRequest>? = null

    override fun toString(): String =
        buildString(34) { append("GeneratedJsonAdapter(PagerRequest)") }

    override fun fromJson(reader: JsonReader): PagerRequest {
        var pageNumber: Int? = null
        var pageSize: Int? = null
        var spaceCode: String? = null
        // -1 means the default for spaceCode is still needed
        var mask: Int = -1

        reader.beginObject()

        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, unlike a key that
                    // never appears, which fails after the loop with missingProperty.
                    pageNumber = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageNumber", "pageNumber", reader)
                    continue@loop
                }

                1 -> {
                    pageSize = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
                    continue@loop
                }

                2 -> {
                    spaceCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("spaceCode", "spaceCode", reader)
                    // Clears bit 2 (value 4), the bit for the third constructor parameter,
                    // spaceCode: -1 becomes 0xfffffffb.
                    mask = 0xfffffffb.toInt()
                }
            }
        }

        reader.endObject()

        // The mask only reaches this value after spaceCode got a non-null value, so the !! cannot
        // fail and no default is needed.
        if (mask == 0xfffffffb.toInt()) {

            val pageNumberInternal = pageNumber
                ?: throw Util.missingProperty("pageNumber", "pageNumber", reader)

            val pageSizeInternal = pageSize
                ?: throw Util.missingProperty("pageSize", "pageSize", reader)

            return PagerRequest(
                spaceCode = spaceCode!!,
                pageNumber = pageNumberInternal,
                pageSize = pageSizeInternal
            )
        } else {

            // spaceCode was absent, so Kotlin's synthetic defaults constructor is used; because
            // bit 2 is still set, it substitutes the declared default for spaceCode and ignores
            // the null passed in its place.
            val localConstructor = constructorRef ?: run {
                val local = PagerRequest::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = local
                local
            }

            val pageNumberArg = pageNumber
                ?: throw Util.missingProperty("pageNumber", "pageNumber", reader)

            val pageSizeArg = pageSize
                ?: throw Util.missingProperty("pageSize", "pageSize", reader)

            return localConstructor.newInstance(
                pageNumberArg,
                pageSizeArg,
                spaceCode,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PagerRequest?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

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
