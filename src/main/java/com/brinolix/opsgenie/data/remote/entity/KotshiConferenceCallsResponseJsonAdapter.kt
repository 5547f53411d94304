/*
 * Converts ConferenceCallsResponse to and from a JSON object with one key, "conferenceCallSetups".
 * Its array is handled by a List<ConferenceCallSetup> adapter from the supplied Moshi. fromJson
 * reads the keys once, ignoring unknown ones. The response is built only if the list was present
 * and non-null, and otherwise a JsonDataException is thrown with the reader path.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

@Suppress("ClassName")
class KotshiConferenceCallsResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ConferenceCallsResponse>("KotshiJsonAdapter(ConferenceCallsResponse)") {
  /**
   * Obtained once at construction for List<ConferenceCallSetup> with no qualifiers, and reused for
   * reading and writing.
   */
  private val conferenceCallSetupsAdapter: JsonAdapter<List<ConferenceCallSetup>> = moshi.adapter<List<ConferenceCallSetup>>(Types.newParameterizedType(List::class.java, ConferenceCallSetup::class.java), kotlin.collections.emptySet(), "conferenceCallSetups")

  /**
   * With one entry, selectName returns 0 for "conferenceCallSetups" and -1 for everything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conferenceCallSetups")

  override fun toJson(writer: JsonWriter, value: ConferenceCallsResponse?) {
    // A null value is written as a JSON null instead of an object.
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("conferenceCallSetups")
    conferenceCallSetupsAdapter.toJson(writer, value.conferenceCallSetups)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ConferenceCallsResponse? {
    // A JSON null maps to a null result, not an exception.
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<ConferenceCallsResponse>()
    }

    reader.beginObject()
    var builder: StringBuilder? = null
    var conferenceCallSetups: List<ConferenceCallSetup>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A duplicate key overwrites the previous list.
          conferenceCallSetups = conferenceCallSetupsAdapter.fromJson(reader)
        }

      }
    }
    reader.endObject()
    // Catches both an absent key and a null array. For example, {} fails, while
    // {"conferenceCallSetups":[]} gives an empty list.
    if (conferenceCallSetups == null) {
      builder = builder.appendNullableError("conferenceCallSetups")
    }
    // Throws only after the error above was appended, so conferenceCallSetups!! in the constructor
    // call always has a value.
    builder?.append(" (at path ")?.append(reader.path)?.append(')')?.let {
      throw JsonDataException(it.toString())
    }
    return ConferenceCallsResponse(
        conferenceCallSetups = conferenceCallSetups!!
    )
  }
}
