/*
 * Parses and writes DiseaseResultSymptoms with Moshi's streaming API. One string adapter serves
 * name, ml_tag and main_image, and an int adapter serves priority. Unlike the response adapter,
 * every field here is required: a missing key or an explicit null throws. Unknown keys are
 * skipped, and toJson writes the four keys in a fixed order.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class DiseaseResultSymptomsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiseaseResultSymptoms>() {

  /**
   * Positions match the branches in fromJson: 0 name, 1 priority, 2 ml_tag, 3 main_image.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("name", "priority", "ml_tag", "main_image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java, emptySet(), "name"
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
    Int::class.java, emptySet(), "priority"
  )

  override fun toString() = "GeneratedJsonAdapter(DiseaseResultSymptoms)"

  override fun fromJson(reader: JsonReader): DiseaseResultSymptoms {
    reader.beginObject()
    var name: String? = null
    var priority: Int? = null
    var mlTag: String? = null
    var mainImage: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> priority = intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("priority", "priority", reader)
        // Errors report both the property name mlTag and the JSON key ml_tag.
        2 -> mlTag = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("mlTag", "ml_tag", reader)
        3 -> mainImage = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("mainImage", "main_image", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked in declaration order after the object ends, so {"name":"x","priority":1} throws for
    // mlTag.
    return DiseaseResultSymptoms(
      name = name ?: throw Util.missingProperty("name", "name", reader),
      priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
      mlTag = mlTag ?: throw Util.missingProperty("mlTag", "ml_tag", reader),
      mainImage = mainImage ?: throw Util.missingProperty("mainImage", "main_image", reader)
    )
  }

  /**
   * A null value throws; nullable values must be written through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: DiseaseResultSymptoms?) {
    if (value_ == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values."
      )
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("priority")
    intAdapter.toJson(writer, value_.priority)
    writer.name("ml_tag")
    stringAdapter.toJson(writer, value_.mlTag)
    writer.name("main_image")
    stringAdapter.toJson(writer, value_.mainImage)
    writer.endObject()
  }
}
