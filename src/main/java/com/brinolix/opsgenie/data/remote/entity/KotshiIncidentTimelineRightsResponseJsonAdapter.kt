/*
 * Converts IncidentTimelineRightsResponse to and from a JSON object with one required "rights"
 * key. The nested value goes through a Moshi adapter for IncidentTimelineRights, fetched once at
 * construction. Reading never builds a half-filled object: a missing field is recorded in a
 * StringBuilder and then raised as JsonDataException.
 */
package com.brinolix.opsgenie.data.remote.entity

import se.ansman.kotshi.KotshiUtils.appendNullableError

// Moshi adapter for IncidentTimelineRightsResponse.
class KotshiIncidentTimelineRightsResponseJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : se.ansman.kotshi.NamedJsonAdapter<IncidentTimelineRightsResponse>("KotshiJsonAdapter(IncidentTimelineRightsResponse)") {
  private val rightsAdapter: com.squareup.moshi.JsonAdapter<com.brinolix.opsgenie.domain.model.IncidentTimelineRights> = moshi.adapter(com.brinolix.opsgenie.domain.model.IncidentTimelineRights::class.java, kotlin.collections.emptySet(), "rights")

  /**
   * selectName returns the index of the matched name in this list, so index 0 means "rights"; the
   * order must match the when branches in fromJson.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
      "rights")

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: IncidentTimelineRightsResponse?) {
    if (value_ == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("rights")
    rightsAdapter.toJson(writer, value_.rights)

    writer.endObject()
  }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): IncidentTimelineRightsResponse? {
    // A JSON null in place of the whole object gives a Kotlin null, not an error.
    if (reader.peek() == com.squareup.moshi.JsonReader.Token.NULL) {
      return reader.nextNull()
    }

    var errorBuilder: StringBuilder? = null
    var _rights: com.brinolix.opsgenie.domain.model.IncidentTimelineRights? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If "rights" appears twice, the later value overwrites the earlier one. Names not in
      // options return -1, and their value is skipped so the loop can go on.
      when (reader.selectName(options)) {
        0 -> _rights = rightsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The check runs after the whole object is read, so an absent key and an explicit null fail in
    // the same way.
    if (_rights == null) {
      errorBuilder = errorBuilder.appendNullableError("rights")
    }
    if (errorBuilder != null) {
      errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw com.squareup.moshi.JsonDataException(errorBuilder.toString())
    }
    return IncidentTimelineRightsResponse(
        rights = _rights!!
    )
  }
}
