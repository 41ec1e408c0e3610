/*
 * Converts a SearchPlantResponse to and from JSON with six keys. fromJson matches each key against
 * options, skips unknown ones and stores values in nullable locals. mask0 tracks only whether
 * clickCount was seen. If it was, the constructor is called directly. If it was not, Kotlin's
 * default-argument constructor is called by reflection so clickCount takes its declared default.
 * Either way, the other five fields are required. toJson writes all six keys in a fixed order.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchPlantResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchPlantResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "latinName",
            "name", "plantCode", "clickCount")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * One String adapter serves all four string fields: image, latinName, name and plantCode. The
     * "image" name only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "image")

    private val clickCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "clickCount")

    @Volatile
    private var cachedConstructor: Constructor<SearchPlantResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SearchPlantResponse)"

    override fun fromJson(reader: JsonReader): SearchPlantResponse {
        var id: Long? = null
        var image: String? = null
        var latinName: String? = null
        var name: String? = null
        var plantCode: String? = null
        // Starts at 0 rather than null because it must fill an int slot of the reflective
        // constructor even when the key is absent. While bit 5 of mask0 stays set, that
        // constructor uses clickCount's declared default instead.
        var clickCount: Int? = 0

        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                }

                2 -> {
                    latinName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latinName", "latinName", reader)
                }

                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }

                4 -> {
                    plantCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plantCode", "plantCode", reader)
                }

                5 -> {
                    clickCount = clickCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickCount", "clickCount", reader)
                    // Bit 5 is clickCount's position in the constructor, counting id as bit 0. -1
                    // and -33 gives -33, which records that the key was read.
                    mask0 = mask0 and -33
                }
            }
        }
        reader.endObject()

        // The direct call is used only when clickCount was present. Each missing required key
        // throws missingProperty naming it, checked in the order id, image, latinName, name,
        // plantCode.
        return if (mask0 == -33) {
            val resultId = id ?: throw Util.missingProperty("id", "id", reader)
            val resultImage = image ?: throw Util.missingProperty("image", "image", reader)
            val resultLatinName = latinName ?: throw Util.missingProperty("latinName", "latinName", reader)
            val resultName = name ?: throw Util.missingProperty("name", "name", reader)
            val resultPlantCode = plantCode ?: throw Util.missingProperty("plantCode", "plantCode", reader)
            
            SearchPlantResponse(
                id = resultId, 
                image = resultImage,
                latinName = resultLatinName,
                name = resultName,
                plantCode = resultPlantCode,
                clickCount = clickCount!!
            )
        } else {
            // The parameter list mirrors the six properties, followed by the int mask and the
            // marker that Kotlin adds to default-argument constructors. It is looked up on first
            // use, then reused from cachedConstructor.
            val localConstructor = cachedConstructor ?: SearchPlantResponse::class.java
                    .getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }

            // Required fields are still checked here, so a missing id throws before the reflective
            // call. Example: with no clickCount key, this passes clickCount 0 and mask0 -1.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                image ?: throw Util.missingProperty("image", "image", reader),
                latinName ?: throw Util.missingProperty("latinName", "latinName", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                plantCode ?: throw Util.missingProperty("plantCode", "plantCode", reader),
                clickCount,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every key in declaration order, including clickCount when it is 0, so output always
     * has six keys.
     */
    override fun toJson(writer: JsonWriter, value: SearchPlantResponse?) {
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

            writer.beginObject()
            writer.name("id")
            idAdapter.toJson(writer, value.id)
            writer.name("image")
            stringAdapter.toJson(writer, value.image)
            writer.name("latinName")
            stringAdapter.toJson(writer, value.latinName)
            writer.name("name")
            stringAdapter.toJson(writer, value.name)
            writer.name("plantCode")
            stringAdapter.toJson(writer, value.plantCode)
            writer.name("clickCount")
            clickCountAdapter.toJson(writer, value.clickCount)
            writer.endObject()
    }
}
