/*
 * Converts JSON objects with the keys stems, foliage, flowers, fruit and roots into
 * PlantToxicParts and back, reading and writing each value as a nullable Int. fromJson walks the
 * object's names, stores each matched value and clears one mask bit per key seen. The mask then
 * picks between the plain constructor and a cached reflective constructor that fills in defaults
 * for absent keys.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PlantToxicPartsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlantToxicParts>() {
    /**
     * selectName returns a key's index in this list, so the when branches 0 to 4 and their mask
     * bits depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stems", "foliage", "flowers",
        "fruit", "roots")

    /**
     * One boxed, nullable Int adapter serves all five keys, so a JSON null is accepted and stored
     * as null rather than rejected.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "stems")

    /**
     * The constructor is looked up on the first object with a missing key and reused after that;
     * Volatile makes the stored reference visible across threads, and a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PlantToxicParts>? = null

    override fun fromJson(reader: JsonReader): PlantToxicParts {
        var stems: Int? = null
        var foliage: Int? = null
        var flowers: Int? = null
        var fruit: Int? = null
        var roots: Int? = null
        // All bits set means every parameter still takes its default; bit 0 stands for stems and
        // bit 4 for roots.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and its bit is already clear, so the
            // mask does not change.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    stems = intAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    foliage = intAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    flowers = intAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    fruit = intAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    roots = intAdapter.fromJson(reader)
                    mask = mask and (0x10.inv())
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, so every key appeared. If only stems and roots
        // are present, the mask is -1 and not 1 and not 16, which is -18, so the reflective branch
        // runs.
        return if (mask == -32) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            PlantToxicParts(
                stems = stems,
                foliage = foliage,
                flowers = flowers,
                fruit = fruit,
                roots = roots
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("RestrictedApi")
            val localConstructor: Constructor<PlantToxicParts> = this.constructorRef ?: PlantToxicParts::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits still set in the mask tell the constructor to ignore the passed value and use
            // the default; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                stems, 
                foliage, 
                flowers, 
                fruit, 
                roots, 
                mask, 
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlantToxicParts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names are always written in this fixed order, and each value, null or not, is passed
        // to intAdapter unchanged.
        writer.beginObject()
        writer.name("stems")
        intAdapter.toJson(writer, value_.stems)
        writer.name("foliage")
        intAdapter.toJson(writer, value_.foliage)
        writer.name("flowers")
        intAdapter.toJson(writer, value_.flowers)
        writer.name("fruit")
        intAdapter.toJson(writer, value_.fruit)
        writer.name("roots")
        intAdapter.toJson(writer, value_.roots)
        writer.endObject()
    }

    /**
     * 37 is the exact length of the resulting string, so the builder never has to grow.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("PlantToxicParts")
        append(')')
    }
}
