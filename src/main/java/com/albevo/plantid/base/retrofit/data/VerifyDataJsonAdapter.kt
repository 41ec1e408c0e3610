/*
 * Converts VerifyData to and from a JSON object with Moshi. fromJson matches each name against the
 * options, decodes known values with the string or int adapter and skips the rest. A bit mask
 * records whether the defaulted payment was seen. If it was, the primary constructor is used;
 * otherwise a default-arguments constructor found by reflection is called with the mask so Kotlin
 * fills in the default. toJson writes all three fields in a fixed order.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class VerifyDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyData>() {
    /**
     * selectName returns the index of the matching name in this list, so the order must match the
     * 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transactionId", "productId",
        "payment")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "transactionId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "payment")

    /**
     * Set on the first use of the default-arguments path; Volatile lets a constructor stored by
     * one thread be seen by others.
     */
    @Volatile
    private var cachedConstructor: Constructor<VerifyData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(VerifyData)"

    override fun fromJson(reader: JsonReader): VerifyData {
        var transactionId: String? = null
        var productId: String? = null
        // Only a placeholder: when payment is absent, its mask bit stays set and the constructor
        // substitutes 4.
        var payment: Int? = 0
        // All bits start set; bit 2 stands for payment, the third constructor parameter, and a set
        // bit asks for its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> transactionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId",
                    "transactionId", reader)
                1 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                    "productId", reader)
                2 -> {
                    payment = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment", "payment",
                        reader)
                    // Clearing bit 2 turns -1 into 0xFFFFFFFB, marking payment as supplied.
                    mask0 = mask0 and 0b11111111111111111111111111111011.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"transactionId":"a","productId":"b","payment":1} leaves the mask at 0xFFFFFFFB
        // and takes this branch; without payment the mask stays -1 and the else branch gives
        // payment 4.
        return if (mask0 == 0b11111111111111111111111111111011.toInt()) {
            VerifyData(
                transactionId = transactionId ?: throw Util.missingProperty("transactionId", "transactionId",
                    reader),
                productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
                payment = payment!!
            )
        } else {
            // The synthetic constructor takes the three properties, then the Int mask, then the
            // marker, which is why two Int types come before the marker class.
            val localConstructor = this.cachedConstructor ?: VerifyData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.cachedConstructor = it
            }
            // Required fields are still checked here, so a missing transactionId or productId
            // throws just as in the other branch.
            localConstructor.newInstance(
                transactionId ?: throw Util.missingProperty("transactionId", "transactionId", reader),
                productId ?: throw Util.missingProperty("productId", "productId", reader),
                payment,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VerifyData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactionId")
        this.stringAdapter.toJson(writer, value.transactionId)
        writer.name("productId")
        this.stringAdapter.toJson(writer, value.productId)
        writer.name("payment")
        this.intAdapter.toJson(writer, value.payment)
        writer.endObject()
    }
}
