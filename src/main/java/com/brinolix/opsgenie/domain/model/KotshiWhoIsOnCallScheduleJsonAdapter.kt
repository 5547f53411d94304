/*
 * Converts WhoIsOnCallSchedule objects to and from JSON objects with eleven keys, using the same
 * pattern as the rule adapter. Timestamps and the nested rules list go through adapters taken from
 * Moshi at construction. Reading collects every key into locals and then validates them. Only
 * description and teamId may be absent; all other keys must be present and non-null or parsing
 * fails. Each rule in the list is parsed by whatever adapter Moshi supplies for WhoIsOnCallRule.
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

public class KotshiWhoIsOnCallScheduleJsonAdapter(moshi: Moshi) : NamedJsonAdapter<WhoIsOnCallSchedule>("KotshiJsonAdapter(WhoIsOnCallSchedule)") {
  private val insertedAtAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "insertedAt")

  private val updatedAtAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "updatedAt")

  /**
   * Moshi resolves the element type, so each rule is parsed by the adapter it has registered for
   * WhoIsOnCallRule.
   */
  private val rulesAdapter: JsonAdapter<List<WhoIsOnCallRule>> = moshi.adapter(Types.newParameterizedType(List::class.java, WhoIsOnCallRule::class.java), emptySet(), "rules")

  /**
   * Positions here match the numbered branches in fromJson; for example, historyVersion is index
   * 10. Adding a key means appending it and adding a branch with the same number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("insertedAt", "updatedAt", "customerId", "id",
      "description", "name", "teamId", "enabled", "timeZone", "rules", "historyVersion")

  /**
   * A null schedule becomes JSON null; otherwise all eleven keys are written, including the
   * optional description and teamId.
   */
  public override fun toJson(writer: JsonWriter, value: WhoIsOnCallSchedule?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("insertedAt")
      insertedAtAdapter.toJson(writer, value.insertedAt)
      writer.name("updatedAt")
      updatedAtAdapter.toJson(writer, value.updatedAt)
      writer.name("customerId")
      writer.value(value.customerId)
      writer.name("id")
      writer.value(value.id)
      writer.name("description")
      writer.value(value.description)
      writer.name("name")
      writer.value(value.name)
      writer.name("teamId")
      writer.value(value.teamId)
      writer.name("enabled")
      writer.value(value.enabled)
      writer.name("timeZone")
      writer.value(value.timeZone)
      writer.name("rules")
      rulesAdapter.toJson(writer, value.rules)
      writer.name("historyVersion")
      writer.value(value.historyVersion)
      writer.endObject()
    }
  }

  /**
   * Returns null for a top-level JSON null. Otherwise it reads the whole object before checking
   * required keys, so any failure reports them all at once.
   */
  public override fun fromJson(reader: JsonReader): WhoIsOnCallSchedule? {
    var insertedAt: Double? = null
    var updatedAt: Double? = null
    var customerId: String? = null
    var id: String? = null
    var description: String? = null
    var name: String? = null
    var teamId: String? = null
    // The flags for enabled and historyVersion stand in for null checks, since their locals start
    // at false and 0.
    var enabledSet: Boolean = false
    var enabled: Boolean = false
    var timeZone: String? = null
    var rules: List<WhoIsOnCallRule>? = null
    var historyVersionSet: Boolean = false
    var historyVersion: Int = 0

    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          insertedAt = insertedAtAdapter.fromJson(reader)
        }
        1 -> {
          updatedAt = updatedAtAdapter.fromJson(reader)
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            customerId = reader.nextString()
          }
        }
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            id = reader.nextString()
          }
        }
        // Description is optional: a JSON null or a missing key leaves it null, and no check after
        // the loop rejects that.
        4 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            description = reader.nextString()
          }
        }
        5 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            name = reader.nextString()
          }
        }
        // TeamId is optional in the same way as description and is passed through as null.
        6 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            teamId = reader.nextString()
          }
        }
        7 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            enabled = reader.nextBoolean()
            enabledSet = true
          }
        }
        8 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            timeZone = reader.nextString()
          }
        }
        9 -> {
          // A null from the rules adapter leaves rules null, which the check after the loop turns
          // into an error.
          rules = rulesAdapter.fromJson(reader)
        }
        10 -> {
          // A null historyVersion is skipped without setting the flag, so it is reported as
          // missing rather than read as 0.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            historyVersion = reader.nextInt()
            historyVersionSet = true
          }
        }
        -1 -> {
          // Unrecognised keys are skipped as a name and value pair, so extra server fields are
          // ignored without breaking parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The builder stays null until the first missing key, so a valid object allocates nothing
    // here.
    var error: StringBuilder? = null
    if (insertedAt == null) {
      error = error.appendNullableError("insertedAt")
    }
    if (updatedAt == null) {
      error = error.appendNullableError("updatedAt")
    }
    if (customerId == null) {
      error = error.appendNullableError("customerId")
    }
    if (id == null) {
      error = error.appendNullableError("id")
    }
    // Description and teamId have no check here, which lets them reach the constructor as null.
    if (name == null) {
      error = error.appendNullableError("name")
    }
    if (!enabledSet) {
      error = error.appendNullableError("enabled")
    }
    if (timeZone == null) {
      error = error.appendNullableError("timeZone")
    }
    if (rules == null) {
      error = error.appendNullableError("rules")
    }
    if (!historyVersionSet) {
      error = error.appendNullableError("historyVersion")
    }
    // The reader's current path is appended so the message shows where in the document the bad
    // object was.
    if (error != null) {
      error.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(error.toString())
    }
    // Every !! below is guarded by a check above; description and teamId are passed as they are,
    // possibly null.
    return WhoIsOnCallSchedule(insertedAt = insertedAt!!, updatedAt = updatedAt!!, customerId =
        customerId!!, id = id!!, description = description, name = name!!, teamId = teamId, enabled =
        enabled, timeZone = timeZone!!, rules = rules!!, historyVersion = historyVersion)
  }
}
