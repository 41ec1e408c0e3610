/*
 * Maps MoonTipsRequest to and from a JSON object with one required string key, date. fromJson
 * skips unknown keys and rejects an explicit null at once. A missing date is reported only after
 * the object is closed. toJson writes the single field.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Moshi codegen adapter for [MoonTipsRequest].
@Suppress("DEPRECATION", "CONFLICTING_OVERLOADS")
class MoonTipsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MoonTipsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date")

  private val dateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  /**
   * Capacity 37 equals the length of GeneratedJsonAdapter(MoonTipsRequest).
   */
  override fun toString(): String = buildString(26 + 11) {
      append("GeneratedJsonAdapter(").append("MoonTipsRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): MoonTipsRequest {
      var date: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
              // If the date key repeats, the last value read is kept.
              0 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
          }
      }
      reader.endObject()
      // For {} the loop never assigns date, so this throws a missing-property error.
      return MoonTipsRequest(
          date = date ?: throw Util.missingProperty("date", "date", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: MoonTipsRequest?) {
      value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      writer.name("date")
      dateAdapter.toJson(writer, value_.date)
      writer.endObject()
  }
}
