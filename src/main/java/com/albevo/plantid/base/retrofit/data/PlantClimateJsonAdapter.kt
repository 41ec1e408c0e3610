/*
 * Converts PlantClimate to and from JSON through Moshi's streaming reader and writer, so the
 * object is handled without reflection. The Options table, the index branches in fromJson and the
 * key order in toJson all list the same twelve keys in the same order. Reading fills local
 * variables while the object's keys are visited and builds the record once the object closes.
 * Writing emits every key in that fixed order. The two shared delegate adapters are fetched from
 * the supplied Moshi once, when the adapter is built.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlantClimateJsonAdapter(moshi: Moshi) : JsonAdapter<PlantClimate>() {
    /**
     * The position of each name here is the index that selectName returns, so adding or reordering
     * a key means changing the matching branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "difficulty",
        "plant_id",
        "temp_min",
        "absolute_min_temp",
        "zone_max",
        "light",
        "dormancy",
        "humidity",
        "poison_type",
        "light_secondary",
        "zone_min",
        "temp_max",
    )
    /**
     * The last argument is only the field name Moshi uses in error messages; the same adapter
     * serves all eight string properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "difficulty",
    )
    /**
     * javaObjectType asks for the boxed Integer type rather than primitive int, so the delegate
     * can carry null for the four Int properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "plantId",
    )

    /**
     * Keys may arrive in any order, and a key that never appears leaves its property null. If a
     * key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): PlantClimate {
        reader.beginObject()
        var difficulty: String? = null
        var plantId: Int? = null
        var tempMin: Int? = null
        var absoluteMinTemp: Int? = null
        var zoneMax: String? = null
        var light: String? = null
        var dormancy: String? = null
        var humidity: String? = null
        var poisonType: String? = null
        var lightSecondary: String? = null
        var zoneMin: String? = null
        var tempMax: Int? = null
        while (reader.hasNext()) {
            // For {"plant_id": 5, "foo": 1}, "plant_id" matches index 1 and sets plantId to 5,
            // while "foo" returns -1.
            when (reader.selectName(options)) {
                0 -> difficulty = stringAdapter.fromJson(reader)
                1 -> plantId = nullableIntAdapter.fromJson(reader)
                2 -> tempMin = nullableIntAdapter.fromJson(reader)
                3 -> absoluteMinTemp = nullableIntAdapter.fromJson(reader)
                4 -> zoneMax = stringAdapter.fromJson(reader)
                5 -> light = stringAdapter.fromJson(reader)
                6 -> dormancy = stringAdapter.fromJson(reader)
                7 -> humidity = stringAdapter.fromJson(reader)
                8 -> poisonType = stringAdapter.fromJson(reader)
                9 -> lightSecondary = stringAdapter.fromJson(reader)
                10 -> zoneMin = stringAdapter.fromJson(reader)
                11 -> tempMax = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name and its whole value, nested content included, are both
                    // skipped so the reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This fails if the reader is not at the object's closing brace, so it has to come after
        // the loop has used up every key.
        reader.endObject()
        return PlantClimate(
            difficulty = difficulty,
            plantId = plantId,
            tempMin = tempMin,
            absoluteMinTemp = absoluteMinTemp,
            zoneMax = zoneMax,
            light = light,
            dormancy = dormancy,
            humidity = humidity,
            poisonType = poisonType,
            lightSecondary = lightSecondary,
            zoneMin = zoneMin,
            tempMax = tempMax,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlantClimate?) {
        // A null record is refused rather than written as JSON null; callers who need null output
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties still go through the delegates; whether the key appears as null or is
        // left out depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("difficulty")
        stringAdapter.toJson(writer, value_.difficulty)
        writer.name("plant_id")
        nullableIntAdapter.toJson(writer, value_.plantId)
        writer.name("temp_min")
        nullableIntAdapter.toJson(writer, value_.tempMin)
        writer.name("absolute_min_temp")
        nullableIntAdapter.toJson(writer, value_.absoluteMinTemp)
        writer.name("zone_max")
        stringAdapter.toJson(writer, value_.zoneMax)
        writer.name("light")
        stringAdapter.toJson(writer, value_.light)
        writer.name("dormancy")
        stringAdapter.toJson(writer, value_.dormancy)
        writer.name("humidity")
        stringAdapter.toJson(writer, value_.humidity)
        writer.name("poison_type")
        stringAdapter.toJson(writer, value_.poisonType)
        writer.name("light_secondary")
        stringAdapter.toJson(writer, value_.lightSecondary)
        writer.name("zone_min")
        stringAdapter.toJson(writer, value_.zoneMin)
        writer.name("temp_max")
        nullableIntAdapter.toJson(writer, value_.tempMax)
        writer.endObject()
    }

    /**
     * The capacity of 34 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 12
     * for "PlantClimate" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("PlantClimate")
        append(')')
    }
}
