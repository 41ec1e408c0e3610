/*
 * Reads and writes Repot as a JSON object of five required strings with snake_case keys
 * (care_type, preview_url, subtitle, title, url), mapped onto camelCase constructor parameters.
 * fromJson collects each key into a nullable local and rejects explicit nulls as they appear. It
 * checks for missing keys only after the whole object is consumed, so the error names the first
 * absent field in constructor order. toJson emits all five keys in that fixed order.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * EN: Moshi JSON adapter for Repot. KR: Repot용 Moshi JSON 어댑터. ZH: Repot 的 Moshi JSON 适配器。
 **/
class RepotJsonAdapter(moshi: Moshi) : JsonAdapter<Repot>() {
  /**
   * The order here fixes the indices 0 to 4 used by the when branches below. Reordering the names
   * without changing the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("care_type", "preview_url", "subtitle", "title",
      "url")
  /**
   * This one string adapter is reused for all five fields, although it is created with the name
   * "careType".
   */
  private val stringAdapter: JsonAdapter<String> = DataHelpers.adapterFor(moshi, String::class.java, "careType", "adapter(...)")

  override fun fromJson(reader: JsonReader): Repot {
    reader.beginObject()
    var careType: String? = null
    var previewUrl: String? = null
    var subtitle: String? = null
    var title: String? = null
    var url: String? = null
    while (reader.hasNext()) {
      val _result = reader.selectName(options)
      when (_result) {
        0 -> {
          careType = stringAdapter.fromJson(reader)
          if (careType == null) {
            // Both the Kotlin property name and the JSON key go into the error, so a failure can
            // be traced from either side.
            throw Util.unexpectedNull("careType", "care_type", reader)
          }
        }

        1 -> {
          previewUrl = stringAdapter.fromJson(reader)
          if (previewUrl == null) {
            throw Util.unexpectedNull("previewUrl", "preview_url", reader)
          }
        }

        2 -> {
          subtitle = stringAdapter.fromJson(reader)
          if (subtitle == null) {
            throw Util.unexpectedNull("subtitle", "subtitle", reader)
          }
        }

        3 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }

        4 -> {
          url = stringAdapter.fromJson(reader)
          if (url == null) {
            throw Util.unexpectedNull("url", "url", reader)
          }
        }

        -1 -> {
          // Unknown keys return -1; the name must be skipped explicitly before its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in constructor order, so {"url":"x"} fails on careType first even though four
    // properties are absent.
    if (careType == null) {
      throw Util.missingProperty("careType", "care_type", reader)
    }
    if (previewUrl == null) {
      throw Util.missingProperty("previewUrl", "preview_url", reader)
    }
    if (subtitle == null) {
      throw Util.missingProperty("subtitle", "subtitle", reader)
    }
    if (title == null) {
      throw Util.missingProperty("title", "title", reader)
    }
    if (url == null) {
      throw Util.missingProperty("url", "url", reader)
    }
    return Repot(
        careType = careType,
        previewUrl = previewUrl,
        subtitle = subtitle,
        title = title,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: Repot?) {
    // Only non-null Repot values are accepted. A nullSafe() wrapper writes JSON null before this
    // point is reached.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("care_type")
    stringAdapter.toJson(writer, value_.careType)
    writer.name("preview_url")
    stringAdapter.toJson(writer, value_.previewUrl)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * 27 matches the length of "GeneratedJsonAdapter(Repot)".
   */
  override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(Repot)") }
}
