/*
 * Converts GetTaskResponse to and from a JSON object with keys detailArray and status. detailArray
 * is read through a List<PlantDetailResponse> adapter and ends up null when the key is absent or
 * null. status cannot be null. When status is missing, the cached defaults constructor applies its
 * declared default of 0; otherwise the plain constructor is used.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetTaskResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetTaskResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("detailArray", "status")
    private val nullableListOfPlantDetailResponseAdapter: JsonAdapter<List<PlantDetailResponse>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
        PlantDetailResponse::class.java), emptySet(), "detailArray")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "status")
    @Volatile
    private var constructor: Constructor<GetTaskResponse>? = null
    override fun fromJson(reader: JsonReader): GetTaskResponse {
        var detailArray: List<PlantDetailResponse>? = null
        // Seeded with 0 only to fill the primitive constructor parameter; when status is absent,
        // the mask makes the defaults constructor ignore this value.
        var status: Int = 0
        // A set bit marks a constructor parameter that keeps its default value
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // There is no null check, so an explicit JSON null is accepted here, unlike
                    // status.
                    detailArray = nullableListOfPlantDetailResponseAdapter.fromJson(reader)
                }

                1 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader
                    )
                    // -3 is -1 with bit 1 cleared, and bit 1 is the position of status, so the
                    // check below picks the plain constructor.
                    mask = -3
                }
            }
        }
        reader.endObject()
        if (mask == -3) {
            return GetTaskResponse(detailArray, status)
        } else {
            @Suppress("UNCHECKED_CAST")
            val ctor = this.constructor ?: GetTaskResponse::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructor = it }
            // Example: {"detailArray":[]} leaves mask at -1, so bit 1 is set and status takes its
            // default 0 from the constructor.
            val result = ctor.newInstance(detailArray, status, mask, null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value: GetTaskResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("detailArray")
        nullableListOfPlantDetailResponseAdapter.toJson(writer, value.detailArray)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * 37 = 21 prefix characters + 15 for the name + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("GetTaskResponse").append(')')
    }
}
