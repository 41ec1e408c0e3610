/*
 * Converts AddPlantRequest to and from a JSON object with keys plantId, spaceCode, spaceName and
 * imageUrl. fromJson reads keys in any order, skips unknown ones, and notes in a bitmask whether
 * imageUrl was seen. It then calls the primary constructor if imageUrl was seen, or else Kotlin's
 * synthetic defaults constructor, which is looked up once by reflection and cached. toJson writes
 * all four keys.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * 添加植物请求
 */
class AddPlantRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddPlantRequest>() {
  /**
   * selectName returns a key's position in this list (0 for plantId through 3 for imageUrl), or -1
   * for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plantId", "spaceCode",
      "spaceName", "imageUrl")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "plantId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "spaceCode")

  @Volatile
  private var constructorRef: Constructor<AddPlantRequest>? = null

  override fun fromJson(reader: JsonReader): AddPlantRequest {
    var plantId: Long? = null
    var spaceCode: String? = null
    var spaceName: String? = null
      var imageUrl: String? = null
    // Each set bit asks the defaults constructor to use that parameter's default; only bit 3, for
    // imageUrl, is ever cleared.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here for every field, imageUrl included, instead of taking
          // a default; a repeated key keeps its last value.
          plantId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plantId", "plantId",
              reader)
        }
        1 -> {
          spaceCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spaceCode",
              "spaceCode",
              reader)
        }
        2 -> {
          spaceName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("spaceName", "spaceName",
              reader)
        }
        3 -> {
            imageUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("imageUrl", "imageUrl",
                reader)
            mask0 = mask0 and 0x00000008.inv()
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
    if (mask0 == 0xfffffff7.toInt()) {
        return AddPlantRequest(
            plantId = plantId ?: throw Util.missingProperty("plantId", "plantId", reader),
            spaceCode = spaceCode ?: throw Util.missingProperty("spaceCode", "spaceCode", reader),
            spaceName = spaceName ?: throw Util.missingProperty("spaceName", "spaceName", reader),
            imageUrl = imageUrl as String
        )
    }

    val localConstructor: Constructor<AddPlantRequest> = this.constructorRef ?:
            AddPlantRequest::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                String::class.java, String::class.java,String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Example: {"plantId":1,"spaceCode":"a","spaceName":"b"} leaves mask0 at -1, so null is passed
    // for imageUrl and the constructor fills in ""; missing required keys still throw
    // missingProperty.
    return localConstructor.newInstance(
        plantId ?: throw Util.missingProperty("plantId", "plantId", reader),
        spaceCode ?: throw Util.missingProperty("spaceCode", "spaceCode", reader),
        spaceName ?: throw Util.missingProperty("spaceName", "spaceName", reader),
        imageUrl,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddPlantRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plantId")
    longAdapter.toJson(writer, value_.plantId)
    writer.name("spaceCode")
    stringAdapter.toJson(writer, value_.spaceCode)
    writer.name("spaceName")
    stringAdapter.toJson(writer, value_.spaceName)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AddPlantRequest)"
}
