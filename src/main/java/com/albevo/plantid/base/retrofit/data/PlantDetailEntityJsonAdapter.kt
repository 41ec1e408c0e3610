/*
 * Converts between JSON objects and PlantDetailEntity through Moshi, passing each of the eleven
 * known keys to a child adapter built once in the constructor. fromJson reads the keys in any
 * order into locals and clears one bit of an int mask for each key it sees. If all eleven keys
 * were seen, it calls the primary constructor. Otherwise it calls the Kotlin defaults constructor,
 * found by reflection and cached in a volatile field, so absent keys take their declared defaults.
 * toJson always writes all eleven keys in one fixed order.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PlantDetailEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlantDetailEntity>() {

    /**
     * The position of each name is the index that selectName returns, so the when branches and
     * mask bits in fromJson depend on this order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "plantDetail", // [0]
        "plantCares", // [1]
        "plantToxicParts", // [2]
        "plantClimate", // [3]
        "plantSeasonCares", // [4]
        "plantImages", // [5]
        "plantWeedInfo", // [6]
        "plantHarvestCares", // [7]
        "plantCareVideos", // [8]
        "plantCaresOutdoor", // [9]
        "faqs", // [10]
    )

    private val plantDetailAdapter: JsonAdapter<PlantDetailResponse> =
        moshi.adapter(PlantDetailResponse::class.java, emptySet(), "plantDetail")

    /**
     * This one List<Care> adapter is shared by four fields: plantCares, plantWeedInfo,
     * plantHarvestCares and plantCaresOutdoor.
     */
    private val plantCaresAdapter: JsonAdapter<List<Care>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Care::class.java), emptySet(), "plantCares")

    /**
     * fromJson does no null check on this result, so a JSON null is kept as null; the same holds
     * for the plantDetail, climate, season-care and video adapters.
     */
    private val plantToxicPartsAdapter: JsonAdapter<PlantToxicParts?> =
        moshi.adapter(PlantToxicParts::class.java, emptySet(), "plantToxicParts")

    private val plantClimateAdapter: JsonAdapter<PlantClimate?> =
        moshi.adapter(PlantClimate::class.java, emptySet(), "plantClimate")

    private val plantSeasonCaresAdapter: JsonAdapter<PlantSeasonCare?> =
        moshi.adapter(PlantSeasonCare::class.java, emptySet(), "plantSeasonCares")

    private val plantImagesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "plantImages",
        )

    private val plantCareVideosAdapter: JsonAdapter<PlantCareVideo?> =
        moshi.adapter(PlantCareVideo::class.java, emptySet(), "plantCareVideos")

    private val faqsAdapter: JsonAdapter<List<PlantQuestionAndAnswer>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PlantQuestionAndAnswer::class.java),
            emptySet(),
            "faqs",
        )

    @Volatile
    private var constructorCache: Constructor<PlantDetailEntity>? = null

    override fun fromJson(reader: JsonReader): PlantDetailEntity {
        // All bits start set, and reading the key at index i clears bit 1 << i. Bits 11 to 31 are
        // never cleared, so when all eleven keys are read the mask is -1 with its low 11 bits
        // cleared, which is -2048.
        var mask = -1
        reader.beginObject()

        // For nullable fields a null local cannot tell an absent key from an explicit JSON null,
        // which is why the mask, not these values, records which keys were present.
        var plantDetail: PlantDetailResponse? = null
        var plantCares: List<Care>? = null
        var plantToxicParts: PlantToxicParts? = null
        var plantClimate: PlantClimate? = null
        var plantSeasonCares: PlantSeasonCare? = null
        var plantImages: List<String>? = null
        var plantWeedInfo: List<Care>? = null
        var plantHarvestCares: List<Care>? = null
        var plantCareVideos: PlantCareVideo? = null
        var plantCaresOutdoor: List<Care>? = null
        var faqs: List<PlantQuestionAndAnswer>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On a miss selectName leaves the name unconsumed, so the name is skipped
                    // before its value; unknown keys are ignored rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key overwrites the earlier value, and clearing an already cleared
                    // bit changes nothing.
                    plantDetail = plantDetailAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    plantCares = plantCaresAdapter.fromJson(reader)
                    // An explicit JSON null for a list field throws, while leaving the key out
                    // does not: its bit stays set and the constructor default applies.
                    if (plantCares == null) {
                        throw Util.unexpectedNull("plantCares", "plantCares", reader)
                    }
                    mask = mask and 2.inv()
                }

                2 -> {
                    plantToxicParts = plantToxicPartsAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    plantClimate = plantClimateAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    plantSeasonCares = plantSeasonCaresAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    plantImages = plantImagesAdapter.fromJson(reader)
                    if (plantImages == null) {
                        throw Util.unexpectedNull("plantImages", "plantImages", reader)
                    }
                    mask = mask and 32.inv()
                }

                6 -> {
                    plantWeedInfo = plantCaresAdapter.fromJson(reader)
                    if (plantWeedInfo == null) {
                        throw Util.unexpectedNull("plantWeedInfo", "plantWeedInfo", reader)
                    }
                    mask = mask and 64.inv()
                }

                7 -> {
                    plantHarvestCares = plantCaresAdapter.fromJson(reader)
                    if (plantHarvestCares == null) {
                        throw Util.unexpectedNull("plantHarvestCares", "plantHarvestCares", reader)
                    }
                    mask = mask and 128.inv()
                }

                8 -> {
                    plantCareVideos = plantCareVideosAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    plantCaresOutdoor = plantCaresAdapter.fromJson(reader)
                    if (plantCaresOutdoor == null) {
                        throw Util.unexpectedNull("plantCaresOutdoor", "plantCaresOutdoor", reader)
                    }
                    mask = mask and 512.inv()
                }

                10 -> {
                    faqs = faqsAdapter.fromJson(reader)
                    if (faqs == null) {
                        throw Util.unexpectedNull("faqs", "faqs", reader)
                    }
                    mask = mask and 1024.inv()
                }
            }
        }
        reader.endObject()
        // For example, if every key except faqs appears, bit 1024 stays set and the mask is -2048
        // + 1024 = -1024, so the else branch runs and faqs takes its default.
        return if (mask == -2048) {
            // The casts cannot fail here: reaching this branch means every list key was read and
            // passed its null check.
            @Suppress("UNCHECKED_CAST")
            PlantDetailEntity(
                plantDetail = plantDetail,
                plantCares = plantCares as List<Care>,
                plantToxicParts = plantToxicParts,
                plantClimate = plantClimate,
                plantSeasonCares = plantSeasonCares,
                plantImages = plantImages as List<String>,
                plantWeedInfo = plantWeedInfo as List<Care>,
                plantHarvestCares = plantHarvestCares as List<Care>,
                plantCareVideos = plantCareVideos,
                plantCaresOutdoor = plantCaresOutdoor as List<Care>,
                faqs = faqs as List<PlantQuestionAndAnswer>,
            )
        } else {
            // Defaults constructor: the mask tells which parameters were absent
            val localConstructor: Constructor<PlantDetailEntity> = this.constructorCache
                ?: PlantDetailEntity::class.java.getDeclaredConstructor(
                    PlantDetailResponse::class.java,
                    List::class.java,
                    PlantToxicParts::class.java,
                    PlantClimate::class.java,
                    PlantSeasonCare::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    PlantCareVideo::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorCache = it }
            // The arguments follow the Kotlin defaults constructor convention: first the declared
            // parameters, then the mask of parameters that take their default, then null for the
            // marker. A value passed with its bit still set is replaced by the default.
            localConstructor.newInstance(
                plantDetail,
                plantCares,
                plantToxicParts,
                plantClimate,
                plantSeasonCares,
                plantImages,
                plantWeedInfo,
                plantHarvestCares,
                plantCareVideos,
                plantCaresOutdoor,
                faqs,
                mask,
                null,
            )
        }
    }

    /**
     * Null fields are passed to their child adapters like any other value, and the names follow
     * the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: PlantDetailEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plantDetail")
        plantDetailAdapter.toJson(writer, value_.plantDetail)
        writer.name("plantCares")
        plantCaresAdapter.toJson(writer, value_.plantCares)
        writer.name("plantToxicParts")
        plantToxicPartsAdapter.toJson(writer, value_.plantToxicParts)
        writer.name("plantClimate")
        plantClimateAdapter.toJson(writer, value_.plantClimate)
        writer.name("plantSeasonCares")
        plantSeasonCaresAdapter.toJson(writer, value_.plantSeasonCares)
        writer.name("plantImages")
        plantImagesAdapter.toJson(writer, value_.plantImages)
        writer.name("plantWeedInfo")
        plantCaresAdapter.toJson(writer, value_.plantWeedInfo)
        writer.name("plantHarvestCares")
        plantCaresAdapter.toJson(writer, value_.plantHarvestCares)
        writer.name("plantCareVideos")
        plantCareVideosAdapter.toJson(writer, value_.plantCareVideos)
        writer.name("plantCaresOutdoor")
        plantCaresAdapter.toJson(writer, value_.plantCaresOutdoor)
        writer.name("faqs")
        faqsAdapter.toJson(writer, value_.faqs)
        writer.endObject()
    }

    /**
     * The capacity 39 is the exact length of the text: 21 characters of prefix, 17 of class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PlantDetailEntity").append(')')
    }
}
