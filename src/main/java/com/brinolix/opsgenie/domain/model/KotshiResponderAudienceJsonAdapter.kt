/*
 * Converts ResponderAudience to and from a JSON object holding two string lists. Each list is
 * handed to an adapter that is obtained from Moshi once, at construction. While reading, fromJson
 * records whether each list came back non-null. When both did, it calls the primary constructor;
 * otherwise it calls Kotlin's default-argument constructor through reflection, so that any missing
 * list takes its declared default.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiResponderAudienceJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ResponderAudience>("KotshiJsonAdapter(ResponderAudience)") {
  /**
   * Looked up on first use and then reused; it is volatile so other threads see the cached value,
   * and if two threads race they only repeat the same lookup.
   */
  @Volatile private var defaultConstructor: Constructor<ResponderAudience>? = null
  private val teamIdsAdapter: JsonAdapter<List<String?>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "teamIds")

  private val userIdsAdapter: JsonAdapter<List<String?>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "userIds")

  private val options: JsonReader.Options = JsonReader.Options.of("teamIds", "userIds")

  override fun toJson(writer: JsonWriter, value: ResponderAudience?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("teamIds")
    teamIdsAdapter.toJson(writer, value.teamIds)
    writer.name("userIds")
    userIdsAdapter.toJson(writer, value.userIds)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ResponderAudience? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<ResponderAudience>()
    }

    reader.beginObject()
    var teamIds: List<String?>? = null
    var teamIdsSet = false
    var userIds: List<String?>? = null
    var userIdsSet = false

    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The Set flag turns true only for a non-null result, so a null list falls back to the
          // default just like an absent key.
          teamIds = teamIdsAdapter.fromJson(reader)
          if (teamIds != null) {
            teamIdsSet = true
          }
        }
        1 -> {
          userIds = userIdsAdapter.fromJson(reader)
          if (userIds != null) {
            userIdsSet = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    val _result = if (teamIdsSet && userIdsSet) {
      ResponderAudience(teamIds = teamIds!!, userIds = userIds!!)
    } else {
      // Missing properties fall back to their defaults through the synthetic constructor.
      var localConstructor = defaultConstructor
      if (localConstructor == null) {
        // The parameters are the two lists, then the int bitmask that marks which arguments were
        // defaulted, then the marker type that tells this synthetic constructor apart from the
        // public one.
        localConstructor = ResponderAudience::class.java.getDeclaredConstructor(kotlin.collections.List::class.java, kotlin.collections.List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
        defaultConstructor = localConstructor
      }
      // Bit 0 marks teamIds as defaulted and bit 1 marks userIds; for example, only teamIds
      // present gives 0 or 2 = 2, and neither present gives 3. This branch never sees 0.
      val _mask0 = (if (teamIdsSet) 0 else 1 shl 0) or (if (userIdsSet) 0 else 1 shl 1)
      // An argument whose bit is set is ignored in favour of its default, so passing null there is
      // harmless; the trailing null fills the marker slot.
      localConstructor.newInstance(teamIds, userIds, _mask0, null)
    }

    return _result
  }
}
