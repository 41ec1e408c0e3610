/*
 * Converts ApiResponse<T> to and from JSON for one concrete T, handing the data field to an
 * adapter for that type. fromJson reads keys in any order, skips unknown ones, and records in a
 * bitmask which defaulted fields were present. It uses the primary constructor when all four were
 * present, and otherwise a defaults constructor found by reflection and cached. Because data is
 * nullable, no key is required.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ApiResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<ApiResponse<T>>() {
  init {
    // types holds the type arguments for T; exactly one is accepted, and types[0] selects the data
    // adapter.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data", "code", "action",
      "message", "extraData")


  private val dataAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "action")

  @Volatile
  private var constructorRef: Constructor<ApiResponse<T>>? = null

  override fun fromJson(reader: JsonReader): ApiResponse<T> {
    // data has no default and no bit in mask0; a missing or null data key leaves it null.
    var data: T? = null
    var code: kotlin.Int? = null
    var action: kotlin.String? = null
    var message: kotlin.String? = null
    var extraData: kotlin.String? = null
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = dataAdapter.fromJson(reader)
        }
        1 -> {
          // A JSON null here stores null, not the default 0, so isSuccess is false; only an absent
          // code key yields 0.
          code = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          action = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          extraData = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted parameters were read, so the primary constructor can be used
    if (mask0 == 0xffffffe1.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return ApiResponse(
          data = data as T,
          code = code,
          action = action,
          message = message,
          extraData = extraData
      )
    }

    // T is erased, so the data parameter is looked up as Any and code as the boxed Integer.
    // Example: {"data":5,"code":0} clears only bit 1, giving 0xfffffffd, so this path runs and
    // action, message and extraData take their null defaults.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ApiResponse<T>> = this.constructorRef ?:
        (ApiResponse::class.java.getDeclaredConstructor(Any::class.java, Int::class.javaObjectType,
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<ApiResponse<T>>)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
        data,
        code,
        action,
        message,
        extraData,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("code")
    integerAdapter.toJson(writer, value_.code)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("extraData")
    stringAdapter.toJson(writer, value_.extraData)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiResponse)"
}
