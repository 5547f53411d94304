/*
 * Reads and writes Alert objects field by field with Moshi's streaming reader and writer. Lists,
 * sets, maps, status, priority, responders, available actions and internal details go to delegate
 * adapters fetched from the supplied Moshi. Reading collects each known key into a nullable local
 * and builds one Alert at the end. Writing always emits id and encrypted, and emits every other
 * field only when it is non-null. Reading accepts two spellings for owner and tags, but writing
 * uses only "owner" and "tags", so a read followed by a write renames those keys.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import com.brinolix.opsgenie.domain.model.AlertResponder
import com.brinolix.opsgenie.domain.model.AlertStatus
import com.brinolix.opsgenie.domain.model.InternalDetails
import com.brinolix.opsgenie.domain.model.Priority
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

// Hand-written adapter so that alternative keys ("ownerFullName", "tag") are accepted when reading.
class AlertJsonAdapter (val moshi: Moshi): JsonAdapter<Alert>() {

    /**
     * These are the JSON key names; each OPTION_1/OPTION_2 pair is read into the same field, and
     * only OPTION_1 is ever written.
     */
    companion object {
        private const val KEY_ID = "id"
        private const val KEY_COUNT = "count"
        private const val KEY_ALIAS = "alias"
        private const val KEY_OWNER_OPTION_1 = "owner"
        private const val KEY_OWNER_OPTION_2 = "ownerFullName"
        private const val KEY_TINY_ID = "tinyId"
        private const val KEY_ENTITY = "entity"
        private const val KEY_SOURCE = "source"
        private const val KEY_MESSAGE = "message"
        private const val KEY_SNOOZED = "snoozed"
        private const val KEY_DELETED = "deleted"
        private const val KEY_CREATED_AT = "createdAt"
        private const val KEY_INSERTED_AT = "insertedAt"
        private const val KEY_TAG_OPTION_1 = "tags"
        private const val KEY_TAG_OPTION_2 = "tag"
        private const val KEY_PRIORITY = "priority"
        private const val KEY_OWNER_TEAM_ID = "ownerTeamId"
        private const val KEY_STATUS_LABEL = "statusLabel"
        private const val KEY_DESCRIPTION = "description"
        private const val KEY_STATUS = "status"
        private const val KEY_SNOOZED_UNTIL = "snoozedUntil"
        private const val KEY_ACKNOWLEDGED = "acknowledged"
        private const val KEY_ACTIONS = "actions"
        private const val KEY_INTEGRATION_NAME = "integrationName"
        private const val KEY_ESCALATION_IDS = "escalationIds"
        private const val KEY_DETAILS = "details"
        private const val KEY_RESPONDERS = "responders"
        private const val KEY_AVAILABLE_ACTIONS = "availableActions"
        private const val KEY_INTERNAL_DETAILS = "internalDetails"
        private const val KEY_ENCRYPTED = "encrypted"
        private const val KEY_ENCRYPTION_ID = "encryptionId"
        private const val KEY_SHARE_URL = "shareUrl"
        private const val KEY_SEEN = "seen"

    }

    /**
     * Delegate adapters are looked up from moshi once, when this adapter is constructed, and
     * reused for every read and write; escalation ids go through a Set adapter, so repeated ids in
     * the JSON collapse to one entry.
     */
    private val stringSetAdapter: JsonAdapter<Set<String>> =
        moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java))
    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))
    private val alertStatusAdapter: JsonAdapter<AlertStatus> =
        moshi.adapter(AlertStatus::class.java)
    private val alertRespondersAdapter: JsonAdapter<List<AlertResponder>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AlertResponder::class.java))
    private val alertInternalDetailsAdapter: JsonAdapter<InternalDetails> =
        moshi.adapter(InternalDetails::class.java)
    private val alertAvailableActionsAdapter: JsonAdapter<List<AlertAvailableActionType>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AlertAvailableActionType::class.java))
    /**
     * Priority is resolved with the PriorityWithName qualifier, so the adapter registered for that
     * qualifier, not a plain Priority adapter, decides how priority looks in JSON in both
     * directions.
     */
    private val alertPriorityAdapter: JsonAdapter<Priority> =
        moshi.adapter(Priority::class.java, PriorityWithName::class.java)
    private val stringMapAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))


    /**
     * Fixed label naming the adapted type; it has no effect on parsing or writing.
     */
    override fun toString(): String {
        return "KotshiJsonAdapter(Alert)"
    }

    /**
     * Reads one JSON object in a single pass: a top-level null yields null; otherwise values are
     * copied into locals as their keys arrive, in any order, and the Alert is built only after
     * endObject.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Alert? {
        if (reader.peek() === JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        // Every field starts as null, so an absent key and a key holding JSON null both leave the
        // field null.
        var __id: String? = null
        var __count: Int? = null
        var __alias: String? = null
        var __owner: String? = null
        var __tinyId: String? = null
        var __entity: String? = null
        var __source: String? = null
        var __message: String? = null
        var __snoozed: Boolean? = null
        var __deleted: Boolean? = null
        var __createdAt: String? = null
        var __insertedAt: String? = null
        var __tags: List<String>? = null
        var __priority: Priority? = null
        var __ownerTeamId: String? = null
        var __statusLabel: String? = null
        var __description: String? = null
        var __status: AlertStatus? = null
        var __snoozedUntil: String? = null
        var __acknowledged: Boolean? = null
        var __actions: List<String>? = null
        var __integrationName: String? = null
        var __escalationIds: Set<String>? = null
        var __details: Map<String, String>? = null
        var __responders: List<AlertResponder>? = null
        var __availableActions: List<AlertAvailableActionType>? = null
        var __internalDetails: InternalDetails? = null
        var __encrypted: Boolean? = null
        var __encryptionId: String? = null
        var __shareUrl: String? = null
        var __seen: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            // An explicit JSON null is consumed and ignored, so the field keeps any earlier value:
            // {"owner":"A","ownerFullName":null} still yields owner "A". This also keeps null away
            // from the nextString/nextInt/nextBoolean calls below, which would throw on it.
            if (reader.peek() === JsonReader.Token.NULL) {
                reader.nextNull<JsonReader>()
                continue
            }
            // Scalar keys read straight from the reader, structured keys go to the delegate
            // adapters, and unrecognised keys are skipped whole; if a key repeats, the later value
            // overwrites the earlier one.
            when (name) {
                KEY_ID -> __id = reader.nextString()
                // nextInt throws when the value is not an integer that fits in an Int, for example
                // 1.5 or 3000000000.
                KEY_COUNT -> __count = reader.nextInt()
                KEY_ALIAS -> __alias = reader.nextString()
                // Both owner spellings fill __owner, so when both are present the one appearing
                // later in the object wins: {"owner":"A","ownerFullName":"B"} gives owner "B".
                KEY_OWNER_OPTION_1 -> __owner = reader.nextString()
                KEY_OWNER_OPTION_2 -> __owner = reader.nextString()
                KEY_TINY_ID -> __tinyId = reader.nextString()
                KEY_ENTITY -> __entity = reader.nextString()
                KEY_SOURCE -> __source = reader.nextString()
                KEY_MESSAGE -> __message = reader.nextString()
                KEY_SNOOZED -> __snoozed = reader.nextBoolean()
                KEY_DELETED -> __deleted = reader.nextBoolean()
                KEY_CREATED_AT -> __createdAt = reader.nextString()
                KEY_INSERTED_AT -> __insertedAt = reader.nextString()
                // Tags work the same way: "tags" and "tag" both expect a JSON array of strings,
                // and whichever comes last wins.
                KEY_TAG_OPTION_1 -> __tags = stringListAdapter.fromJson(reader)
                KEY_TAG_OPTION_2 -> __tags = stringListAdapter.fromJson(reader)
                KEY_PRIORITY -> __priority = alertPriorityAdapter.fromJson(reader)
                KEY_OWNER_TEAM_ID -> __ownerTeamId = reader.nextString()
                KEY_STATUS_LABEL -> __statusLabel = reader.nextString()
                KEY_DESCRIPTION -> __description = reader.nextString()
                KEY_STATUS -> __status = alertStatusAdapter.fromJson(reader)
                KEY_SNOOZED_UNTIL -> __snoozedUntil = reader.nextString()
                KEY_ACKNOWLEDGED -> __acknowledged = reader.nextBoolean()
                KEY_ACTIONS -> __actions = stringListAdapter.fromJson(reader)
                KEY_INTEGRATION_NAME -> __integrationName = reader.nextString()
                KEY_ESCALATION_IDS -> __escalationIds = stringSetAdapter.fromJson(reader)
                KEY_DETAILS -> __details = stringMapAdapter.fromJson(reader)
                // Responders, available actions and internal details are parsed by the Moshi
                // adapters for those types; if one of them returns null, the field stays null.
                KEY_RESPONDERS -> __responders = alertRespondersAdapter.fromJson(reader)
                KEY_AVAILABLE_ACTIONS -> __availableActions = alertAvailableActionsAdapter.fromJson(reader)
                KEY_INTERNAL_DETAILS -> __internalDetails = alertInternalDetailsAdapter.fromJson(reader)
                KEY_ENCRYPTED -> __encrypted = reader.nextBoolean()
                KEY_ENCRYPTION_ID -> __encryptionId = reader.nextString()
                KEY_SHARE_URL -> __shareUrl = reader.nextString()
                KEY_SEEN -> __seen = reader.nextBoolean()
                else -> reader.skipValue()
            }
        }
        // endObject must see the closing brace here, so the object is fully consumed before the
        // Alert is built.
        reader.endObject()

        // id is required: if it never appeared or was null, __id!! throws NullPointerException
        // here. encrypted falls back to false, so {"id":"a1"} gives an Alert with encrypted false
        // and every other field null.
        return Alert(
            id = __id!!,
            count = __count,
            alias = __alias,
            owner = __owner,
            tinyId = __tinyId,
            entity = __entity,
            source = __source,
            message = __message,
            snoozed = __snoozed,
            deleted = __deleted,
            createdAt = __createdAt,
            insertedAt = __insertedAt,
            tags = __tags,
            priority = __priority,
            ownerTeamId = __ownerTeamId,
            statusLabel = __statusLabel,
            description = __description,
            status = __status,
            snoozedUntil = __snoozedUntil,
            acknowledged = __acknowledged,
            actions = __actions,
            integrationName = __integrationName,
            escalationIds = __escalationIds,
            details = __details,
            responders = __responders,
            availableActions = __availableActions,
            internalDetails = __internalDetails,
            encrypted = __encrypted ?: false,
            encryptionId = __encryptionId,
            shareUrl = __shareUrl,
            isSeen = __seen
        )
    }

    /**
     * Writes the Alert as one JSON object, and a null Alert as JSON null. Fields come out in a
     * fixed order, and null properties are left out rather than written as JSON null; the reader
     * treats both cases the same.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Alert?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        // id is always written, which matches the reader's requirement that it be present.
        writer.name(KEY_ID).value(value.id)

        // Each nullable property is read once into a local, so the null check and the write use
        // the same value and Kotlin can smart-cast it.
        val _count = value.count
        if (null != _count) {
            writer.name(KEY_COUNT).value(_count)
        }
        val _alias = value.alias
        if (null != _alias) {
            writer.name(KEY_ALIAS).value(_alias)
        }
        // Owner is always written under "owner", never "ownerFullName", even if it was read from
        // the latter.
        val _owner = value.owner
        if (null != _owner) {
            writer.name(KEY_OWNER_OPTION_1).value(_owner)
        }
        val _tinyId = value.tinyId
        if (null != _tinyId) {
            writer.name(KEY_TINY_ID).value(_tinyId)
        }
        val _entity = value.entity
        if (null != _entity) {
            writer.name(KEY_ENTITY).value(_entity)
        }
        val _source = value.source
        if (null != _source) {
            writer.name(KEY_SOURCE).value(_source)
        }
        val _message = value.message
        if (null != _message) {
            writer.name(KEY_MESSAGE).value(_message)
        }
        val _snoozed = value.snoozed
        if (null != _snoozed) {
            writer.name(KEY_SNOOZED).value(_snoozed)
        }
        val _deleted = value.deleted
        if (null != _deleted) {
            writer.name(KEY_DELETED).value(_deleted)
        }
        val _createdAt = value.createdAt
        if (null != _createdAt) {
            writer.name(KEY_CREATED_AT).value(_createdAt)
        }
        val _insertedAt = value.insertedAt
        if (null != _insertedAt) {
            writer.name(KEY_INSERTED_AT).value(_insertedAt)
        }
        // Tags are always written under "tags", never "tag"; for example, an alert read from
        // {"id":"a1","tag":["x"]} is written back as {"id":"a1","tags":["x"],"encrypted":false}.
        val _tags = value.tags
        if (null != _tags) {
            writer.name(KEY_TAG_OPTION_1)
            stringListAdapter.toJson(writer, _tags)
        }
        val _priority = value.priority
        if (null != _priority) {
            writer.name(KEY_PRIORITY)
            alertPriorityAdapter.toJson(writer, _priority)
        }
        val _ownerTeamId = value.ownerTeamId
        if (null != _ownerTeamId) {
            writer.name(KEY_OWNER_TEAM_ID).value(_ownerTeamId)
        }
        val _statusLabel = value.statusLabel
        if (null != _statusLabel) {
            writer.name(KEY_STATUS_LABEL).value(_statusLabel)
        }
        val _description = value.description
        if (null != _description) {
            writer.name(KEY_DESCRIPTION).value(_description)
        }
        val _status = value.status
        if (null != _status) {
            writer.name(KEY_STATUS)
            alertStatusAdapter.toJson(writer, _status)
        }
        val _snoozedUntil = value.snoozedUntil
        if (null != _snoozedUntil) {
            writer.name(KEY_SNOOZED_UNTIL).value(_snoozedUntil)
        }
        val _acknowledged = value.acknowledged
        if (null != _acknowledged) {
            writer.name(KEY_ACKNOWLEDGED).value(_acknowledged)
        }
        val _actions = value.actions
        if (null != _actions) {
            writer.name(KEY_ACTIONS)
            stringListAdapter.toJson(writer, _actions)
        }
        val _integrationName = value.integrationName
        if (null != _integrationName) {
            writer.name(KEY_INTEGRATION_NAME).value(_integrationName)
        }
        val _escalationIds = value.escalationIds
        if (null != _escalationIds) {
            writer.name(KEY_ESCALATION_IDS)
            stringSetAdapter.toJson(writer, _escalationIds)
        }
        val _details = value.details
        if (null != _details) {
            writer.name(KEY_DETAILS)
            stringMapAdapter.toJson(writer, _details)
        }
        val __responders = value.responders
        if (null != __responders) {
            writer.name(KEY_RESPONDERS)
            alertRespondersAdapter.toJson(writer, __responders)
        }
        val __availableActions = value.availableActions
        if (null != __availableActions) {
            writer.name(KEY_AVAILABLE_ACTIONS)
            alertAvailableActionsAdapter.toJson(writer, __availableActions)
        }
        val __internalDetails = value.internalDetails
        if (null != __internalDetails) {
            writer.name(KEY_INTERNAL_DETAILS)
            alertInternalDetailsAdapter.toJson(writer, __internalDetails)
        }
        // encrypted is written without a null check, so every output object carries it.
        writer.name(KEY_ENCRYPTED).value(value.encrypted)
        val _encryptionId = value.encryptionId
        if (null != _encryptionId) {
            writer.name(KEY_ENCRYPTION_ID).value(_encryptionId)
        }
        val _shareUrl = value.shareUrl
        if (null != _shareUrl) {
            writer.name(KEY_SHARE_URL).value(_shareUrl)
        }
        val _seen = value.isSeen
        if (null != _seen) {
            writer.name(KEY_SEEN).value(_seen)
        }

        writer.endObject()
    }
}
