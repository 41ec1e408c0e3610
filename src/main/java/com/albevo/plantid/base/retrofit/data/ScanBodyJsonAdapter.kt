/*
 * Converts ScanBody to and from a JSON object with a required string "content" and a required
 * integer "type". The reader loop fills two nullable locals chosen by each key's position in the
 * options table and ignores unknown keys. It checks for absent keys only after endObject, so the
 * key order in the input does not matter. toJson writes content and then type.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * EN: Moshi JSON adapter for ScanBody. KR: ScanBody용 Moshi JSON 어댑터. ZH: ScanBody 的 Moshi JSON 适配器。
 **/
class ScanBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ScanBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content", "type")
  private val stringAdapter: JsonAdapter<String> = DataHelpers.adapterFor(moshi, String::class.java, "content", "adapter(...)")
  /**
   * The primitive int class is requested here. The !! cannot fail, because Int always has a
   * primitive type, and each result is boxed into the Int? local.
   */
  private val intAdapter: JsonAdapter<Int> = DataHelpers.adapterFor(moshi, Int::class.javaPrimitiveType!!, "type", "adapter(...)")

  override fun fromJson(reader: JsonReader): ScanBody {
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
          // A JSON null throws here instead of leaving type unset, so a null value and an absent
          // key give different errors.
          type = intAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (content == null) {
      throw Util.missingProperty("content", "content", reader)
    }
    if (type == null) {
      // type has no default, so {"content":"a"} ends here rather than building a ScanBody with 0.
      throw Util.missingProperty("type", "type", reader)
    }
    return ScanBody(
        content = content,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value_: ScanBody?) {
    // A null value throws instead of being written as JSON null; wrap the adapter with nullSafe()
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
   * 30 is the exact length of "GeneratedJsonAdapter(ScanBody)".
   */
  override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(ScanBody)") }
}
