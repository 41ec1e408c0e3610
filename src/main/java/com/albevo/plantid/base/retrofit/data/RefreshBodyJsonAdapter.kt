/*
 * Converts between RefreshBody and a JSON object with one required string key, "refreshToken".
 * fromJson matches each key against a one-entry options table, skips unknown keys, and builds the
 * value only after the object closes. toJson writes that same single key back.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * EN: Moshi JSON adapter for RefreshBody. KR: RefreshBody용 Moshi JSON 어댑터. ZH: RefreshBody 的 Moshi JSON 适配器。
 **/
class RefreshBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshBody>() {
  /**
   * selectName matches each key against this table and returns its position (here 0), or -1 for
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")
  private val stringAdapter: JsonAdapter<String> = DataHelpers.adapterFor(moshi, String::class.java, "refreshToken", "adapter(...)")

  override fun fromJson(reader: JsonReader): RefreshBody {
    reader.beginObject()
    var refreshToken: String? = null
    while (reader.hasNext()) {
      val _result = reader.selectName(options)
      when (_result) {
        0 -> {
          refreshToken = stringAdapter.fromJson(reader)
          if (refreshToken == null) {
            // An explicit JSON null fails at once. A repeated key simply overwrites the earlier
            // token.
            throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
          }
        }

        -1 -> {
          // This call is needed because selectName does not consume an unmatched name. skipValue
          // then drops the whole value, even a nested one.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (refreshToken == null) {
      // This is reached when the key never appeared: input {} closes cleanly and then fails here.
      throw Util.missingProperty("refreshToken", "refreshToken", reader)
    }
    return RefreshBody(
        refreshToken = refreshToken
    )
  }

  override fun toJson(writer: JsonWriter, value_: RefreshBody?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }

  /**
   * 33 is the exact length of the appended text, so the builder never has to grow.
   */
  override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(RefreshBody)") }
}
