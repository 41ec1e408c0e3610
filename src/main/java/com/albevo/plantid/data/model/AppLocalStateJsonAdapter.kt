/*
 * Reads and writes AppLocalState as a JSON object with six named fields for Moshi. fromJson
 * matches each name against options, parses the value with the shared Boolean or String adapter,
 * and clears one bit in mask per field seen. That mask then chooses between the plain constructor
 * and Kotlin's defaults constructor, which is found by reflection and kept in constructorCache.
 * toJson writes all six fields in one fixed order, or throws on null.
 */
package com.albevo.plantid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AppLocalStateJsonAdapter(moshi: Moshi) : JsonAdapter<AppLocalState>() {

  /**
   * The index order here is what the selectName branches in fromJson rely on: 0 is
   * firstOpenCamera, up to 5 for lastAddPlantCode.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstOpenCamera",
      "isFinishedGuidance", "firstShowRetention", "firstOpenDiagnose", "firstOpenIndent",
      "lastAddPlantCode")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "firstOpenCamera")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lastAddPlantCode")

  /**
   * Volatile so a constructor found on one thread is seen by others; concurrent first parses may
   * each look it up and store one.
   */
  @Volatile
  private var constructorCache: Constructor<AppLocalState>? = null

  override fun fromJson(reader: JsonReader): AppLocalState? {
    // Bit n set means field n was absent and must take its default; -1 starts with every bit set.
    var mask = -1
    // These placeholders do not reach the object when the field is absent, because its set mask
    // bit makes the defaults constructor use the declared default instead.
    var firstOpenCamera: Boolean? = false
    var isFinishedGuidance: Boolean? = false
    var firstShowRetention: Boolean? = false
    var firstOpenDiagnose: Boolean? = false
    var firstOpenIndent: Boolean? = false
    var lastAddPlantCode: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws rather than falling back to the default; a repeated name overwrites
          // the earlier value and clears the same bit again.
          firstOpenCamera = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "firstOpenCamera", "firstOpenCamera", reader)

          // $mask and 0xfffffffe
          mask = mask and 1.inv()
        }
        1 -> {
          isFinishedGuidance = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isFinishedGuidance", "isFinishedGuidance", reader)

          // $mask and 0xfffffffd
          mask = mask and 2.inv()
        }
        2 -> {
          firstShowRetention = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "firstShowRetention", "firstShowRetention", reader)

          // $mask and 0xfffffffb
          mask = mask and 4.inv()
        }
        3 -> {
          firstOpenDiagnose = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "firstOpenDiagnose", "firstOpenDiagnose", reader)

          // $mask and 0xfffffff7
          mask = mask and 8.inv()
        }
        4 -> {
          firstOpenIndent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "firstOpenIndent", "firstOpenIndent", reader)

          // $mask and 0xffffffef
          mask = mask and 16.inv()
        }
        5 -> {
          lastAddPlantCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "lastAddPlantCode", "lastAddPlantCode", reader)

          // $mask and 0xffffffdf
          mask = mask and 32.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 5 of -1 leaves exactly 0xffffffc0, so this holds only when all six fields
    // appeared.
    return if (mask == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AppLocalState(
          firstOpenCamera = firstOpenCamera as Boolean,
          isFinishedGuidance = isFinishedGuidance as Boolean,
          firstShowRetention = firstShowRetention as Boolean,
          firstOpenDiagnose = firstOpenDiagnose as Boolean,
          firstOpenIndent = firstOpenIndent as Boolean,
          lastAddPlantCode = lastAddPlantCode as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AppLocalState> = this.constructorCache ?:
          AppLocalState::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // For input {"firstOpenCamera":false}, mask ends as 0xfffffffe, so isFinishedGuidance
      // becomes false, lastAddPlantCode empty and the other three flags true, while the trailing
      // null fills the marker parameter.
      localConstructor.newInstance(
          firstOpenCamera,
          isFinishedGuidance,
          firstShowRetention,
          firstOpenDiagnose,
          firstOpenIndent,
          lastAddPlantCode,
          mask, // Default parameter marker
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppLocalState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstOpenCamera")
    booleanAdapter.toJson(writer, value_.firstOpenCamera)
    writer.name("isFinishedGuidance")
    booleanAdapter.toJson(writer, value_.isFinishedGuidance)
    writer.name("firstShowRetention")
    booleanAdapter.toJson(writer, value_.firstShowRetention)
    writer.name("firstOpenDiagnose")
    booleanAdapter.toJson(writer, value_.firstOpenDiagnose)
    writer.name("firstOpenIndent")
    booleanAdapter.toJson(writer, value_.firstOpenIndent)
    writer.name("lastAddPlantCode")
    stringAdapter.toJson(writer, value_.lastAddPlantCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AppLocalState").append(')')
    }
}
