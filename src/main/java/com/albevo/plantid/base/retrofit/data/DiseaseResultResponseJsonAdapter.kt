/*
 * Reads and writes DiseaseResultResponse as a JSON object through Moshi's streaming reader and
 * writer. Field adapters are resolved once from the given Moshi in the constructor and reused on
 * every call. fromJson walks the object key by key and matches each name against a fixed option
 * table. It then builds the data class, filling defaults for absent optional keys and failing when
 * a required key is missing. toJson writes the same keys back in a fixed order.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class DiseaseResultResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiseaseResultResponse>() {

    /**
     * Each name's position here is the branch number selectName returns in fromJson, so reordering
     * this list changes which field a value is stored in.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("diagnosticType", "plantCode", "plantId", "detail", "imageArray", "id", "taskId", "createdAt")

    private val diagnosticTypeAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "diagnosticType"
    )

    /**
     * Shared by plantCode, taskId and createdAt; the last argument only labels errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "plantCode"
    )

    /**
     * Used for both plantId and id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "plantId"
    )

    /**
     * Its result may be null, and fromJson stores it without the null check the other fields get.
     */
    private val detailAdapter: JsonAdapter<DiseaseResultDetailResponse> = moshi.adapter(
        DiseaseResultDetailResponse::class.java, emptySet(), "detail"
    )

    private val imageArrayAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "imageArray"
    )

    override fun toString() = "GeneratedJsonAdapter(DiseaseResultResponse)"

    override fun fromJson(reader: JsonReader): DiseaseResultResponse {
        reader.beginObject()
        var diagnosticType: Int? = null
        var plantCode: String? = null
        // plantId starts at 0 rather than null, so an absent key gives 0, matching the constructor
        // default.
        var plantId: Long = 0

        var detail: DiseaseResultDetailResponse? = null
        var imageArray: List<String>? = null
        var id: Long? = null
        var taskId: String? = null
        var createdAt: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed in options.
            when (reader.selectName(options)) {
                0 -> diagnosticType = diagnosticTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("diagnosticType", "diagnosticType", reader)
                // An explicit JSON null for a non-null field throws, while an absent key falls
                // back to a default below. For example, {"plantCode":null} fails, but omitting
                // plantCode gives "".
                1 -> plantCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("plantCode", "plantCode", reader)
                2 -> plantId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("plantId", "plantId", reader)
                3 -> detail = detailAdapter.fromJson(reader)
                4 -> imageArray = imageArrayAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageArray", "imageArray", reader)
                5 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                6 -> taskId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("taskId", "taskId", reader)
                7 -> createdAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                -1 -> {
                    // The unknown name and its whole value are both consumed so the reader lands
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // diagnosticType and id have no fallback, so an object lacking either throws only after
        // the whole object has been read.
        return DiseaseResultResponse(
            diagnosticType = diagnosticType ?: throw Util.missingProperty("diagnosticType", "diagnosticType", reader),
            plantCode = plantCode ?: "",
            plantId = plantId,
            detail = detail,
            imageArray = imageArray ?: emptyList(),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            taskId = taskId ?: "",
            createdAt = createdAt ?: ""
        )
    }

    /**
     * A null value throws; nullable values must be written through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DiseaseResultResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight fields are always written, defaults included, so a round trip keeps every key.
        writer.beginObject()
        writer.name("diagnosticType")
        diagnosticTypeAdapter.toJson(writer, value_.diagnosticType)
        writer.name("plantCode")
        stringAdapter.toJson(writer, value_.plantCode)
        writer.name("plantId")
        longAdapter.toJson(writer, value_.plantId)
        writer.name("detail")
        detailAdapter.toJson(writer, value_.detail)
        writer.name("imageArray")
        imageArrayAdapter.toJson(writer, value_.imageArray)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("taskId")
        stringAdapter.toJson(writer, value_.taskId)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }
}
