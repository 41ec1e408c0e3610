/*
 * Reads and writes ProductArrayResponse as a JSON object with a single detailArray key holding a
 * list of ProductResponse. fromJson skips unknown keys, rejects an explicit null list and records
 * in a one-bit mask whether the key appeared. When the key is missing, construction goes through a
 * cached reflective constructor so that the class's empty-list default applies.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductArrayResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductArrayResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("detailArray")

    /**
     * The adapter is requested for the parameterized type List<ProductResponse>, so each element
     * is converted as a ProductResponse.
     */
    private val detailArrayAdapter: JsonAdapter<List<ProductResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductResponse::class.java), emptySet(),
        "detailArray")

    @Volatile
    private var constructorRef: Constructor<ProductArrayResponse>? = null

    override fun fromJson(reader: JsonReader): ProductArrayResponse {
        var detailArray: List<ProductResponse>? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    detailArray = detailArrayAdapter.fromJson(reader)
                    // A JSON null would otherwise reach the non-null parameter; unexpectedNull
                    // reports the property name, the JSON name and the reader's path.
                    if (detailArray == null) {
                        throw Util.unexpectedNull("detailArray", "detailArray", reader)
                    }
                    mask = mask and (1.inv())
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning detailArray was read; an object without that key
        // keeps -1 and takes the reflective branch.
        return if (mask == -2) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            ProductArrayResponse(
                detailArray = detailArray as List<ProductResponse>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("RestrictedApi")
            val localConstructor: Constructor<ProductArrayResponse> = this.constructorRef ?:
                    ProductArrayResponse::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With mask -1, bit 0 stays set, so the constructor ignores the null detailArray and
            // uses the empty ArrayList default.
            localConstructor.newInstance(
                detailArray, 
                mask, 
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductArrayResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detailArray")
        detailArrayAdapter.toJson(writer, value_.detailArray)
        writer.endObject()
    }

    /**
     * 42 matches the length of the built string.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("ProductArrayResponse")
        append(')')
    }
}
