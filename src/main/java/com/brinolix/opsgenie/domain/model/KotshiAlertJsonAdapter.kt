/*
 * Converts Alert objects to and from JSON through Moshi, writing every property under a fixed key
 * in one fixed order and reading keys in any order. Lists, sets, maps, enums and nested objects go
 * through sub-adapters that Moshi resolves once, when the adapter is built, while plain strings,
 * numbers and booleans are read and written directly. fromJson gathers each key into a nullable
 * local and then checks that id and encrypted were both present. It then builds the Alert, or
 * throws one JsonDataException that names every missing key. A JSON null maps to a null Alert in
 * both directions.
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

internal class KotshiAlertJsonAdapter(moshi: Moshi) : NamedJsonAdapter<Alert>("KotshiJsonAdapter(Alert)") {
  /**
   * The empty annotation set asks Moshi for the unqualified adapter of the type, and the trailing
   * name labels the field if that lookup fails.
   */
  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), kotlin.collections.emptySet(), "tags")

  private val priorityAdapter: JsonAdapter<Priority> = moshi.adapter(Priority::class.java, kotlin.collections.emptySet(), "priority")

  private val statusAdapter: JsonAdapter<AlertStatus> = moshi.adapter(AlertStatus::class.java, kotlin.collections.emptySet(), "status")

  private val actionsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), kotlin.collections.emptySet(), "actions")

  private val escalationIdsAdapter: JsonAdapter<Set<String>?> = moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), kotlin.collections.emptySet(), "escalationIds")

  private val detailsAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), kotlin.collections.emptySet(), "details")

  private val respondersAdapter: JsonAdapter<List<AlertResponder>> = moshi.adapter(Types.newParameterizedType(List::class.java, AlertResponder::class.java), kotlin.collections.emptySet(), "responders")

  private val availableActionsAdapter: JsonAdapter<List<AlertAvailableActionType>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AlertAvailableActionType::class.java), kotlin.collections.emptySet(), "availableActions")

  private val internalDetailsAdapter: JsonAdapter<InternalDetails?> = moshi.adapter(InternalDetails::class.java, kotlin.collections.emptySet(), "internalDetails")

  /**
   * selectName returns a key's position in this list, so the `when` branches in fromJson must
   * follow the same order. For example, "priority" is 13 and "isSeen" is 30, and a new key has to
   * be appended here with a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "count", "alias", "owner", "tinyId", "entity", "source", "message", "snoozed", "deleted", "createdAt", "insertedAt", "tags", "priority", "ownerTeamId", "statusLabel", "description", "status", "snoozedUntil", "acknowledged", "actions", "integrationName", "escalationIds", "details", "responders", "availableActions", "internalDetails", "encrypted", "encryptionId", "shareUrl", "isSeen")

  override fun toJson(writer: JsonWriter, value: Alert?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    // A null scalar is passed to the writer as a null value, and with the writer's serializeNulls
    // off Moshi drops that key from the output entirely.
    writer.beginObject()
    writer.name("id").value(value.id)
    writer.name("count").value(value.count)
    writer.name("alias").value(value.alias)
    writer.name("owner").value(value.owner)
    writer.name("tinyId").value(value.tinyId)
    writer.name("entity").value(value.entity)
    writer.name("source").value(value.source)
    writer.name("message").value(value.message)
    writer.name("snoozed").value(value.snoozed)
    writer.name("deleted").value(value.deleted)
    writer.name("createdAt").value(value.createdAt)
    writer.name("insertedAt").value(value.insertedAt)
    // For delegated fields the key is written first and the sub-adapter then writes the value,
    // including any null.
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.name("priority")
    priorityAdapter.toJson(writer, value.priority)
    writer.name("ownerTeamId").value(value.ownerTeamId)
    writer.name("statusLabel").value(value.statusLabel)
    writer.name("description").value(value.description)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("snoozedUntil").value(value.snoozedUntil)
    writer.name("acknowledged").value(value.acknowledged)
    writer.name("actions")
    actionsAdapter.toJson(writer, value.actions)
    writer.name("integrationName").value(value.integrationName)
    writer.name("escalationIds")
    escalationIdsAdapter.toJson(writer, value.escalationIds)
    writer.name("details")
    detailsAdapter.toJson(writer, value.details)
    writer.name("responders")
    respondersAdapter.toJson(writer, value.responders)
    writer.name("availableActions")
    availableActionsAdapter.toJson(writer, value.availableActions)
    writer.name("internalDetails")
    internalDetailsAdapter.toJson(writer, value.internalDetails)
    // encrypted is written as a plain boolean because fromJson rejects input that lacks it.
    writer.name("encrypted").value(value.encrypted)
    writer.name("encryptionId").value(value.encryptionId)
    writer.name("shareUrl").value(value.shareUrl)
    writer.name("isSeen").value(value.isSeen)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Alert? {
    // The null token is consumed, so the reader is left past this value.
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    // Every local starts as null, so a key absent from the input stays null and the required ones
    // can be detected after the loop.
    var _id: String? = null
    var _count: Int? = null
    var _alias: String? = null
    var _owner: String? = null
    var _tinyId: String? = null
    var _entity: String? = null
    var _source: String? = null
    var _message: String? = null
    var _snoozed: Boolean? = null
    var _deleted: Boolean? = null
    var _createdAt: String? = null
    var _insertedAt: String? = null
    var _tags: List<String>? = null
    var _priority: Priority? = null
    var _ownerTeamId: String? = null
    var _statusLabel: String? = null
    var _description: String? = null
    var _status: AlertStatus? = null
    var _snoozedUntil: String? = null
    var _acknowledged: Boolean? = null
    var _actions: List<String>? = null
    var _integrationName: String? = null
    var _escalationIds: Set<String>? = null
    var _details: Map<String, String>? = null
    var _responders: List<AlertResponder>? = null
    var _availableActions: List<AlertAvailableActionType>? = null
    var _internalDetails: InternalDetails? = null
    // A boolean default of false cannot show absence, so a separate flag records whether encrypted
    // was actually read.
    var _encrypted = false
    var _encryptedIsSet = false
    var _encryptionId: String? = null
    var _shareUrl: String? = null
    var _isSeen: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is skipped and leaves the local unchanged, so it reads like a
        // missing key. With duplicate keys the last non-null value wins, and {"id":"a","id":null}
        // keeps "a".
        0 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _id = reader.nextString()
        }
        1 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          // nextInt throws JsonDataException when the value is fractional or outside the Int
          // range.
          _count = reader.nextInt()
        }
        2 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _alias = reader.nextString()
        }
        3 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _owner = reader.nextString()
        }
        4 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _tinyId = reader.nextString()
        }
        5 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _entity = reader.nextString()
        }
        6 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _source = reader.nextString()
        }
        7 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _message = reader.nextString()
        }
        8 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _snoozed = reader.nextBoolean()
        }
        9 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _deleted = reader.nextBoolean()
        }
        10 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _createdAt = reader.nextString()
        }
        11 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _insertedAt = reader.nextString()
        }
        // Delegated fields hand the raw token to the sub-adapter, so how an explicit null is
        // treated depends on that adapter and is not skipped here.
        12 -> _tags = tagsAdapter.fromJson(reader)
        13 -> _priority = priorityAdapter.fromJson(reader)
        14 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _ownerTeamId = reader.nextString()
        }
        15 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _statusLabel = reader.nextString()
        }
        16 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _description = reader.nextString()
        }
        17 -> _status = statusAdapter.fromJson(reader)
        18 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _snoozedUntil = reader.nextString()
        }
        19 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _acknowledged = reader.nextBoolean()
        }
        20 -> _actions = actionsAdapter.fromJson(reader)
        21 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _integrationName = reader.nextString()
        }
        22 -> _escalationIds = escalationIdsAdapter.fromJson(reader)
        23 -> _details = detailsAdapter.fromJson(reader)
        24 -> _responders = respondersAdapter.fromJson(reader)
        25 -> _availableActions = availableActionsAdapter.fromJson(reader)
        26 -> _internalDetails = internalDetailsAdapter.fromJson(reader)
        27 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _encrypted = reader.nextBoolean()
          // Only a real boolean sets the flag, so "encrypted": null still counts as missing.
          _encryptedIsSet = true
        }
        28 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _encryptionId = reader.nextString()
        }
        29 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _shareUrl = reader.nextString()
        }
        30 -> if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
        } else {
          _isSeen = reader.nextBoolean()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs only after every key has been consumed, and only then are the required fields
    // checked.
    reader.endObject()
    // Missing required names are gathered into one message rather than failing on the first. Input
    // with neither id nor encrypted produces a single exception that names both.
    var result: StringBuilder? = null
    if (_id == null) {
      result = result.appendNullableError("id")
    }
    if (!_encryptedIsSet) {
      result = result.appendNullableError("encrypted")
    }
    if (result != null) {
      // reader.path is read after endObject, so it locates the whole object within the document.
      result.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(result.toString())
    } else {
      // _id is non-null here because the check above throws otherwise, and every optional property
      // is passed exactly as read, null when absent.
      return Alert(id = _id!!, count = _count, alias = _alias, owner =
          _owner, tinyId = _tinyId, entity = _entity, source = _source, message
          = _message, snoozed = _snoozed, deleted = _deleted, createdAt =
          _createdAt, insertedAt = _insertedAt, tags = _tags, priority =
          _priority, ownerTeamId = _ownerTeamId, statusLabel =
          _statusLabel, description = _description, status = _status,
          snoozedUntil = _snoozedUntil, acknowledged = _acknowledged, actions =
          _actions, integrationName = _integrationName, escalationIds =
          _escalationIds, details = _details, responders = _responders,
          availableActions = _availableActions, internalDetails =
          _internalDetails, encrypted = _encrypted, encryptionId =
          _encryptionId, shareUrl = _shareUrl, isSeen = _isSeen)
    }
  }
}
