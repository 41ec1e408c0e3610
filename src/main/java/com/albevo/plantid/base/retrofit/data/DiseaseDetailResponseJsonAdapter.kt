/*
 * Reads and writes a DiseaseDetailResponse as a JSON object with eleven required keys, all strings
 * except the integers clickCount and id. fromJson walks the object once, matches each key against
 * a fixed option table and stores the decoded value in a local nullable slot. It then builds the
 * response, failing if any slot is still empty. toJson emits the same eleven keys in the same
 * order from the value's properties. Both delegate adapters are resolved once from the supplied
 * Moshi instance and shared by reading and writing.
 */
package com.albevo.plantid.base.retrofit.data

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class DiseaseDetailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiseaseDetailResponse>() {
  /**
   * The position of each name in this table is the index that the when branches in fromJson test,
   * so reordering or inserting a name here means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clickCount", "heal", "id",
      "imageDescription", "imageDescriptionSm", "imageMain", "intro", "name", "prevent", "sign",
      "type")

  /**
   * Resolved once per adapter instance and reused for both clickCount and id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "clickCount")

  /**
   * One String adapter serves all nine text properties, for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "heal")

  override fun fromJson(reader: JsonReader): DiseaseDetailResponse {
    reader.beginObject()

    // Each property starts as null, meaning its key has not been seen yet; a key that appears
    // twice simply overwrites the earlier value.
    var clickCount: Int? = null
    var heal: String? = null
    var id: Int? = null
    var imageDescription: String? = null
    var imageDescriptionSm: String? = null
    var imageMain: String? = null
    var intro: String? = null
    var name: String? = null
    var prevent: String? = null
    var sign: String? = null
    var type: String? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not in the table, which is
      // skipped together with its value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          clickCount = intAdapter.fromJson(reader)
          // An explicit JSON null is rejected here, separately from an absent key, so the error
          // tells which of the two happened.
          if (clickCount == null) {
            throw Util.unexpectedNull("clickCount", "clickCount", reader)
          }
        }
        1 -> {
          heal = stringAdapter.fromJson(reader)
          if (heal == null) {
            throw Util.unexpectedNull("heal", "heal", reader)
          }
        }
        2 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        3 -> {
          imageDescription = stringAdapter.fromJson(reader)
          if (imageDescription == null) {
            throw Util.unexpectedNull("imageDescription", "imageDescription", reader)
          }
        }
        4 -> {
          imageDescriptionSm = stringAdapter.fromJson(reader)
          if (imageDescriptionSm == null) {
            throw Util.unexpectedNull("imageDescriptionSm", "imageDescriptionSm", reader)
          }
        }
        5 -> {
          imageMain = stringAdapter.fromJson(reader)
          if (imageMain == null) {
            throw Util.unexpectedNull("imageMain", "imageMain", reader)
          }
        }
        6 -> {
          intro = stringAdapter.fromJson(reader)
          if (intro == null) {
            throw Util.unexpectedNull("intro", "intro", reader)
          }
        }
        7 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        8 -> {
          prevent = stringAdapter.fromJson(reader)
          if (prevent == null) {
            throw Util.unexpectedNull("prevent", "prevent", reader)
          }
        }
        9 -> {
          sign = stringAdapter.fromJson(reader)
          if (sign == null) {
            throw Util.unexpectedNull("sign", "sign", reader)
          }
        }
        10 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
      }
    }
    // endObject consumes the closing brace, leaving the reader positioned after this object for
    // whatever reads next.
    reader.endObject()
    // Any key never seen leaves its slot null and raises a missing-property error; for example, a
    // payload without sign fails here even though every other key parsed.
    return DiseaseDetailResponse(
        clickCount = clickCount ?: throw Util.missingProperty("clickCount", "clickCount", reader),
        heal = heal ?: throw Util.missingProperty("heal", "heal", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        imageDescription = imageDescription ?: throw Util.missingProperty("imageDescription",
            "imageDescription", reader),
        imageDescriptionSm = imageDescriptionSm ?: throw Util.missingProperty("imageDescriptionSm",
            "imageDescriptionSm", reader),
        imageMain = imageMain ?: throw Util.missingProperty("imageMain", "imageMain", reader),
        intro = intro ?: throw Util.missingProperty("intro", "intro", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        prevent = prevent ?: throw Util.missingProperty("prevent", "prevent", reader),
        sign = sign ?: throw Util.missingProperty("sign", "sign", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DiseaseDetailResponse?) {
    // Null cannot be written directly; a caller that needs a JSON null must wrap this adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same fixed order as the option table.
    writer.beginObject()
    writer.name("clickCount")
    intAdapter.toJson(writer, value.clickCount)
    writer.name("heal")
    stringAdapter.toJson(writer, value.heal)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("imageDescription")
    stringAdapter.toJson(writer, value.imageDescription)
    writer.name("imageDescriptionSm")
    stringAdapter.toJson(writer, value.imageDescriptionSm)
    writer.name("imageMain")
    stringAdapter.toJson(writer, value.imageMain)
    writer.name("intro")
    stringAdapter.toJson(writer, value.intro)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("prevent")
    stringAdapter.toJson(writer, value.prevent)
    writer.name("sign")
    stringAdapter.toJson(writer, value.sign)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  /**
   * Fixed label returned when the adapter is printed or logged.
   */
  override fun toString(): String = "GeneratedJsonAdapter(DiseaseDetailResponse)".toString()
}
