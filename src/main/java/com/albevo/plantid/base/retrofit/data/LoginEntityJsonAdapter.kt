/*
 * Reads and writes LoginEntity JSON with eight fields, all of which have constructor defaults.
 * fromJson reads each known key through a shared String or Boolean adapter and clears that field's
 * bit in mask0. When all eight keys were seen, it calls the constructor directly. Otherwise it
 * calls the defaults constructor by reflection, which fills in default values for the fields whose
 * bits are still set. That constructor is cached in constructorRef after first use, and toJson
 * always writes all eight fields.
 */
package com.albevo.plantid.base.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

// Moshi codegen adapter for [LoginEntity].
@Suppress("DEPRECATION", "CONFLICTING_OVERLOADS")
class LoginEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "deviceId", "platform",
      "refreshToken", "uid", "updateTime", "vip", "vipEndTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "vip")

  /**
   * Volatile, so a constructor looked up on one thread is seen by others; two threads may both do
   * the lookup, which only repeats the same work.
   */
  @Volatile
  private var constructorRef: Constructor<LoginEntity>? = null

  override fun toString(): String = buildString(22 + 11) {
      append("GeneratedJsonAdapter(").append("LoginEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): LoginEntity {
      var accessToken1: String? = null
      var deviceId1: String? = null
      var platform1: String? = null
      var refreshToken1: String? = null
      var uid1: String? = null
      var updateTime1: String? = null
      // Starts as false, not null, because newInstance would reject null for the primitive boolean
      // parameter. If vip is absent, its bit stays set and the constructor uses the default
      // anyway.
      var vip1: Boolean? = false
      var vipEndTime1: String? = null
      // Bit i stands for parameter i in options order. The value -1 has all bits set, and each key
      // that is read clears its bit with a mask in which only that bit is zero.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  accessToken1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
                      "accessToken", reader)
                  mask0 = mask0 and 0xfffffffe.toInt()}
              1 -> {
                  deviceId1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId",
                      reader)
                  mask0 = mask0 and 0xfffffffd.toInt()}
              2 -> {
                  platform1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform",
                      reader)
                  mask0 = mask0 and 0xfffffffb.toInt()}
              3 -> {
                  refreshToken1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
                      "refreshToken", reader)
                  mask0 = mask0 and 0xfffffff7.toInt()}
              4 -> {
                  uid1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                  mask0 = mask0 and 0xffffffef.toInt()}
              5 -> {
                  updateTime1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
                      "updateTime", reader)
                  mask0 = mask0 and 0xffffffdf.toInt()}
              6 -> {
                  vip1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vip", "vip", reader)
                  mask0 = mask0 and 0xffffffbf.toInt()}
              7 -> {
                  vipEndTime1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipEndTime",
                      "vipEndTime", reader)
                  mask0 = mask0 and 0xffffff7f.toInt()}
          }
      }
      reader.endObject()
      // Equals 0xffffff00 only when the low eight bits, one per field, are all cleared, meaning
      // every key was present. For example, JSON with only accessToken and vip leaves mask0 at
      // 0xffffffbe, so the reflective branch runs.
      if (mask0 == 0xffffff00.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          @Suppress("UNCHECKED_CAST")
          return LoginEntity(
                  accessToken = accessToken1 as String,
                  deviceId = deviceId1 as String,
                  platform = platform1 as String,
                  refreshToken = refreshToken1 as String,
                  uid = uid1 as String,
                  updateTime = updateTime1 as String,
                  vip = vip1 as Boolean,
                  vipEndTime = vipEndTime1 as String
              )
      } else {
          // Reflectively invoke the synthetic defaults constructor
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<LoginEntity> = this.constructorRef ?:
              LoginEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // Arguments follow parameter order, then mask0, whose set bits select defaults, then
          // null for the marker parameter. Null strings for absent fields are accepted because
          // their bits are set.
          return localConstructor.newInstance(
              accessToken1,
              deviceId1,
              platform1,
              refreshToken1,
              uid1,
              updateTime1,
              vip1,
              vipEndTime1,
              mask0,
              null
              )
      }
  }

  override fun toJson(writer: JsonWriter, value_: LoginEntity?) {
      value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      writer.name("accessToken")
      stringAdapter.toJson(writer, value_.accessToken)
      writer.name("deviceId")
      stringAdapter.toJson(writer, value_.deviceId)
      writer.name("platform")
      stringAdapter.toJson(writer, value_.platform)
      writer.name("refreshToken")
      stringAdapter.toJson(writer, value_.refreshToken)
      writer.name("uid")
      stringAdapter.toJson(writer, value_.uid)
      writer.name("updateTime")
      stringAdapter.toJson(writer, value_.updateTime)
      // vip is written as a JSON boolean; the computed isVipValid is not written.
      writer.name("vip")
      booleanAdapter.toJson(writer, value_.vip)
      writer.name("vipEndTime")
      stringAdapter.toJson(writer, value_.vipEndTime)
      writer.endObject()
  }
}
