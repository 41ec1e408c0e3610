/*
 * Reads and writes PlantSpaceResponse with Moshi, using one adapter each for String, int,
 * List<String> and boolean. fromJson rejects an explicit null for any key. It also rejects a
 * missing code or name. For the three defaulted keys, it clears a mask bit when it reads each one.
 * If all three appeared, the normal constructor is used. Otherwise the cached reflective
 * default-arguments constructor receives the mask and applies the declared defaults to the missing
 * ones. toJson always writes all five keys in order.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlantSpaceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlantSpaceResponse>() {
    /**
     * Positions 0 to 4 returned by selectName follow this order, and positions 2 to 4 are the mask
     * bits cleared below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "name", "plantCount", "coverUrlArray", "systemDefault")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(),
        "plantCount"
    )

    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi resolves a collection
     * adapter instead of a raw List one.
     */
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "coverUrlArray"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "systemDefault"
    )

    /**
     * Looked up on the first partial object and reused afterwards; volatile so other threads see
     * the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<PlantSpaceResponse>? = null

    /**
     * Capacity 40 matches the result's length: 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PlantSpaceResponse").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PlantSpaceResponse {
        var code: String? = null
        var name: String? = null
        // These starting values only fill the primitive slots of the default constructor when a
        // key is absent; its mask bit then makes the constructor use the declared default.
        var plantCount: Int? = 0
        var coverUrlArray: List<String>? = null
        var systemDefault: Boolean? = false
        // Only bits 2, 3 and 4 are ever cleared; code and name have no defaults, so their bits
        // stay set and do not affect construction.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // No mask bit is cleared for code or name; their presence is checked after the
                // object ends.
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                2 -> {
                    plantCount = intAdapter.fromJson(reader)
                    if (plantCount == null) {
                        throw Util.unexpectedNull("plantCount", "plantCount", reader)
                    }
                    // The bit is cleared only after the null check, so a cleared bit always pairs
                    // with a non-null value.
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    coverUrlArray = listAdapter.fromJson(reader)
                    if (coverUrlArray == null) {
                        throw Util.unexpectedNull("coverUrlArray", "coverUrlArray", reader)
                    }
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    systemDefault = booleanAdapter.fromJson(reader)
                    if (systemDefault == null) {
                        throw Util.unexpectedNull("systemDefault", "systemDefault", reader)
                    }
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE3 is -1 with bits 2 to 4 cleared. The casts below cannot fail because each bit
        // is cleared only after a non-null read. A missing code or name still throws
        // missingProperty.
        return if (mask == 0xFFFFFFE3.toInt()) {
            PlantSpaceResponse(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                plantCount = plantCount as Int,
                coverUrlArray = coverUrlArray as List<String>,
                systemDefault = systemDefault as Boolean
            )
        } else {
            // Some optional properties were absent; the synthetic default constructor fills them from the mask.
            val localConstructor: Constructor<PlantSpaceResponse> =
                this.constructorRef ?: PlantSpaceResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: {"code":"a","name":"b","plantCount":3} leaves mask 0xFFFFFFFB. Bits 3 and 4
            // stay set, so coverUrlArray becomes an empty list and systemDefault becomes false,
            // while plantCount keeps 3.
            localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                plantCount,
                coverUrlArray,
                systemDefault,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PlantSpaceResponse?) {
        // Writing a null record throws; wrap with nullSafe to allow it.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("plantCount")
        intAdapter.toJson(writer, value.plantCount)
        writer.name("coverUrlArray")
        listAdapter.toJson(writer, value.coverUrlArray)
        writer.name("systemDefault")
        booleanAdapter.toJson(writer, value.systemDefault)
        writer.endObject()
    }
}
