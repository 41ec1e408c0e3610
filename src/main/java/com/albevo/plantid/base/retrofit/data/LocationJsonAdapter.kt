/*
 * Converts between JSON objects and Location values that have four required string fields: city,
 * country, ip and province. fromJson matches each key by its index in the options table and reads
 * its value through one shared String adapter. It skips unknown keys and builds the Location only
 * after the object closes. toJson writes the four fields back in a fixed order. An explicit null
 * fails at that key, and a key that never appears fails at the end with a missing-property error.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Moshi codegen adapter for [Location].
@Suppress("DEPRECATION", "CONFLICTING_OVERLOADS")
class LocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Location>() {
  /**
   * selectName returns indices 0 to 3 in this order, so the when branches in fromJson must stay in
   * step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("city", "country", "ip", "province")

  /**
   * A single String adapter is shared by all four fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "city")

  override fun toString(): String = buildString(19 + 11) {
      append("GeneratedJsonAdapter(").append("Location").append(')')
  }

  override fun fromJson(reader: JsonReader): Location {
      var city1: String? = null
      var country1: String? = null
      var ip1: String? = null
      var province1: String? = null
      reader.beginObject()
      // If a key repeats, the later value overwrites the earlier one. A result of -1 means the
      // name is not in options, so both its name and its value are skipped.
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  val attributeValue = stringAdapter.fromJson(reader)
                  if (attributeValue != null) {
                      city1 = attributeValue
                  } else {
                      throw Util.unexpectedNull("city", "city", reader)
                  }
              }
              1 -> {
                  val attributeValue = stringAdapter.fromJson(reader)
                  if (attributeValue != null) {
                      country1 = attributeValue
                  } else {
                      throw Util.unexpectedNull("country", "country", reader)
                  }
              }
              2 -> {
                  val attributeValue = stringAdapter.fromJson(reader)
                  if (attributeValue != null) {
                      ip1 = attributeValue
                  } else {
                      throw Util.unexpectedNull("ip", "ip", reader)
                  }
              }
              3 -> {
                  val attributeValue = stringAdapter.fromJson(reader)
                  if (attributeValue != null) {
                      province1 = attributeValue
                  } else {
                      throw Util.unexpectedNull("province", "province", reader)
                  }
              }
          }
      }
      reader.endObject()
      // Presence is checked here rather than in the loop, so a payload such as {"city":"x"} gets
      // through the loop and fails on country.
      @Suppress("UNCHECKED_CAST")
      return Location(
                city = city1 ?: throw Util.missingProperty("city", "city", reader),
                country = country1 ?: throw Util.missingProperty("country", "country", reader),
                ip = ip1 ?: throw Util.missingProperty("ip", "ip", reader),
                province = province1 ?: throw Util.missingProperty("province", "province", reader),
            )
  }

  override fun toJson(writer: JsonWriter, value_: Location?) {
      value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      writer.name("city")
      stringAdapter.toJson(writer, value_.city)
      writer.name("country")
      stringAdapter.toJson(writer, value_.country)
      writer.name("ip")
      stringAdapter.toJson(writer, value_.ip)
      writer.name("province")
      stringAdapter.toJson(writer, value_.province)
      writer.endObject()
  }
}
