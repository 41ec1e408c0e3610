/*
 * Converts ScanRequest to and from a JSON object with a required string "content" and a required
 * integer "type", field for field like the ScanBody adapter. Keys may arrive in any order, and
 * unknown keys are skipped. Explicit nulls fail while reading, and absent keys fail after the
 * object closes. Writing always emits content before type.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScanRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ScanRequest>() {
  /**
   * Index 0 is content and index 1 is type; the when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "type")
  private val stringAdapter: JsonAdapter<String> = DataHelpers.adapterFor(moshi, String::class.java, "content", "adapter(...)")
  private val intAdapter: JsonAdapter<Int> = DataHelpers.adapterFor(moshi, Int::class.javaPrimitiveType!!, "type", "adapter(...)")

  override fun fromJson(reader: JsonReader): ScanRequest {
    reader.beginObject()
    var content: String? = null
    var type: Int? = null
    while (reader.hasNext()) {
      val _result = reader.selectName(options)
      when (_result) {
        0 -> {
          content = stringAdapter.fromJson(reader)
          if (content == null) {
            throw Util.unexpectedNull("content", "content", reader)
          }
        }

        1 -> {
          type = intAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }

        -1 -> {
          reader.skipName()
          // For example, in {"content":"a","type":1,"extra":[1,2]} the key extra returns -1 and
          // its array is skipped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (content == null) {
      throw Util.missingProperty("content", "content", reader)
    }
    if (type == null) {
      // Once both checks pass, Kotlin smart-casts the locals to non-null, so the constructor can
      // take them directly.
      throw Util.missingProperty("type", "type", reader)
    }
    return ScanRequest(
        content = content,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value_: ScanRequest?) {
    // A null value throws rather than being written as JSON null; wrap the adapter with nullSafe()
    // for nullable values.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 33 is the exact length of the text, so the builder never grows.
   */
  override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(ScanRequest)") }
}
