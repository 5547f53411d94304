/*
 * Maps ListDestinationsAndRules to and from JSON, with defaultMobileSound and isCentral as
 * scalars. The destinationGroups and preferences lists are delegated to two list adapters obtained
 * from Moshi at construction. Reading accepts members in any order and ignores unknown ones.
 * Afterwards only destinationGroups is checked, so a payload without that list fails, while the
 * other three fields may be missing and become null.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiListDestinationsAndRulesJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ListDestinationsAndRules>("KotshiJsonAdapter(ListDestinationsAndRules)") {
  private val destinationGroupsAdapter: JsonAdapter<List<DestinationGroup>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DestinationGroup::class.java), kotlin.collections.emptySet(), "destinationGroups")
  private val preferencesAdapter: JsonAdapter<List<Preference>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Preference::class.java), kotlin.collections.emptySet(), "preferences")
  private val options = JsonReader.Options.of("defaultMobileSound", "destinationGroups", "isCentral", "preferences")

  override fun toJson(writer: JsonWriter, value: ListDestinationsAndRules?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
        .name("defaultMobileSound").value(value.defaultMobileSound)
        .name("destinationGroups").apply { destinationGroupsAdapter.toJson(this, value.destinationGroups) }
        .name("isCentral").value(value.isCentral)
        .name("preferences").apply { preferencesAdapter.toJson(this, value.preferences) }
        .endObject()
  }

  override fun fromJson(reader: JsonReader): ListDestinationsAndRules? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }

    var _defaultMobileSound: String? = null
    var _destinationGroups: List<DestinationGroup>? = null
    var _isCentral: Boolean? = null
    var _preferences: List<Preference>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else _defaultMobileSound = reader.nextString()
        // A JSON null is passed to the adapter rather than skipped, so what the adapter returns
        // for null decides whether the required check below trips.
        1 -> _destinationGroups = destinationGroupsAdapter.fromJson(reader)
        // nextBoolean accepts only true or false tokens; a string such as "true" makes it throw.
        2 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else _isCentral = reader.nextBoolean()
        3 -> _preferences = preferencesAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    var _errorBuilder: StringBuilder? = null
    // Only destinationGroups is checked, which matches the !! below; for example,
    // {"isCentral":true} on its own fails here with the reader path appended.
    if (_destinationGroups == null) {
      _errorBuilder = _errorBuilder.appendNullableError("destinationGroups")
    }
    if (_errorBuilder != null) {
      _errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(_errorBuilder.toString())
    }

    return ListDestinationsAndRules(defaultMobileSound = _defaultMobileSound, destinationGroups = _destinationGroups!!, isCentral = _isCentral, preferences = _preferences)
  }
}
