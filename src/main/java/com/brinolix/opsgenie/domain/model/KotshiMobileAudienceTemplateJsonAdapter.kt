/*
 * Converts MobileAudienceTemplate to and from a JSON object with the keys "id",
 * "responderAudience" and "stakeholderAudience", and hands both audience values to adapters
 * obtained from the Moshi instance. Writing emits all three keys in a fixed order. Reading
 * collects each known key into a local and records in a bit mask which keys were supplied. When
 * all three were read it calls the primary constructor directly. Otherwise it calls Kotlin's
 * defaults-aware constructor, cached in a volatile field, so the class's own default values fill
 * the gaps.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.NamedJsonAdapter

class KotshiMobileAudienceTemplateJsonAdapter(moshi: Moshi) : NamedJsonAdapter<MobileAudienceTemplate>("KotshiJsonAdapter(MobileAudienceTemplate)") {
  private val responderAudienceAdapter: JsonAdapter<ResponderAudience> = moshi.adapter(ResponderAudience::class.java, setOf(), "responderAudience")

  private val stakeholderAudienceAdapter: JsonAdapter<StakeholderAudience> = moshi.adapter(StakeholderAudience::class.java, setOf(), "stakeholderAudience")

  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "responderAudience",
      "stakeholderAudience")

  /**
   * Looked up by reflection on the first read that needs defaults, then reused. Volatile makes a
   * write from one thread visible to others; two threads that race here both find the same
   * constructor, so either result works.
   */
  @Volatile
  private var constructorRef: Constructor<MobileAudienceTemplate>? = null

  override fun toJson(writer: JsonWriter, value: MobileAudienceTemplate?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("id")
    writer.value(value.id)
    writer.name("responderAudience")
    responderAudienceAdapter.toJson(writer, value.responderAudience)
    writer.name("stakeholderAudience")
    stakeholderAudienceAdapter.toJson(writer, value.stakeholderAudience)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): MobileAudienceTemplate? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<MobileAudienceTemplate>()
    }
    var id: String? = null
    var responderAudience: ResponderAudience? = null
    var stakeholderAudience: StakeholderAudience? = null
    // A cleared bit marks a property that was read; set bits fall back to constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            id = reader.nextString()
          }
          // Bit 0 is cleared even when the value was a JSON null that got skipped. So {"id":null}
          // passes an explicit null id to the constructor rather than letting the default apply.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Bit 1 is cleared only for a non-null result, so a null or absent responderAudience
          // leaves the bit set and the constructor default is used.
          responderAudience = responderAudienceAdapter.fromJson(reader)
          if (responderAudience != null) {
            mask0 = mask0 and 0xfffffffd.toInt()
          }
        }
        2 -> {
          stakeholderAudience = stakeholderAudienceAdapter.fromJson(reader)
          if (stakeholderAudience != null) {
            mask0 = mask0 and 0xfffffffb.toInt()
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
    // 0xfffffff8 means bits 0, 1 and 2 are all cleared, so every key was present and both
    // audiences are non-null, which makes the !! below unable to fail. For example, with only id
    // and responderAudience present the mask is 0xfffffffc and the default path runs.
    return if (mask0 == 0xfffffff8.toInt()) {
      MobileAudienceTemplate(
          id = id,
          responderAudience = responderAudience!!,
          stakeholderAudience = stakeholderAudience!!
      )

    } else {
      // The arguments are the three values, then the mask whose set bits tell the constructor
      // which parameters to replace with defaults, then null for the marker parameter.
      @Suppress("UNCHECKED_CAST")
      (constructorRef ?: MobileAudienceTemplate::class.java.getDeclaredConstructor(String::class.java, ResponderAudience::class.java, StakeholderAudience::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { constructorRef = it }).newInstance(
          id,
          responderAudience,
          stakeholderAudience,
          mask0,
          null)
    }
  }
}
