/*
 * Reads and writes LocalUser, whose eight properties are all nullable, so there is no
 * missing-field check; instead a bit mask records which JSON members appeared. When every member
 * appeared, the public constructor is called directly. Otherwise the Kotlin synthetic defaults
 * constructor is found by reflection, cached in a volatile field and given the mask, so absent
 * properties take their declared defaults. Members sent as null still count as present and are
 * passed as null rather than defaulted.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.NamedJsonAdapter

class KotshiLocalUserJsonAdapter(moshi: Moshi) : NamedJsonAdapter<LocalUser>("KotshiJsonAdapter(LocalUser)") {
  /**
   * Filled lazily on the first read that lacks some member; concurrent first reads may each
   * resolve it and store an equivalent constructor.
   */
  @Volatile
  private var defaultConstructor: Constructor<LocalUser>? = null
  private val userInformationAdapter: JsonAdapter<UserInformation?> = moshi.adapter(UserInformation::class.java, kotlin.collections.emptySet(), "userInformation")
  private val onCallAdapter: JsonAdapter<OnCall?> = moshi.adapter(OnCall::class.java, kotlin.collections.emptySet(), "onCall")
  private val muteAdapter: JsonAdapter<Mute?> = moshi.adapter(Mute::class.java, kotlin.collections.emptySet(), "mute")
  private val options = JsonReader.Options.of("deviceContactId", "accountName", "userName", "fullName", "customerId", "userInformation", "onCall", "mute")

  override fun toJson(writer: JsonWriter, value: LocalUser?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
        .name("deviceContactId").value(value.deviceContactId)
        .name("accountName").value(value.accountName)
        .name("userName").value(value.userName)
        .name("fullName").value(value.fullName)
        .name("customerId").value(value.customerId)
        .name("userInformation").apply { userInformationAdapter.toJson(this, value.userInformation) }
        .name("onCall").apply { onCallAdapter.toJson(this, value.onCall) }
        .name("mute").apply { muteAdapter.toJson(this, value.mute) }
        .endObject()
  }

  override fun fromJson(reader: JsonReader): LocalUser? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }

    var _deviceContactId: String? = null
    var _accountName: String? = null
    var _userName: String? = null
    var _fullName: String? = null
    var _customerId: String? = null
    var _userInformation: UserInformation? = null
    var _onCall: OnCall? = null
    var _mute: Mute? = null
    // A cleared bit marks a property present in the JSON; set bits keep the constructor default
    var _mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else _deviceContactId = reader.nextString()
          // The bit is cleared even when the value was null, so {"deviceContactId":null} passes
          // null to the constructor instead of the default.
          _mask = _mask and 0x1.inv()
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else _accountName = reader.nextString()
          _mask = _mask and 0x2.inv()
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else _userName = reader.nextString()
          _mask = _mask and 0x4.inv()
        }
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else _fullName = reader.nextString()
          _mask = _mask and 0x8.inv()
        }
        4 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else _customerId = reader.nextString()
          _mask = _mask and 0x10.inv()
        }
        5 -> {
          // Nested objects go to their own adapters, which receive a null token too, and the bit
          // is cleared either way.
          _userInformation = userInformationAdapter.fromJson(reader)
          _mask = _mask and 0x20.inv()
        }
        6 -> {
          _onCall = onCallAdapter.fromJson(reader)
          _mask = _mask and 0x40.inv()
        }
        7 -> {
          _mute = muteAdapter.fromJson(reader)
          _mask = _mask and 0x80.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // All eight properties present: call the constructor directly, otherwise use the synthetic defaults constructor
    return if (_mask == -256) {
      LocalUser(deviceContactId = _deviceContactId, accountName = _accountName, userName = _userName, fullName = _fullName, customerId = _customerId, userInformation = _userInformation, onCall = _onCall, mute = _mute)
    } else {
      // The signature is the eight properties, an int mask and a DefaultConstructorMarker, which
      // is the shape Kotlin gives a constructor with default arguments; getDeclaredConstructor
      // throws if LocalUser has no such constructor.
      val constructor = defaultConstructor ?: LocalUser::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          UserInformation::class.java, OnCall::class.java, Mute::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { defaultConstructor = it }
      // For example, with only userName and mute present the mask is -1 with 0x4 and 0x80 cleared,
      // which is -133, so the six bits still set tell the constructor to default those properties;
      // the trailing null fills the marker slot.
      constructor.newInstance(_deviceContactId, _accountName, _userName, _fullName, _customerId, _userInformation, _onCall, _mute, _mask, null)
    }
  }
}
