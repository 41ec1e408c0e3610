/*
 * Converts GetTaskRequest to and from a JSON object with one required string key, taskId. Reading
 * skips unknown keys, throws unexpectedNull for an explicit null and throws missingProperty for an
 * absent key. Writing always emits the single key.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetTaskRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetTaskRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("taskId")
    private val taskIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "taskId")
    override fun fromJson(reader: JsonReader): GetTaskRequest {
        var taskId: String? = null
        reader.beginObject()
        // If taskId appears twice, the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> taskId = taskIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("taskId", "taskId", reader)
            }
        }
        reader.endObject()
        return GetTaskRequest(
            taskId = taskId ?: throw Util.missingProperty("taskId", "taskId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetTaskRequest?) {
        // This adapter does not handle null itself; callers that need to write JSON null must wrap
        // it with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("taskId")
        taskIdAdapter.toJson(writer, value.taskId)
        writer.endObject()
    }

    /**
     * 36 is the exact length: 21 prefix characters, 14 for the name and the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("GetTaskRequest").append(')')
    }
}
