/*
 * Converts Diagnose objects to and from JSON with Moshi, reading and writing fifteen named
 * properties. Reading matches each key against a fixed Options table and hands the value to a
 * typed sub-adapter. It also records in a bit mask which properties with constructor defaults were
 * seen. When all of them were present it calls the Diagnose constructor directly. Otherwise it
 * finds, caches and invokes the synthetic defaults constructor by reflection, so absent properties
 * fall back to their declared defaults. Writing emits the properties in a fixed order through the
 * same sub-adapters.
 */
package com.albevo.plantid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DiagnoseJsonAdapter(moshi: Moshi) : JsonAdapter<Diagnose>() {
  /**
   * Order matters: selectName returns the index into this list, and the when branches in fromJson
   * are keyed by those indices, so adding or reordering names means updating both together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "desc",
      "images", "intro", "symptoms", "solutions", "prevention", "createdAt", "seasonCares",
      "plantCode", "plantId", "diagnosticType", "taskId", "water")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Also used for prevention, which has the same List<String> type.
   */
  private val imagesAdapter: JsonAdapter<List<String>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "images")

  /**
   * Same element type as imagesAdapter, but typed nullable so a JSON null for symptoms is kept
   * rather than rejected.
   */
  private val symptomsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "symptoms")

  private val seasonCaresAdapter: JsonAdapter<com.albevo.plantid.base.retrofit.data.PlantSeasonCare> =
      moshi.adapter(com.albevo.plantid.base.retrofit.data.PlantSeasonCare::class.java, emptySet(),
          "seasonCares")

  private val diagnosticTypeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "diagnosticType")

  /**
   * Filled on the first read that needs the defaults constructor; concurrent first reads may each
   * do the lookup, which only repeats the reflection.
   */
  @Volatile
  private var constructorCache: Constructor<Diagnose>? = null

  override fun fromJson(reader: JsonReader): Diagnose {
    // Primitive-backed fields (id, plantId, diagnosticType) start at zero instead of null so the
    // reflective path can pass a value when the key is absent; the constructor ignores it because
    // that parameter's mask bit is still set.
    var id: Long? = 0
    var name: String? = null
    var desc: String? = null
    var images: List<String>? = null
    var intro: String? = null
    var symptoms: List<String>? = null
    var solutions: String? = null
    var prevention: List<String>? = null
    var createdAt: String? = null
    var seasonCares: com.albevo.plantid.base.retrofit.data.PlantSeasonCare? = null
    var plantCode: String? = null
    var plantId: Long? = 0
    var diagnosticType: Int? = 0
    var taskId: String? = null
    var water: String? = null
    // Bit i stands for constructor parameter i; all bits start set, and a bit is cleared when its
    // defaulted property is read. Only bits 0, 4, 5, 6, 8, 10, 11, 12, 13 and 14 are ever cleared,
    // so with all ten read the mask is 0xffff828e.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = longAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          mask0 = mask0 and (1.inv() as Int)
        }
        // Properties without a default, such as name, leave the mask alone; a JSON null fails here
        // at once, while a missing key fails later through missingProperty.
        1 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        2 -> desc = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("desc", "desc", reader)
        3 -> images = imagesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("images", "images", reader)
        4 -> {
          intro = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("intro", "intro", reader)
          mask0 = mask0 and (0x10.inv() as Int)
        }
        5 -> {
          // No null check: symptoms may legitimately be null.
          symptoms = symptomsAdapter.fromJson(reader)
          mask0 = mask0 and (0x20.inv() as Int)
        }
        6 -> {
          solutions = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("solutions", "solutions", reader)
          mask0 = mask0 and (0x40.inv() as Int)
        }
        7 -> prevention = imagesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("prevention", "prevention", reader)
        8 -> {
          createdAt = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("createdAt", "createdAt", reader)
          mask0 = mask0 and (0x100.inv() as Int)
        }
        9 -> seasonCares = seasonCaresAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("seasonCares", "seasonCares", reader)
        10 -> {
          plantCode = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("plantCode", "plantCode", reader)
          mask0 = mask0 and (0x400.inv() as Int)
        }
        11 -> {
          plantId = longAdapter.fromJson(reader)
          if (plantId == null) {
            throw Util.unexpectedNull("plantId", "plantId", reader)
          }
          mask0 = mask0 and (0x800.inv() as Int)
        }
        12 -> {
          diagnosticType = diagnosticTypeAdapter.fromJson(reader)
          if (diagnosticType == null) {
            throw Util.unexpectedNull("diagnosticType",
                "diagnosticType", reader)
          }
          mask0 = mask0 and (0x1000.inv() as Int)
        }
        13 -> {
          taskId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("taskId", "taskId", reader)
          mask0 = mask0 and (0x2000.inv() as Int)
        }
        14 -> {
          water = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("water", "water", reader)
          mask0 = mask0 and (0x4000.inv() as Int)
        }
      }
    }
    reader.endObject()
    // Every property with a default value was present, so the primary constructor can be used
    return if (mask0 == 0xffff828e.toInt()) {
      Diagnose(
        id = id!!,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
        images = images ?: throw Util.missingProperty("images", "images", reader),
        intro = intro!!,
        symptoms = symptoms,
        solutions = solutions!!,
        prevention = prevention ?: throw Util.missingProperty("prevention", "prevention", reader),
        createdAt = createdAt!!,
        seasonCares = seasonCares ?: throw Util.missingProperty("seasonCares", "seasonCares", reader),
        plantCode = plantCode!!,
        plantId = plantId!!,
        diagnosticType = diagnosticType!!,
        taskId = taskId!!,
        water = water!!
      )
    } else {
      // Example: JSON without water leaves bit 14 set, so mask0 differs from 0xffff828e and this
      // path runs, letting Diagnose supply its default for water.
      val localConstructor = this.constructorCache
      if (localConstructor == null) {
        // The types mirror the primary constructor's parameters, followed by an int for the mask
        // and the marker type that picks out the synthetic defaults constructor; any mismatch
        // makes getDeclaredConstructor throw NoSuchMethodException on first use.
        val cacheValue = Diagnose::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            String::class.java, String::class.java, List::class.java, String::class.java,
            List::class.java, String::class.java, List::class.java, String::class.java,
            com.albevo.plantid.base.retrofit.data.PlantSeasonCare::class.java, String::class.java, Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)!!
        this.constructorCache = cacheValue
        cacheValue
      } else {
        localConstructor
      }.newInstance(
        id,
        name ?: throw Util.missingProperty("name", "name", reader),
        desc ?: throw Util.missingProperty("desc", "desc", reader),
        images ?: throw Util.missingProperty("images", "images", reader),
        intro,
        symptoms,
        solutions,
        prevention ?: throw Util.missingProperty("prevention", "prevention", reader),
        createdAt,
        seasonCares ?: throw Util.missingProperty("seasonCares", "seasonCares", reader),
        plantCode,
        plantId,
        diagnosticType,
        taskId,
        water,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Diagnose?) {
    // A null Diagnose is rejected here instead of being written as JSON null.
    if (value == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as the options table, each through the adapter used to read
    // it.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)
    writer.name("images")
    imagesAdapter.toJson(writer, value.images)
    writer.name("intro")
    stringAdapter.toJson(writer, value.intro)
    writer.name("symptoms")
    symptomsAdapter.toJson(writer, value.symptoms)
    writer.name("solutions")
    stringAdapter.toJson(writer, value.solutions)
    writer.name("prevention")
    imagesAdapter.toJson(writer, value.prevention)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("seasonCares")
    seasonCaresAdapter.toJson(writer, value.seasonCares)
    writer.name("plantCode")
    stringAdapter.toJson(writer, value.plantCode)
    writer.name("plantId")
    longAdapter.toJson(writer, value.plantId)
    writer.name("diagnosticType")
    diagnosticTypeAdapter.toJson(writer, value.diagnosticType)
    writer.name("taskId")
    stringAdapter.toJson(writer, value.taskId)
    writer.name("water")
    stringAdapter.toJson(writer, value.water)
    writer.endObject()
  }

  /**
   * A capacity of 30 exactly fits the fixed label.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(Diagnose)") }
}
