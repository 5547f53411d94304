/*
 * Converts ParticipantsInfoResponse to and from a JSON object whose required
 * "participantsByUserId" key holds an object. Each member of that inner object becomes a String
 * key mapped to a ParticipantInfo. The map is handled by a map adapter that Moshi builds from the
 * parameterized Map type, so this class never reads individual entries itself. fromJson fails with
 * JsonDataException when the map is absent or null, and gives the field name and reader path.
 */
package com.brinolix.opsgenie.data.remote.entity

import se.ansman.kotshi.KotshiUtils.appendNullableError

// Moshi adapter for ParticipantsInfoResponse.
@Suppress("MoveVariableDeclarationIntoWhen", "RedundantExplicitType")
class KotshiParticipantsInfoResponseJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : se.ansman.kotshi.NamedJsonAdapter<ParticipantsInfoResponse>("KotshiJsonAdapter(ParticipantsInfoResponse)") {
  /**
   * Map<String, ParticipantInfo> is passed through Types.newParameterizedType so that Moshi reads
   * the JSON object's member names as keys and each member value as a ParticipantInfo.
   */
  private val participantsByUserIdAdapter: com.squareup.moshi.JsonAdapter<kotlin.collections.Map<kotlin.String, com.brinolix.opsgenie.domain.model.ParticipantInfo>> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.Map::class.java, kotlin.String::class.java, com.brinolix.opsgenie.domain.model.ParticipantInfo::class.java), kotlin.collections.emptySet(), "participantsByUserId")

  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
      "participantsByUserId")

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ParticipantsInfoResponse?) {
    if (value_ == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("participantsByUserId")
    // The map is written as a nested JSON object, one member per entry.
    participantsByUserIdAdapter.toJson(writer, value_.participantsByUserId)

    writer.endObject()
  }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): ParticipantsInfoResponse? {
    if (reader.peek() == com.squareup.moshi.JsonReader.Token.NULL) {
      return reader.nextNull()
    }

    var errorBuilder: StringBuilder? = null
    var participantsByUserId: kotlin.collections.Map<kotlin.String, com.brinolix.opsgenie.domain.model.ParticipantInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty inner object gives an empty map, which is non-null and passes the check. How
        // duplicate member names inside the inner object are handled depends on the map adapter.
        0 -> participantsByUserId = participantsByUserIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the outer key is checked here. Problems inside entries surface as exceptions from the
    // map adapter while the value is being read.
    if (participantsByUserId == null) {
      errorBuilder = errorBuilder.appendNullableError("participantsByUserId")
    }
    if (errorBuilder != null) {
      errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw com.squareup.moshi.JsonDataException(errorBuilder.toString())
    }
    // participantsByUserId is non-null at this point, because a null would have thrown above.
    return ParticipantsInfoResponse(
        participantsByUserId = participantsByUserId!!
    )
  }
}
