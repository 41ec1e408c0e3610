/*
 * Converts MoonTipsResponse to and from JSON in Moshi's streaming style. fromJson reads keys in
 * any order into nullable locals, rejects explicit nulls as each value is read and skips unknown
 * keys. After the closing brace it requires all twelve fields to have been seen before it builds
 * the object. toJson writes every field in a fixed order through two shared delegate adapters, one
 * for Int and one for String.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MoonTipsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MoonTipsResponse>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this exact order; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cloning", "cut", "fertilizer",
            "grow", "illumination", "insects", "repot", "water", "date", "phase", "phaseStr",
            "sign")

    /**
     * One Int adapter serves all eight score fields; the trailing name only labels errors raised
     * while Moshi looks the adapter up.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "cloning")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "date")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(MoonTipsResponse)"

    override fun fromJson(reader: JsonReader): MoonTipsResponse {
        // Null here means the key has not been seen yet, which the final constructor call uses to
        // detect missing properties.
        var cloning: Int? = null
        var cut: Int? = null
        var fertilizer: Int? = null
        var grow: Int? = null
        var illumination: Int? = null
        var insects: Int? = null
        var repot: Int? = null
        var water: Int? = null
        var date: String? = null
        var phase: String? = null
        var phaseStr: String? = null
        var sign: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null, as in "cloning": null, throws at once with the field
                // named, while an absent key is only caught after the loop; a repeated key
                // overwrites the earlier value.
                0 -> cloning = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cloning", "cloning", reader)
                1 -> cut = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cut", "cut", reader)
                2 -> fertilizer = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fertilizer", "fertilizer", reader)
                3 -> grow = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("grow", "grow", reader)
                4 -> illumination = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("illumination", "illumination", reader)
                5 -> insects = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("insects", "insects", reader)
                6 -> repot = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("repot", "repot", reader)
                7 -> water = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("water", "water", reader)
                8 -> date = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "date", reader)
                9 -> phase = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phase", "phase", reader)
                10 -> phaseStr = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phaseStr", "phaseStr", reader)
                11 -> sign = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sign", "sign", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // an extra key such as "moonrise" is ignored without derailing the reader.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left positioned after this object for any
        // enclosing adapter.
        reader.endObject()
        // Each elvis throws if its key never appeared; for example a response with every key but
        // "sign" fails here rather than producing a partial object.
        return MoonTipsResponse(
                cloning = cloning ?: throw Util.missingProperty("cloning", "cloning", reader),
                cut = cut ?: throw Util.missingProperty("cut", "cut", reader),
                fertilizer = fertilizer ?: throw Util.missingProperty("fertilizer", "fertilizer", reader),
                grow = grow ?: throw Util.missingProperty("grow", "grow", reader),
                illumination = illumination ?: throw Util.missingProperty("illumination", "illumination", reader),
                insects = insects ?: throw Util.missingProperty("insects", "insects", reader),
                repot = repot ?: throw Util.missingProperty("repot", "repot", reader),
                water = water ?: throw Util.missingProperty("water", "water", reader),
                date = date ?: throw Util.missingProperty("date", "date", reader),
                phase = phase ?: throw Util.missingProperty("phase", "phase", reader),
                phaseStr = phaseStr ?: throw Util.missingProperty("phaseStr", "phaseStr", reader),
                sign = sign ?: throw Util.missingProperty("sign", "sign", reader)
        )
    }

    /**
     * A null value is refused, as the message says, unless the adapter is wrapped in nullSafe();
     * otherwise all twelve fields are written, none omitted.
     */
    override fun toJson(writer: JsonWriter, value: MoonTipsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cloning")
        intAdapter.toJson(writer, value.cloning)
        writer.name("cut")
        intAdapter.toJson(writer, value.cut)
        writer.name("fertilizer")
        intAdapter.toJson(writer, value.fertilizer)
        writer.name("grow")
        intAdapter.toJson(writer, value.grow)
        writer.name("illumination")
        intAdapter.toJson(writer, value.illumination)
        writer.name("insects")
        intAdapter.toJson(writer, value.insects)
        writer.name("repot")
        intAdapter.toJson(writer, value.repot)
        writer.name("water")
        intAdapter.toJson(writer, value.water)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("phase")
        stringAdapter.toJson(writer, value.phase)
        writer.name("phaseStr")
        stringAdapter.toJson(writer, value.phaseStr)
        writer.name("sign")
        stringAdapter.toJson(writer, value.sign)
        writer.endObject()
    }
}
