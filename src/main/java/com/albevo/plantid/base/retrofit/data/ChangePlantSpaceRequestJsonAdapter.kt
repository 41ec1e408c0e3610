/*
 * Moshi adapter for ChangePlantSpaceRequest that honours the Kotlin default for spaceCode.
 * fromJson tracks in mask whether spaceCode was read. If it was, fromJson calls the primary
 * constructor; otherwise it calls Kotlin's synthetic defaults constructor by reflection so the
 * declared default applies, caching that constructor across calls. toJson always writes all four
 * keys.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChangePlantSpaceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePlantSpaceRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "plantId", "spaceCode", "spaceName")
    /**
     * Primitive long adapter shared by id and plantId; a JSON null for either throws at once.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "spaceCode")
    /**
     * Filled lazily on the first payload that lacks spaceCode; volatile so other threads see the
     * stored constructor.
     */
    @Volatile
    private var canonicalConstructor: Constructor<ChangePlantSpaceRequest>? = null

    override fun fromJson(reader: JsonReader): ChangePlantSpaceRequest {
        var idResult: Long? = null
        var plantIdResult: Long? = null
        var spaceCodeResult: String? = null
        var spaceNameResult: String? = null
        // Bit i set means constructor parameter i takes its default. -1 sets all bits, and only
        // bit 2, spaceCode, is ever cleared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> idResult = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> plantIdResult = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("plantId", "plantId", reader)
                2 -> {
                    spaceCodeResult = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("spaceCode", "spaceCode", reader)
                    // Clearing bit 2 (value 4) from -1 gives 0xFFFFFFFB, which is -5.
                    mask = mask and 0xFFFFFFFB.toInt() // Mark spaceCode as present
                }
                3 -> spaceNameResult = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("spaceName", "spaceName", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Equal only when spaceCode was read, which also guarantees spaceCodeResult is non-null
        // for the !! below.
        return if (mask == 0xFFFFFFFB.toInt()) {
            @Suppress("CAST_NEVER_SUCCEEDS")
            val id = idResult ?: throw Util.missingProperty("id", "id", reader)
            @Suppress("CAST_NEVER_SUCCEEDS")
            val plantId = plantIdResult ?: throw Util.missingProperty("plantId", "plantId", reader)
            @Suppress("CAST_NEVER_SUCCEEDS")
            val spaceName = spaceNameResult ?: throw Util.missingProperty("spaceName", "spaceName", reader)

            ChangePlantSpaceRequest(id, plantId, spaceCodeResult!!, spaceName)
        } else {
            val localConstructor = canonicalConstructor ?: run {
                // Signature of the synthetic constructor: the four properties, then the int mask
                // and a marker parameter.
                val newConstructor = ChangePlantSpaceRequest::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                canonicalConstructor = newConstructor
                newConstructor
            }

            // Required fields are checked here too, after the constructor lookup, so a missing id
            // still throws.
            @Suppress("CAST_NEVER_SUCCEEDS")
            val id = idResult ?: throw Util.missingProperty("id", "id", reader)
            @Suppress("CAST_NEVER_SUCCEEDS")
            val plantId = plantIdResult ?: throw Util.missingProperty("plantId", "plantId", reader)
            @Suppress("CAST_NEVER_SUCCEEDS")
            val spaceName = spaceNameResult ?: throw Util.missingProperty("spaceName", "spaceName", reader)

            // For example, {"id":1,"plantId":2,"spaceName":"Kitchen"} leaves mask at -1, so bit 2
            // is set; the null spaceCode is ignored and the constructor substitutes "".
            localConstructor.newInstance(id, plantId, spaceCodeResult, spaceName, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ChangePlantSpaceRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("plantId")
        longAdapter.toJson(writer, value.plantId)
        writer.name("spaceCode")
        // spaceCode is written even when it holds the default empty string.
        stringAdapter.toJson(writer, value.spaceCode)
        writer.name("spaceName")
        stringAdapter.toJson(writer, value.spaceName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChangePlantSpaceRequest)"
}
