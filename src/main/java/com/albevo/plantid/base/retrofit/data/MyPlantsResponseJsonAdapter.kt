/*
 * Converts MyPlantsResponse to and from JSON without reflection on properties, using two shared
 * value adapters and a fixed table of twelve key names. fromJson collects each recognised key into
 * a local and records in a bit mask which defaultable strings arrived. It then calls either the
 * plain constructor or Kotlin's default-filling constructor. toJson writes every property back out
 * in table order, and the only shared state is the lazily cached reflective constructor.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class MyPlantsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyPlantsResponse>() {
    /**
     * Key order here fixes the indexes selectName returns, which the when branches and the mask
     * bit positions both depend on, so reordering keys means updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plantId", "plantCode", "spaceCode", "spaceName", "imageUrl", "createTime", "updateTime", "name", "latinName", "water", "fertilizer", "id")

    /**
     * One primitive long adapter is reused for both plantId and id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "plantId")

    /**
     * All ten string properties, plantCode through fertilizer, share this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "plantCode")

    @Volatile
    private var constructorCache: Constructor<MyPlantsResponse>? = null

    /**
     * Keys may come in any order, and each local stays null until its key is seen; a repeated key
     * overwrites the earlier value. An explicit JSON null for any known key throws unexpectedNull
     * at once, even for keys that have defaults.
     */
    override fun fromJson(reader: JsonReader): MyPlantsResponse {
        reader.beginObject()
        var plantId: Long? = null
        var plantCode: String? = null
        var spaceCode: String? = null
        var spaceName: String? = null
        var imageUrl: String? = null
        var createTime: String? = null
        var updateTime: String? = null
        var name: String? = null
        var latinName: String? = null
        var water: String? = null
        var fertilizer: String? = null
        var id: Long? = null
        // A cleared bit marks a parameter that was read instead of left at its default
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in the options table are skipped together with their values, so
                    // extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // plantId has no default, so it clears no mask bit; its absence is caught only
                    // when the object is built.
                    plantId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plantId", "plantId", reader)
                }
                1 -> {
                    plantCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plantCode", "plantCode", reader)
                    // Bit n stands for constructor parameter n, so plantCode, the second
                    // parameter, clears bit 1 (0x2).
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    spaceCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spaceCode", "spaceCode", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    spaceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spaceName", "spaceName", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "createTime", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    latinName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latinName", "latinName", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    // water, fertilizer and id, like plantId, have no defaults and leave the mask
                    // alone.
                    water = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("water", "water", reader)
                }
                10 -> {
                    fertilizer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fertilizer", "fertilizer", reader)
                }
                11 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
            }
        }
        reader.endObject()
        // Every defaultable parameter was present, so the primary constructor can be used
        if (mask0 == -511) {
            // Clearing bits 1 to 8 (0x1FE) from -1 gives -511, so each cast below is to a local
            // that was assigned; absent required keys still throw missingProperty.
            return MyPlantsResponse(plantId ?: throw Util.missingProperty("plantId", "plantId", reader),
                plantCode as String,
                spaceCode as String,
                spaceName as String,
                imageUrl as String,
                createTime as String,
                updateTime as String,
                name as String,
                latinName as String,
                water ?: throw Util.missingProperty("water", "water", reader), fertilizer ?: throw Util.missingProperty("fertilizer", "fertilizer", reader), id ?: throw Util.missingProperty("id", "id", reader))
        } else {
            // Kotlin's synthetic constructor takes the twelve values, then the int mask and a
            // marker, and substitutes the declared default for each parameter whose bit is still
            // set.
            val localConstructor = constructorCache ?: MyPlantsResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorCache = it
            }
            // Example: if only spaceName is missing, bit 3 stays set and mask0 is -511 or 0x8,
            // which is -503, so the constructor ignores the null passed for spaceName and uses the
            // empty default.
            return localConstructor.newInstance(plantId ?: throw Util.missingProperty("plantId", "plantId", reader),
                plantCode,
                spaceCode,
                spaceName,
                imageUrl,
                createTime,
                updateTime,
                name,
                latinName,
                water ?: throw Util.missingProperty("water", "water", reader), fertilizer ?: throw Util.missingProperty("fertilizer", "fertilizer", reader), id ?: throw Util.missingProperty("id", "id", reader), mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MyPlantsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, defaults included, in the same key order as options.
        writer.beginObject()
        writer.name("plantId")
        longAdapter.toJson(writer, value_.plantId)
        writer.name("plantCode")
        stringAdapter.toJson(writer, value_.plantCode)
        writer.name("spaceCode")
        stringAdapter.toJson(writer, value_.spaceCode)
        writer.name("spaceName")
        stringAdapter.toJson(writer, value_.spaceName)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("latinName")
        stringAdapter.toJson(writer, value_.latinName)
        writer.name("water")
        stringAdapter.toJson(writer, value_.water)
        writer.name("fertilizer")
        stringAdapter.toJson(writer, value_.fertilizer)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 38 equals the length of the final text,
        // GeneratedJsonAdapter(MyPlantsResponse).
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("MyPlantsResponse")
            append(')')
        }
    }
}
