/*
 * Converts PaginationResponse<T> to and from JSON for a single element type supplied at
 * construction. It builds a List<T> adapter for list and shares one Int adapter among the four
 * counters. fromJson reads keys in any order and records in a bit mask which counters were
 * present. It then calls the regular constructor when all four were present, or otherwise a cached
 * reflected defaults constructor, so omitted counters take their declared defaults. toJson writes
 * all five keys in a fixed order and throws on a null value.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class PaginationResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<PaginationResponse<T>>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "list", "pageCount", "pageNumber", "pageSize", "totalCount"
    )

    private val listAdapter: JsonAdapter<List<T>>

    private val intAdapter: JsonAdapter<Int>

    init {
        // types holds the actual arguments for T and must have exactly one entry; an empty array,
        // for example, fails with the message ending "received 0".
        val thisTypeVar = types.size
        if (thisTypeVar != 1) {
            throw IllegalArgumentException(
                buildString {
                    append("TypeVariable mismatch: Expecting 1 type for generic type variables [")
                    append("T")
                    append("], but received ")
                    append(thisTypeVar)
                }
            )
        }

        // The element type types[0] is wrapped as List<T> so that Moshi resolves an adapter for
        // the whole list.
        listAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, types[0]),
            emptySet(),
            "list"
        )

        intAdapter = moshi.adapter(Int::class.java, emptySet(), "pageCount")
    }

    @Volatile
    private var constructorRef: Constructor<PaginationResponse<T>>? = null

    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(PaginationResponse)") }

    override fun fromJson(reader: JsonReader): PaginationResponse<T> {
        var list: List<T>? = null
        // Counters start at 0 as placeholders; when a key is missing, its mask bit stays set and
        // the defaults constructor replaces the 0 with the declared default.
        var pageCount: Int? = 0
        var pageNumber: Int? = 0
        var pageSize: Int? = 0
        var totalCount: Int? = 0
        // A cleared bit marks a property read from JSON; set bits keep their defaults
        var mask = -1

        reader.beginObject()

        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    list = listAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("list", "list", reader)
                    continue@loop
                }

                1 -> {
                    pageCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageCount", "pageCount", reader)
                    // Bit n stands for constructor parameter n: -0x3 clears bit 1 for pageCount,
                    // -0x5 clears bit 2 for pageNumber, -0x9 clears bit 3 for pageSize and -0x11
                    // clears bit 4 for totalCount. Bit 0 belongs to list, which has no default and
                    // is never cleared.
                    mask = mask and -0x3
                    continue@loop
                }

                2 -> {
                    pageNumber = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageNumber", "pageNumber", reader)
                    mask = mask and -0x5
                    continue@loop
                }

                3 -> {
                    pageSize = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageSize", "pageSize", reader)
                    mask = mask and -0x9
                    continue@loop
                }

                4 -> {
                    totalCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)
                    mask = mask and -0x11
                }
            }
        }

        reader.endObject()

        // -0x1f is -1 with bits 1 to 4 cleared (-1 - 2 - 4 - 8 - 16 = -31), meaning every counter
        // was read. The !! calls cannot fail, because each counter starts at 0 and is only
        // replaced by a non-null read.
        if (mask == -0x1f) {

            val listValue =
                list ?: throw Util.missingProperty("list", "list", reader)

            return PaginationResponse(
                list = listValue,
                pageCount = pageCount!!,
                pageNumber = pageNumber!!,
                pageSize = pageSize!!,
                totalCount = totalCount!!
            )
        } else {

            // Example: JSON with only list and pageNumber 3 ends with mask -5; the synthetic
            // constructor keeps pageNumber 3 and fills in pageCount 10, pageSize 1 and totalCount
            // 10 from the declared defaults.
            val constructor =
                constructorRef ?: run {
                    @Suppress("UNCHECKED_CAST")
                    val local = PaginationResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ) as Constructor<PaginationResponse<T>>
                    constructorRef = local
                    local
                }

            // list has no default, so a missing list fails in both branches.
            val listValue = list ?: throw Util.missingProperty("list", "list", reader)

            return constructor.newInstance(
                listValue,
                pageCount,
                pageNumber,
                pageSize,
                totalCount,
                mask,
                null
            ) as PaginationResponse<T>
        }
    }

    override fun toJson(writer: JsonWriter, value: PaginationResponse<T>?) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()

        writer.name("list")
        listAdapter.toJson(writer, value.list)

        writer.name("pageCount")
        intAdapter.toJson(writer, value.pageCount)

        writer.name("pageNumber")
        intAdapter.toJson(writer, value.pageNumber)

        writer.name("pageSize")
        intAdapter.toJson(writer, value.pageSize)

        writer.name("totalCount")
        intAdapter.toJson(writer, value.totalCount)

        writer.endObject()
    }
}
