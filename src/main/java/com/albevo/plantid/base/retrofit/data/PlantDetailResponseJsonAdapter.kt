/*
 * Converts a PlantDetailResponse to and from a JSON object with Moshi. Reading puts each known
 * name into its own local, records in a bit mask which of the four defaulted properties appeared,
 * and then builds the object either through the normal constructor or reflectively through the
 * Kotlin defaults constructor, which is cached in constructorRef. Writing emits all 23 names in a
 * fixed order. The adapters made in the constructor are shared by every field of the same type, so
 * stringAdapter serves all the non-null string properties.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PlantDetailResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlantDetailResponse>() {
  /**
   * The position of each name here is the case number that selectName returns in fromJson. Adding
   * or reordering a name means renumbering the when branches and the mask bits too; for example
   * "pests" is at index 12, which is why its branch clears bit 0x1000.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cares", "careVideos",
      "caresOutdoor", "climate",
      "commonDiseases", "generalInformation", "images", "invitation", "isPoisonous", "isWeed",
      "latinName", "name", "pests", "plantCode", "seasonCares", "toxicParts", "toxin", "coverUrl",
      "weedInfo", "caresHarvest", "faq", "id", "location")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cares")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "isPoisonous")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "toxicParts")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java,
      emptySet(), "location")

  /**
   * Holds the reflective defaults constructor once it has been looked up, so the lookup runs at
   * most once per stored value. Volatile makes a value stored by one thread visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<PlantDetailResponse>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(PlantDetailResponse)"

  /**
   * Required properties throw missingProperty if they are absent and unexpectedNull if they are
   * given as JSON null. toxicParts, weedInfo, faq, id and location stay null when absent.
   * generalInformation, pests, toxin and coverUrl take the class defaults when absent.
   */
  public override fun fromJson(reader: JsonReader): PlantDetailResponse {
    reader.beginObject()
    var cares: String? = null
    var careVideos: String? = null
    var caresOutdoor: String? = null
    var climate: String? = null
    var commonDiseases: String? = null
    var generalInformation: String? = null
    var images: String? = null
    var invitation: String? = null
    var isPoisonous: Int? = null
    var isWeed: Int? = null
    var latinName: String? = null
    var name: String? = null
    var pests: String? = null
    var plantCode: String? = null
    var seasonCares: String? = null
    var toxicParts: String? = null
    var toxin: String? = null
    var coverUrl: String? = null
    var weedInfo: String? = null
    var caresHarvest: String? = null
    var faq: String? = null
    var id: Long? = null
    var location: Location? = null
    // All 32 bits start set. Each defaulted property clears the bit at its own options index when
    // it is read, so a bit that is still set means "use the default" for that parameter.
    var mask0 = -1
    while (reader.hasNext()) {
      // Names that are not in options return -1 and are skipped together with their value, so
      // extra fields in the response are ignored without an error.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> cares = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cares", "cares",
            reader)
        1 -> careVideos = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("careVideos",
            "careVideos", reader)
        2 -> caresOutdoor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "caresOutdoor", "caresOutdoor", reader)
        3 -> climate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("climate",
            "climate", reader)
        4 -> commonDiseases = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "commonDiseases", "commonDiseases", reader)
        5 -> {
          generalInformation = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("generalInformation", "generalInformation", reader)
          // 0x20 is bit 5, which matches generalInformation's index 5 in options.
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> images = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images",
            "images", reader)
        7 -> invitation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invitation",
            "invitation", reader)
        8 -> isPoisonous = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPoisonous",
            "isPoisonous", reader)
        9 -> isWeed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isWeed", "isWeed",
            reader)
        10 -> latinName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latinName",
            "latinName", reader)
        11 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        12 -> {
          pests = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pests", "pests",
              reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> plantCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plantCode",
            "plantCode", reader)
        14 -> seasonCares = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "seasonCares", "seasonCares", reader)
        // This uses the nullable adapter, so an explicit JSON null is accepted and kept as null
        // rather than throwing.
        15 -> toxicParts = nullableStringAdapter.fromJson(reader)
        16 -> {
          toxin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toxin", "toxin",
              reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          coverUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverUrl",
              "coverUrl", reader)
          mask0 = mask0 and 0x00020000.inv()
        }
        18 -> weedInfo = nullableStringAdapter.fromJson(reader)
        19 -> caresHarvest = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "caresHarvest", "caresHarvest", reader)
        20 -> faq = nullableStringAdapter.fromJson(reader)
        21 -> id = nullableLongAdapter.fromJson(reader)
        22 -> location = locationAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffcefdf is -1 with 0x20, 0x1000, 0x10000 and 0x20000 cleared, meaning all four defaulted
    // properties were read. That is why the "as String" casts below cannot fail. If only
    // generalInformation and coverUrl arrived, mask0 would be 0xfffdffdf, and the reflective
    // branch would fill in the defaults for pests and toxin.
    if (mask0 == 0xfffcefdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PlantDetailResponse(
          cares = cares ?: throw Util.missingProperty("cares", "cares", reader),
          careVideos = careVideos ?: throw Util.missingProperty("careVideos", "careVideos", reader),
          caresOutdoor = caresOutdoor ?: throw Util.missingProperty("caresOutdoor", "caresOutdoor",
              reader),
          climate = climate ?: throw Util.missingProperty("climate", "climate", reader),
          commonDiseases = commonDiseases ?: throw Util.missingProperty("commonDiseases",
              "commonDiseases", reader),
          generalInformation = generalInformation as String,
          images = images ?: throw Util.missingProperty("images", "images", reader),
          invitation = invitation ?: throw Util.missingProperty("invitation", "invitation", reader),
          isPoisonous = isPoisonous ?: throw Util.missingProperty("isPoisonous", "isPoisonous",
              reader),
          isWeed = isWeed ?: throw Util.missingProperty("isWeed", "isWeed", reader),
          latinName = latinName ?: throw Util.missingProperty("latinName", "latinName", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          pests = pests as String,
          plantCode = plantCode ?: throw Util.missingProperty("plantCode", "plantCode", reader),
          seasonCares = seasonCares ?: throw Util.missingProperty("seasonCares", "seasonCares",
              reader),
          toxicParts = toxicParts,
          toxin = toxin as String,
          coverUrl = coverUrl as String,
          weedInfo = weedInfo,
          caresHarvest = caresHarvest ?: throw Util.missingProperty("caresHarvest", "caresHarvest",
              reader),
          faq = faq,
          id = id,
          location = location
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PlantDetailResponse> = this.constructorRef ?:
          PlantDetailResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Long::class.javaObjectType, Location::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The parameter types listed above must match the primary constructor's order, followed by
        // the trailing Int mask and the marker. If they drift from the class,
        // getDeclaredConstructor throws NoSuchMethodException.
        this.constructorRef = it
      }
      // Arguments follow the constructor order. Defaulted properties that were absent are passed
      // as null, and mask0 tells the constructor to replace them with their defaults. The final
      // null fills the marker parameter.
      return localConstructor.newInstance(
          cares ?: throw Util.missingProperty("cares", "cares", reader),
          careVideos ?: throw Util.missingProperty("careVideos", "careVideos", reader),
          caresOutdoor ?: throw Util.missingProperty("caresOutdoor", "caresOutdoor", reader),
          climate ?: throw Util.missingProperty("climate", "climate", reader),
          commonDiseases ?: throw Util.missingProperty("commonDiseases", "commonDiseases", reader),
          generalInformation,
          images ?: throw Util.missingProperty("images", "images", reader),
          invitation ?: throw Util.missingProperty("invitation", "invitation", reader),
          isPoisonous ?: throw Util.missingProperty("isPoisonous", "isPoisonous", reader),
          isWeed ?: throw Util.missingProperty("isWeed", "isWeed", reader),
          latinName ?: throw Util.missingProperty("latinName", "latinName", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          pests,
          plantCode ?: throw Util.missingProperty("plantCode", "plantCode", reader),
          seasonCares ?: throw Util.missingProperty("seasonCares", "seasonCares", reader),
          toxicParts,
          toxin,
          coverUrl,
          weedInfo,
          caresHarvest ?: throw Util.missingProperty("caresHarvest", "caresHarvest", reader),
          faq,
          id,
          location,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property, whether or not it has a value. Nullable properties go through the
   * nullable adapters, so the output keeps the same 23 names that fromJson reads.
   */
  public override fun toJson(writer: JsonWriter, value_: PlantDetailResponse?) {
    // The value must be non-null. Callers who need to write null wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cares")
    stringAdapter.toJson(writer, value_.cares)
    writer.name("careVideos")
    stringAdapter.toJson(writer, value_.careVideos)
    writer.name("caresOutdoor")
    stringAdapter.toJson(writer, value_.caresOutdoor)
    writer.name("climate")
    stringAdapter.toJson(writer, value_.climate)
    writer.name("commonDiseases")
    stringAdapter.toJson(writer, value_.commonDiseases)
    writer.name("generalInformation")
    stringAdapter.toJson(writer, value_.generalInformation)
    writer.name("images")
    stringAdapter.toJson(writer, value_.images)
    writer.name("invitation")
    stringAdapter.toJson(writer, value_.invitation)
    writer.name("isPoisonous")
    intAdapter.toJson(writer, value_.isPoisonous)
    writer.name("isWeed")
    intAdapter.toJson(writer, value_.isWeed)
    writer.name("latinName")
    stringAdapter.toJson(writer, value_.latinName)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("pests")
    stringAdapter.toJson(writer, value_.pests)
    writer.name("plantCode")
    stringAdapter.toJson(writer, value_.plantCode)
    writer.name("seasonCares")
    stringAdapter.toJson(writer, value_.seasonCares)
    writer.name("toxicParts")
    nullableStringAdapter.toJson(writer, value_.toxicParts)
    writer.name("toxin")
    stringAdapter.toJson(writer, value_.toxin)
    writer.name("coverUrl")
    stringAdapter.toJson(writer, value_.coverUrl)
    writer.name("weedInfo")
    nullableStringAdapter.toJson(writer, value_.weedInfo)
    writer.name("caresHarvest")
    stringAdapter.toJson(writer, value_.caresHarvest)
    writer.name("faq")
    nullableStringAdapter.toJson(writer, value_.faq)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }
}
