/*
 * Maps DeleteMyPlantRequest to and from a JSON object with five keys, two longs and three strings.
 * fromJson fills one nullable local per key while walking the object, then checks them in
 * declaration order after endObject, so the error names the earliest absent key in that order.
 * toJson writes all five keys in the same fixed order, reusing one adapter per value type.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteMyPlantRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeleteMyPlantRequest>() {
  /**
   * Index order here must match the when branches in fromJson: 0 id, 1 plantId, 2 spaceCode, 3
   * spaceName, 4 remark.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "plantId", "spaceCode",
      "spaceName", "remark")
  /**
   * One adapter serves both id and plantId; the string adapter below likewise serves all three
   * string keys.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "id")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "spaceCode")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DeleteMyPlantRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): DeleteMyPlantRequest {
    var id: Long? = null
    var plantId: Long? = null
    var spaceCode: String? = null
    var spaceName: String? = null
    var remark: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins; an explicit JSON
      // null for any key throws at once instead of being treated as absent.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> plantId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plantId",
            "plantId", reader)
        2 -> spaceCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spaceCode",
            "spaceCode", reader)
        3 -> spaceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spaceName",
            "spaceName", reader)
        4 -> remark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remark",
            "remark", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (plantId == null) {
      throw Util.missingProperty("plantId", "plantId", reader)
    }
    // Example: for {"id":1,"plantId":2} the id and plantId checks pass and this one throws, so
    // spaceName and remark are never reported.
    if (spaceCode == null) {
      throw Util.missingProperty("spaceCode", "spaceCode", reader)
    }
    if (spaceName == null) {
      throw Util.missingProperty("spaceName", "spaceName", reader)
    }
    if (remark == null) {
      throw Util.missingProperty("remark", "remark", reader)
    }
    return DeleteMyPlantRequest(
      id = id,
      plantId = plantId,
      spaceCode = spaceCode,
      spaceName = spaceName,
      remark = remark,
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteMyPlantRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("plantId")
    longAdapter.toJson(writer, value_.plantId)
    writer.name("spaceCode")
    stringAdapter.toJson(writer, value_.spaceCode)
    writer.name("spaceName")
    stringAdapter.toJson(writer, value_.spaceName)
    writer.name("remark")
    stringAdapter.toJson(writer, value_.remark)
    writer.endObject()
  }
}
