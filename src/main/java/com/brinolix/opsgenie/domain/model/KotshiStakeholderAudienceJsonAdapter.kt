/*
 * Maps StakeholderAudience to a JSON object holding one list, stakeholderIds, which is read and
 * written by a List<String> adapter from Moshi. fromJson uses bit 0 of a mask to record whether a
 * non-null list was read. If one was, it calls the constructor directly; otherwise it calls the
 * synthetic defaulting constructor through reflection so the parameter takes its declared default.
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

class KotshiStakeholderAudienceJsonAdapter(moshi: Moshi) : NamedJsonAdapter<StakeholderAudience>("KotshiJsonAdapter(StakeholderAudience)") {
  private val stakeholderIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "stakeholderIds")

  private val options: JsonReader.Options = JsonReader.Options.of("stakeholderIds")

  @Volatile
  private var defaultConstructor: Constructor<StakeholderAudience>? = null

  override fun toJson(writer: JsonWriter, value: StakeholderAudience?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("stakeholderIds")
    stakeholderIdsAdapter.toJson(writer, value.stakeholderIds)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): StakeholderAudience? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<StakeholderAudience>()
    }
    var stakeholderIds: List<String>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          stakeholderIds = this.stakeholderIdsAdapter.fromJson(reader)
          // A null list leaves the parameter to its default value
          if (stakeholderIds != null) {
            mask0 = mask0 and -2
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 is -1 with only bit 0 cleared, meaning a non-null list was read, which is what the
    // non-null assertion below relies on.
    if (mask0 == -2) {
      return StakeholderAudience(
          stakeholderIds = stakeholderIds!!
      )
    } else {
      var localConstructor: Constructor<StakeholderAudience>? = this.defaultConstructor
      if (localConstructor == null) {
        // The parameters are the list, the int mask and the DefaultConstructorMarker. In this
        // branch the mask is still -1, which tells the constructor to use the default for
        // stakeholderIds.
        localConstructor = StakeholderAudience::class.java.getDeclaredConstructor(List::class.java, Integer.TYPE, DefaultConstructorMarker::class.java).also { this.defaultConstructor = it }
      }
      return localConstructor.newInstance(
          stakeholderIds,
          mask0,
          null)
    }
  }
}
