package com.albevo.plantid.base.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.json.JSONObject

internal class NullStringAdapter: JsonAdapter<String>() {
    /**
     * Never returns null: a null reader or a value equal to JSONObject.NULL becomes an empty
     * string.
     */
    @FromJson
    override fun fromJson(reader: JsonReader?): String {
        // org.json.JSONObject.NULL 是 Java 中的一个特殊常量，用于表示 JSON 中的 null 值
        return if (reader == null) {
            ""
        } else {
            if (reader.C() == JSONObject.NULL) {
                ""
            } else {
                reader.nextString()
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter?, value: String?) {
        // With a null writer nothing is written.
        if (writer != null) {
            writer.D(value)
        }
    }
}
