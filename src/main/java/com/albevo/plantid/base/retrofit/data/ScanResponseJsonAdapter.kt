/*
 * Converts a ScanResponse to and from a JSON object with one "taskId" string key. fromJson records
 * in mask0 whether taskId was read, then either calls the constructor directly or calls Kotlin's
 * default-argument constructor by reflection, which it looks up once and keeps in
 * cachedConstructor.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScanResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ScanResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("taskId")

    private val taskIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "taskId"
    )

    /**
     * Volatile so a constructor found on one thread is seen by the others; if two threads race
     * here, each looks it up and the later write wins.
     */
    @Volatile
    private var cachedConstructor: Constructor<ScanResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ScanResponse)"

    override fun fromJson(reader: JsonReader): ScanResponse {
        reader.beginObject()
        var taskId: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null throws at once, while an absent key leaves taskId null for the
                    // check after the loop. A repeated key overwrites the earlier value.
                    taskId = taskIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "taskId",
                        "taskId",
                        reader
                    )
                    // Clears bit 0, the bit for the first constructor parameter, so -1 becomes -2,
                    // and -2 later means taskId was read.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST") return if (mask0 == -2) {
            // 快路径：第一个参数非空，直接构造
            ScanResponse(taskId!!)
        } else {
            // 慢路径：使用默认参数构造器，处理缺省字段
            val localConstructor: Constructor<ScanResponse> = cachedConstructor ?: ScanResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }

            // In this branch taskId never appeared, so mask0 is still -1. Kotlin's convention
            // treats a set bit as asking the constructor to fill that parameter itself, and the
            // trailing null fills the marker slot.
            localConstructor.newInstance(
                taskId, 
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ScanResponse?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("taskId")
        taskIdAdapter.toJson(writer, value.taskId)
        writer.endObject()
    }
}
