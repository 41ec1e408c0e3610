/*
 * Converts AddPlantSpaceResponse to and from a JSON object with keys id, uid, code and name.
 * fromJson collects values into nullable locals in any key order, skips unknown keys, and builds
 * the response once the object is closed. None of the four fields has a default, so no mask or
 * reflective constructor is needed. toJson writes all four keys.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 添加植物空间响应
 */
class AddPlantSpaceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddPlantSpaceResponse>() {
  /**
   * selectName returns a key's position in this list, from 0 for id through 3 for name, or -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uid", "code", "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  override fun fromJson(reader: JsonReader): AddPlantSpaceResponse {
    var id: Long? = null
    var uid: Long? = null
    var code: String? = null
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once with unexpectedNull; a repeated key keeps its last value.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        2 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails with missingProperty, checked in the order id, uid, code,
    // name.
    return AddPlantSpaceResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddPlantSpaceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("uid")
    longAdapter.toJson(writer, value_.uid)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AddPlantSpaceResponse)"
}
