/*
 * Converts IncidentChatChannel to and from a JSON object with six keys, none of them required.
 * toJson writes every key in a fixed order, and fromJson reads keys in any order, matching each
 * against options by its index. A JSON null and a missing key both leave that property null, and
 * keys outside options are skipped. A value of the wrong type, such as a string for active, still
 * makes the reader throw.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import se.ansman.kotshi.NamedJsonAdapter

/** JsonAdapter for [IncidentChatChannel] */
internal class KotshiIncidentChatChannelJsonAdapter : NamedJsonAdapter<IncidentChatChannel>("KotshiJsonAdapter(IncidentChatChannel)") {
  /**
   * selectName returns positions 0 to 5 in this order, and the when branches in fromJson depend on
   * them, so inserting a name here shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "active", "workspaceId",
      "chatType", "description", "externalChannelId")

  override fun toJson(writer: JsonWriter, value: IncidentChatChannel?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
        .name("name")
        .value(value.name)
        .name("active")
        .value(value.active)
        .name("workspaceId")
        .value(value.workspaceId)
        .name("chatType")
        .value(value.chatType)
        .name("description")
        .value(value.description)
        .name("externalChannelId")
        .value(value.externalChannelId)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): IncidentChatChannel? {
    // A top-level JSON null yields a null channel rather than an empty one.
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<IncidentChatChannel>()
    }
    reader.beginObject()
    var name: String? = null
    var active: Boolean? = null
    var workspaceId: String? = null
    var chatType: String? = null
    var description: String? = null
    var externalChannelId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null token is skipped rather than read because nextString would throw on it, so the
        // variable keeps its null.
        0 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          name = reader.nextString()
        }
        1 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          active = (reader.nextBoolean())
        }
        2 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          workspaceId = reader.nextString()
        }
        3 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          chatType = reader.nextString()
        }
        4 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          description = reader.nextString()
        }
        5 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          externalChannelId = reader.nextString()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone leaves the value pending, so both calls are needed to keep the reader
          // positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No required-field check comes first because every property is nullable; e.g. {"active":true}
    // yields a channel whose other five properties are null.
    return IncidentChatChannel(
      name = name,
      active = active,
      workspaceId = workspaceId,
      chatType = chatType,
      description = description,
      externalChannelId = externalChannelId
    )
  }
}
