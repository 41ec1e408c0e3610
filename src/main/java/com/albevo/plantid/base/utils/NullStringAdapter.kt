/*
 * A Moshi adapter that maps JSON null strings to empty strings on read and writes strings back as
 * given.
 */
package com.albevo.plantid.base.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class NullStringAdapter: JsonAdapter<String>() {
    /**
     * Never returns null: a null reader or a JSON null becomes an empty string.
     */
    @FromJson
    override fun fromJson(reader: JsonReader?): String {
        return if (reader == null) {
            ""
        } else {
            // Consuming the null token advances the reader; calling nextString on it would throw
            // instead.
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Unit>()
                ""
            } else {
                reader.nextString()
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter?, value: String?) {
        if (writer != null) {
            // A null value is written as JSON null, so the empty-string mapping applies only on
            // read.
            writer.value(value)
        }
    }
}
