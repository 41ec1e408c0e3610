/*
 * Reads and writes DiagnoseUpdateRequest, whose status and correctly fields have null defaults.
 * fromJson records in a bit mask which of those two keys were present; when both were, it calls
 * the constructor directly, otherwise it calls the Kotlin defaults constructor through reflection
 * and caches it in constructorRef. toJson writes all three keys every time.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DiagnoseUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DiagnoseUpdateRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "correctly")
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "id")
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "status")

  /**
   * Filled after the first reflective lookup; concurrent callers may each do the lookup once, but
   * each gets an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<DiagnoseUpdateRequest>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DiagnoseUpdateRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): DiagnoseUpdateRequest {
    var id: Long? = null
    var status: Int? = null
    var correctly: Int? = null
    // Starts with every bit set; bit 1 is cleared when status is read and bit 2 when correctly is
    // read, and a bit still set tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          // Unlike id, a JSON null here is accepted and stored, and it still counts as present in
          // the mask.
          status = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          correctly = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with both keys present, -1 with bits 1 and 2 cleared is 0xfffffff9; with only
    // status present the mask stays 0xfffffffd and the reflective path supplies the default for
    // correctly.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DiagnoseUpdateRequest(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        status = status,
        correctly = correctly,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DiagnoseUpdateRequest> = this.constructorRef ?:
          DiagnoseUpdateRequest::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        status,
        correctly,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DiagnoseUpdateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("status")
    integerAdapter.toJson(writer, value_.status)
    writer.name("correctly")
    integerAdapter.toJson(writer, value_.correctly)
    writer.endObject()
  }
}
