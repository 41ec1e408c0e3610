/*
 * Converts PlantSeasonCare to and from JSON through Moshi, sharing one String and one nullable Int
 * adapter across the five keys. fromJson clears one mask bit per key it meets. It then calls the
 * normal constructor when all five keys appeared. Otherwise it calls the Kotlin default-arguments
 * constructor, found by reflection once and cached, which applies the declared defaults. toJson
 * writes the five keys in a fixed order.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlantSeasonCareJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlantSeasonCare>() {
    /**
     * selectName returns this list's position (season 0 through fertilizer 4), or -1 for any other
     * key; each position is also the mask bit its branch clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("season", "autumn", "water", "mist", "fertilizer")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "season")

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "water")

    /**
     * Set on the first fromJson call that takes the default path; volatile so a constructor stored
     * by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<PlantSeasonCare>? = null

    /**
     * Capacity 37 is the finished string's exact length: 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PlantSeasonCare").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PlantSeasonCare {
        var season: String? = null
        var autumn: String? = null
        var water: Int? = null
        var mist: Int? = null
        var fertilizer: Int? = null
        // All bits start set, and bits 0 to 4 are cleared as season to fertilizer are read, so a
        // set bit means the key was absent. An explicit JSON null still clears the bit, so water
        // then stays null instead of taking its default 1.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values; a repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    season = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    autumn = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    water = integerAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    mist = integerAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    fertilizer = integerAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 is -1 with its low five bits cleared, which means every key appeared.
        return if (mask == 0xFFFFFFE0.toInt()) {
            PlantSeasonCare(
                season = season,
                autumn = autumn,
                water = water,
                mist = mist,
                fertilizer = fertilizer,
            )
        } else {
            // Some properties were absent; the synthetic default constructor fills them from the mask.
            val localConstructor: Constructor<PlantSeasonCare> =
                this.constructorRef ?: PlantSeasonCare::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: JSON holding only water gives mask 0xFFFFFFFB, so season and autumn become
            // "" and mist and fertilizer become 0; the trailing null fills the marker slot.
            localConstructor.newInstance(
                season,
                autumn,
                water,
                mist,
                fertilizer,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PlantSeasonCare?) {
        // A null record cannot be written here; callers must wrap this adapter with nullSafe.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("season")
        stringAdapter.toJson(writer, value.season)
        writer.name("autumn")
        stringAdapter.toJson(writer, value.autumn)
        writer.name("water")
        integerAdapter.toJson(writer, value.water)
        writer.name("mist")
        integerAdapter.toJson(writer, value.mist)
        writer.name("fertilizer")
        integerAdapter.toJson(writer, value.fertilizer)
        writer.endObject()
    }
}
