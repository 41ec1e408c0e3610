/*
 * Reads and writes DeletePlantSpaceRequest as a JSON object whose only key is code. fromJson skips
 * every other key, keeps the last code value if the key repeats, and builds the request after
 * endObject; toJson writes code alone.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeletePlantSpaceRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeletePlantSpaceRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "code")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DeletePlantSpaceRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): DeletePlantSpaceRequest {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is code, the sole option; -1 marks any unknown key, skipped together with its
      // value.
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached when code never appeared, as in {} or {"other":1}; a JSON null value has already
    // failed with unexpectedNull.
    if (code == null) {
      throw Util.missingProperty("code", "code", reader)
    }
    return DeletePlantSpaceRequest(
      code = code,
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeletePlantSpaceRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
