/*
 * Converts a DiseaseResponse to and from a JSON object with the keys id, clickCount, imageMain,
 * intro and name. fromJson reads keys in any order into local slots. It records in a bit mask
 * which of the two defaulted properties, clickCount and intro, actually appeared. When both
 * appeared, the plain constructor is used; otherwise a reflectively found constructor that takes
 * the mask fills in the declared defaults. toJson writes all five keys.
 */
package com.albevo.plantid.base.retrofit.data

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class DiseaseResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiseaseResponse>() {
  /**
   * The position of each name in this table is the branch number tested in fromJson, so reordering
   * it requires renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "clickCount", "imageMain",
      "intro", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "clickCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageMain")

  @Volatile
  private var constructorRef: Constructor<DiseaseResponse>? = null

  override fun fromJson(reader: JsonReader): DiseaseResponse {
    var clickCount: Float? = 0f
    reader.beginObject()
    var id: Int? = null
    var imageMain: String? = null
    var intro: String? = null
    var name: String? = null
    // All bits start set, meaning every parameter takes its default; a bit is cleared when its key
    // is read: bit 1 for clickCount and bit 3 for intro, matching their constructor parameter
    // positions.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          clickCount = floatAdapter.fromJson(reader)
          if (clickCount == null) {
            throw Util.unexpectedNull("clickCount", "clickCount", reader)
          }
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          imageMain = stringAdapter.fromJson(reader)
          if (imageMain == null) {
            throw Util.unexpectedNull("imageMain", "imageMain", reader)
          }
        }
        3 -> {
          intro = stringAdapter.fromJson(reader)
          if (intro == null) {
            throw Util.unexpectedNull("intro", "intro", reader)
          }
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
      }
    }
    reader.endObject()
    // Both optional fields present: call the primary constructor directly.
    if (mask0 == -11) {
      return DiseaseResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          clickCount = clickCount as Float,
          imageMain = imageMain ?: throw Util.missingProperty("imageMain", "imageMain", reader),
          intro = intro as String,
          name = name ?: throw Util.missingProperty("name", "name", reader)
      )
    } else {
      // Use the synthetic defaults constructor so missing fields take their default values.
      val localConstructor: Constructor<DiseaseResponse> = this.constructorRef
          ?: DiseaseResponse::class.java.getDeclaredConstructor(Int::class.java, Float::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the looked-up signature: the five properties, then the mask, then null
      // for the marker. A payload with clickCount but no intro gives mask0 = -3, whose still-set
      // bit 3 makes the constructor use the empty-string default for intro. Missing id, imageMain
      // or name still throws.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          clickCount,
          imageMain ?: throw Util.missingProperty("imageMain", "imageMain", reader),
          intro,
          name ?: throw Util.missingProperty("name", "name", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DiseaseResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("clickCount")
    floatAdapter.toJson(writer, value.clickCount)
    writer.name("imageMain")
    stringAdapter.toJson(writer, value.imageMain)
    writer.name("intro")
    stringAdapter.toJson(writer, value.intro)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DiseaseResponse)".toString()
}
