/*
 * Converts IntervalRotationsResponse to and from a JSON object whose only required key,
 * "intervalRotations", holds an array of IntervalRotation. Each element is handled by a list
 * adapter that Moshi builds from the parameterized type. fromJson reads keys in any order, skips
 * names it does not know, and checks for the required field after the object closes. When the
 * field is missing it throws JsonDataException and names the field and the reader path.
 */
package com.brinolix.opsgenie.data.remote.entity

import se.ansman.kotshi.KotshiUtils.appendNullableError

// Moshi adapter for IntervalRotationsResponse.
@Suppress("MoveVariableDeclarationIntoWhen", "RedundantExplicitType")
class KotshiIntervalRotationsResponseJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : se.ansman.kotshi.NamedJsonAdapter<IntervalRotationsResponse>("KotshiJsonAdapter(IntervalRotationsResponse)") {
  /**
   * The element type is passed through Types.newParameterizedType so that Moshi resolves
   * List<IntervalRotation> rather than a raw List.
   */
  private val intervalRotationsAdapter: com.squareup.moshi.JsonAdapter<kotlin.collections.List<com.brinolix.opsgenie.domain.model.IntervalRotation>> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java, com.brinolix.opsgenie.domain.model.IntervalRotation::class.java), kotlin.collections.emptySet(), "intervalRotations")

  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
      "intervalRotations")

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: IntervalRotationsResponse?) {
    if (value_ == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("intervalRotations")
    // The list is written as a JSON array under the fixed key, even when it is empty.
    intervalRotationsAdapter.toJson(writer, value_.intervalRotations)

    writer.endObject()
  }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): IntervalRotationsResponse? {
    if (reader.peek() == com.squareup.moshi.JsonReader.Token.NULL) {
      return reader.nextNull()
    }

    var errorBuilder: StringBuilder? = null
    var intervalRotations: kotlin.collections.List<com.brinolix.opsgenie.domain.model.IntervalRotation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty JSON array becomes an empty list, which is not null and passes the check below.
        // Only an absent key or a value that the delegate reads as null makes the read fail.
        0 -> intervalRotations = intervalRotationsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (intervalRotations == null) {
      errorBuilder = errorBuilder.appendNullableError("intervalRotations")
    }
    if (errorBuilder != null) {
      // Adds the reader's current path to the message, so the failing object can be found in a
      // larger document.
      errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw com.squareup.moshi.JsonDataException(errorBuilder.toString())
    }
    // intervalRotations cannot be null here, because a null would have thrown above.
    return IntervalRotationsResponse(
        intervalRotations = intervalRotations!!
    )
  }
}
