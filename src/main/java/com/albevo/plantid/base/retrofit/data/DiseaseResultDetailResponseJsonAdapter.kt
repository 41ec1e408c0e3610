/*
 * Reads and writes DiseaseResultDetailResponse as a JSON object with eight string fields, using
 * one shared String adapter for every field. fromJson collects each known key into a local
 * variable and tracks in an int bit mask which keys arrived. When all eight arrived it calls the
 * ordinary constructor; otherwise it calls a defaults-aware constructor found by reflection and
 * cached in constructorRef. toJson writes the eight fields back in a fixed order.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DiseaseResultDetailResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiseaseResultDetailResponse>() {
    /**
     * Option indices 0 to 7 follow this name order, and the when branches in fromJson match on
     * those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("diagnostic",
            "diagnosticDesc", "intro", "prevention", "seasonCares", "solutions", "symptoms",
            "water")

    /**
     * Every field is a non-null String, so one adapter serves all eight; the last argument only
     * names the property in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "diagnostic")

    /**
     * Filled by fromJson the first time a payload lacks some field; volatile so other threads see
     * the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DiseaseResultDetailResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"DiseaseResultDetailResponse"})"

    override fun fromJson(reader: JsonReader): DiseaseResultDetailResponse {
        var diagnostic: String? = null
        var diagnosticDesc: String? = null
        var intro: String? = null
        var prevention: String? = null
        var seasonCares: String? = null
        var solutions: String? = null
        var symptoms: String? = null
        var water: String? = null
        // Each parameter read from the JSON clears its own bit.
        var mask = -1
        // The mask starts at -1 with all bits set, meaning every field still needs its default.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws JsonDataException instead of falling back to the default;
                    // a repeated key overwrites the earlier value.
                    diagnostic = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("diagnostic", "diagnostic", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    diagnosticDesc = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("diagnosticDesc", "diagnosticDesc", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    intro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intro", "intro", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    prevention = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prevention",
                            "prevention", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    seasonCares = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seasonCares",
                            "seasonCares", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    solutions = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solutions",
                            "solutions", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    symptoms = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symptoms",
                            "symptoms", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    water = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("water", "water",
                            reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // All eight parameters were present, so no default values are needed.
        if (mask == -256) {
            // Eight cleared low bits turn -1 into -256, and the casts hold because each variable
            // was then assigned a non-null value.
            return DiseaseResultDetailResponse(
                diagnostic as String,
                diagnosticDesc as String,
                intro as String,
                prevention as String,
                seasonCares as String,
                solutions as String,
                symptoms as String,
                water as String
            )
        }
        // Example: a payload missing only water leaves bit 0x80 set, so mask is -128 and this path
        // runs; the constructor substitutes "" for water and ignores the null passed for it.
        val localConstructor: Constructor<DiseaseResultDetailResponse>? = constructorRef
        return if (localConstructor == null) {
            // Synthetic constructor that fills in the defaults for the bits still set in the mask.
            val localConstructor = DiseaseResultDetailResponse::class.java.getDeclaredConstructor(java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            // Concurrent first calls may each look up the constructor; each stores an equivalent
            // one, so a later write just replaces it.
            constructorRef = localConstructor

            // Arguments are the eight fields, then the mask, then null for the marker parameter.
            localConstructor.newInstance(diagnostic, diagnosticDesc, intro, prevention, seasonCares,
                solutions, symptoms, water, mask, null)
        } else {
            localConstructor.newInstance(diagnostic, diagnosticDesc, intro, prevention, seasonCares,
                solutions, symptoms, water, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DiseaseResultDetailResponse?,
    ) {
        // Null instances are rejected here; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including values equal to their defaults.
        writer.beginObject()
        writer.name("diagnostic")
        stringAdapter.toJson(writer, value_.diagnostic)
        writer.name("diagnosticDesc")
        stringAdapter.toJson(writer, value_.diagnosticDesc)
        writer.name("intro")
        stringAdapter.toJson(writer, value_.intro)
        writer.name("prevention")
        stringAdapter.toJson(writer, value_.prevention)
        writer.name("seasonCares")
        stringAdapter.toJson(writer, value_.seasonCares)
        writer.name("solutions")
        stringAdapter.toJson(writer, value_.solutions)
        writer.name("symptoms")
        stringAdapter.toJson(writer, value_.symptoms)
        writer.name("water")
        stringAdapter.toJson(writer, value_.water)
        writer.endObject()
    }
}
