/*
 * Converts JSON objects to and from ProductResponse, always reading and writing all ten keys.
 * fromJson walks the object once, routing each known key through one of three shared adapters
 * (Boolean, String, Double) and clearing that key's bit in mask0. When the object ends, if all ten
 * bits are cleared it calls the constructor directly. Otherwise it calls, by reflection, the
 * constructor that takes a default mask, so absent properties get their declared defaults. That
 * constructor is looked up once and kept in cachedConstructor, which calls on any thread may
 * share.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter for [ProductResponse].
 */
internal class ProductResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductResponse>() {
    /**
     * selectName returns a key's index in this list, and the when branches 0 to 9 and the mask
     * bits depend on that index, so reordering or inserting names here breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "discount", "discountDesc", "discountPrice", "duration", "id", "name", "originalPrice", "priceDescription",
        "unit", "isSelect"
    )

    /**
     * discount and isSelect share this one adapter, just as the six string properties share
     * stringAdapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "discount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "discountDesc")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
        emptySet(), "discountPrice")

    /**
     * Volatile makes a constructor stored by one thread visible to others; if two threads race,
     * each looks it up and the second store just replaces an equal value.
     */
    @Volatile
    private var cachedConstructor: Constructor<ProductResponse>? = null

    public override fun fromJson(reader: JsonReader): ProductResponse {
        // These starting values are only placeholders: when a key is absent its mask bit stays set
        // and the defaults constructor uses the declared default instead.
        var discount: Boolean? = false
        var discountDesc: String? = null
        var discountPrice: Double? = 0.0
        var duration: String? = null
        var id: String? = null
        var name: String? = null
        var originalPrice: Double? = 0.0
        var priceDescription: String? = null
        var unit: String? = null
        var isSelect: Boolean? = false
        // Starts with every bit set; bit n is cleared once the key at options index n is read, so
        // the low ten bits record which keys were present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values, so extra server fields never
            // fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property throws a JsonDataException that names
                    // the property and the reader's path rather than storing null.
                    discount = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount", "discount",
                            reader)
                    // Each branch clears only its own bit; a duplicated key just overwrites the
                    // value and clears the same bit again.
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    discountDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountDesc",
                            "discountDesc", reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    discountPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountPrice",
                            "discountPrice", reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                3 -> {
                    duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration",
                            reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }
                4 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x0000_0010.inv()
                }
                5 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x0000_0020.inv()
                }
                6 -> {
                    originalPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalPrice",
                            "originalPrice", reader)
                    mask0 = mask0 and 0x0000_0040.inv()
                }
                7 -> {
                    priceDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceDescription",
                            "priceDescription", reader)
                    mask0 = mask0 and 0x0000_0080.inv()
                }
                8 -> {
                    unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)
                    mask0 = mask0 and 0x0000_0100.inv()
                }
                9 -> {
                    isSelect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelect", "isSelect",
                            reader)
                    mask0 = mask0 and 0x0000_0200.inv()
                }
            }
        }
        reader.endObject()
        // 0xffff_fc00 is all ones with the low ten bits cleared, meaning every key was seen; if
        // only isSelect is missing, bit 9 stays set, mask0 is 0xffff_fe00, and the reflective path
        // runs.
        if (mask0 == 0xffff_fc00.toInt()) {
            // All parameters present, invoke the constructor.
            return ProductResponse(
                discount = discount!!,
                discountDesc = discountDesc as String,
                discountPrice = discountPrice!!,
                duration = duration as String,
                id = id as String,
                name = name as String,
                originalPrice = originalPrice!!,
                priceDescription = priceDescription as String,
                unit = unit as String,
                isSelect = isSelect!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProductResponse> = this.cachedConstructor ?:
                    ProductResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Double::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // Arguments follow the looked-up signature: the ten values, null for the extra String
            // parameter, then mask0 so that set bits select defaults, then null for the marker
            // parameter.
            return localConstructor.newInstance(
                discount,
                discountDesc,
                discountPrice,
                duration,
                id,
                name,
                originalPrice,
                priceDescription,
                unit,
                isSelect,
                null,
                mask0,
               null
            )
        }
    }

    /**
     * A null value throws here, so callers that may hold null must wrap this adapter with
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: ProductResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written in the same order as options, including properties that still
        // hold their defaults.
        writer.beginObject()
        writer.name("discount")
        booleanAdapter.toJson(writer, value_.discount)
        writer.name("discountDesc")
        stringAdapter.toJson(writer, value_.discountDesc)
        writer.name("discountPrice")
        doubleAdapter.toJson(writer, value_.discountPrice)
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("originalPrice")
        doubleAdapter.toJson(writer, value_.originalPrice)
        writer.name("priceDescription")
        stringAdapter.toJson(writer, value_.priceDescription)
        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)
        writer.name("isSelect")
        booleanAdapter.toJson(writer, value_.isSelect)
        writer.endObject()
    }

    /**
     * The capacity 37 is the exact length of the result: 21 characters for the prefix, 15 for the
     * class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ProductResponse").append(")")
    }
}
