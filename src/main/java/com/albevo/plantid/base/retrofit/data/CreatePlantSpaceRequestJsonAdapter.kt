/*
 * Reads and writes CreatePlantSpaceRequest as a JSON object with one string field, name. fromJson
 * scans the keys against the options table, keeps the last name value seen and builds the request
 * only after the object closes; toJson writes the field back through the same string adapter.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreatePlantSpaceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePlantSpaceRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CreatePlantSpaceRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): CreatePlantSpaceRequest {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for name and -1 for any other key, whose name and value are both
      // skipped so the reader stays aligned on the next key.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null for name has already failed with unexpectedNull, so this only catches a key that
    // never appeared, such as in {}.
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    return CreatePlantSpaceRequest(
      name = name,
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreatePlantSpaceRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
