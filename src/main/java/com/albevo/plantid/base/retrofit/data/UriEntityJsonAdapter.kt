/*
 * Reads and writes a UriEntity as a JSON object with keys "uri" and "type". The Uri value is
 * handed to whatever adapter the supplied Moshi gives for android.net.Uri, while type is a
 * required int.
 */
package com.albevo.plantid.base.retrofit.data

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UriEntityJsonAdapter(moshi: Moshi) : JsonAdapter<UriEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uri", "type")

    /**
     * Looked up when this adapter is built, so a Moshi instance that cannot supply a Uri adapter
     * fails at construction rather than at first parse.
     */
    private val uriAdapter: JsonAdapter<Uri?> = moshi.adapter(
        Uri::class.java,
        emptySet(), "uri"
    )

    private val typeAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(UriEntity)"

    override fun fromJson(reader: JsonReader): UriEntity {
        var uri: Uri? = null
        var type: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here: a JSON null and an absent key both leave uri null,
                // which UriEntity accepts.
                0 -> uri = uriAdapter.fromJson(reader)
                // type has no default, so a null throws here and a missing key throws below with
                // missingProperty.
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()

        return UriEntity(
            uri = uri,
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: UriEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uri")
        // A null uri goes straight to uriAdapter, so how it appears in the output depends on that
        // adapter.
        uriAdapter.toJson(writer, value.uri)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
