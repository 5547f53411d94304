/*
 * Converts ServiceAudienceResponders to and from a JSON object with "teams" and "users" keys, each
 * a list of IdNamePair handled by its own Moshi adapter. toJson always writes "teams" before
 * "users". fromJson accepts the keys in any order, skips unknown ones, and throws one
 * JsonDataException that names every list left null. Only when both lists are present does it
 * build the object.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

class KotshiServiceAudienceRespondersJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ServiceAudienceResponders>("KotshiJsonAdapter(ServiceAudienceResponders)") {
  private val teamsAdapter: JsonAdapter<List<IdNamePair>> = moshi.adapter(Types.newParameterizedType(List::class.java, IdNamePair::class.java), setOf(), "teams")
  private val usersAdapter: JsonAdapter<List<IdNamePair>> = moshi.adapter(Types.newParameterizedType(List::class.java, IdNamePair::class.java), setOf(), "users")
  /**
   * Index 0 is "teams" and index 1 is "users", which is the mapping the when branches in fromJson
   * rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("teams", "users")

  override fun toJson(writer: JsonWriter, value: ServiceAudienceResponders?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
      teamsAdapter.toJson(writer.name("teams"), value.teams)
      usersAdapter.toJson(writer.name("users"), value.users)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ServiceAudienceResponders? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    var teams: List<IdNamePair>? = null
    var users: List<IdNamePair>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options, but it does not consume that name, which
      // is why the -1 branch skips the name and then its value.
      when (reader.selectName(options)) {
        0 -> teams = teamsAdapter.fromJson(reader)
        1 -> users = usersAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both lists are absent, both names are added to this builder, so the exception lists
    // "teams" and "users" together.
    var _missingProperties: StringBuilder? = null
    if (teams == null) {
       _missingProperties = _missingProperties.appendNullableError("teams")
    }
    if (users == null) {
       _missingProperties = _missingProperties.appendNullableError("users")
    }
    // The error message ends with the reader's path, which identifies which responders object
    // failed, for example one nested inside a ServiceAudience.
    if (_missingProperties != null) {
      _missingProperties.append(" (at path ${reader.path})")
      throw JsonDataException(_missingProperties.toString())
    }
    return ServiceAudienceResponders(
        teams = teams!!,
        users = users!!
    )
  }
}
