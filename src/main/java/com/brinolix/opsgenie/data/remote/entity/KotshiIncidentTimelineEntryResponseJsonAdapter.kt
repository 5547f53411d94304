/*
 * Reads and writes IncidentTimelineEntryResponse as a JSON object. It has five required keys:
 * timelineEntryId, eventTime, group, type and hidden. It has five optional map-valued keys: actor,
 * title, description, eventAttributes and lastEdit. fromJson collects each value into a local
 * variable and records in a bitmask which optional maps arrived non-null. After the required keys
 * are checked, it calls the plain constructor when all five maps are present, or else the Kotlin
 * default-argument constructor so that missing maps take their declared defaults. That constructor
 * is looked up by reflection once and then cached in constructorRef.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.IncidentTimelineEntryGroup
import com.brinolix.opsgenie.domain.model.IncidentTimelineEntryType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

internal class KotshiIncidentTimelineEntryResponseJsonAdapter(moshi: Moshi) :
        NamedJsonAdapter<IncidentTimelineEntryResponse>("KotshiJsonAdapter(IncidentTimelineEntryResponse)") {

    /**
     * The group and type enums are decoded by whatever adapters the Moshi instance supplies; a
     * null result leaves the property missing.
     */
    private val groupAdapter: JsonAdapter<IncidentTimelineEntryGroup> =
            moshi.adapter(IncidentTimelineEntryGroup::class.java, setOf(), "group")

    private val typeAdapter: JsonAdapter<IncidentTimelineEntryType> =
            moshi.adapter(IncidentTimelineEntryType::class.java, setOf(), "type")

    /**
     * Each of the five map properties has its own adapter instance, even though all five share the
     * same Map<String, Any?> type.
     */
    private val actorAdapter: JsonAdapter<Map<String, Any?>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), setOf(), "actor")

    private val titleAsMapAdapter: JsonAdapter<Map<String, Any?>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), setOf(), "titleAsMap")

    private val descriptionAsMapAdapter: JsonAdapter<Map<String, Any?>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), setOf(), "descriptionAsMap")

    private val eventAttributesAdapter: JsonAdapter<Map<String, Any?>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), setOf(), "eventAttributes")

    private val lastEditAdapter: JsonAdapter<Map<String, Any?>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), setOf(), "lastEdit")

    /**
     * The position of each name sets the index that selectName returns, so the when branches below
     * depend on this order. "title" and "description" fill titleAsMap and descriptionAsMap.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timelineEntryId", "eventTime", "group", "type", "hidden", "actor", "title", "description", "eventAttributes", "lastEdit")

    override fun fromJson(reader: JsonReader): IncidentTimelineEntryResponse? {
        var timelineEntryId_value: String? = null
        var eventTime_value: String? = null
        var group_value: IncidentTimelineEntryGroup? = null
        var type_value: IncidentTimelineEntryType? = null
        // A primitive false cannot tell whether the key was absent, so the separate hidden_isSet
        // flag records whether a real boolean was read.
        var hidden_value: Boolean = false
        var hidden_isSet: Boolean = false
        var actor_value: Map<String, Any?>? = null
        var titleAsMap_value: Map<String, Any?>? = null
        var descriptionAsMap_value: Map<String, Any?>? = null
        var eventAttributes_value: Map<String, Any?>? = null
        var lastEdit_value: Map<String, Any?>? = null
        // Starts with every bit set. Bits 5 to 9 (values 32 to 512) stand for actor, title,
        // description, eventAttributes and lastEdit, and a bit is cleared when that map is read as
        // non-null.
        var mask0 = -1
        var error: StringBuilder? = null

        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    // A JSON null here is consumed and leaves the value null, so it later produces
                    // the same error as a missing key.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        
                    } else {
                        timelineEntryId_value = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        
                    } else {
                        eventTime_value = reader.nextString()
                    }
                }
                // No null check is made here; if the enum adapter returns null, the required-field
                // check below reports the problem.
                2 -> group_value = groupAdapter.fromJson(reader)
                3 -> type_value = typeAdapter.fromJson(reader)
                4 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        
                    } else {
                        hidden_value = reader.nextBoolean()
                        hidden_isSet = true    
                    }
                }
                5 -> {
                    actor_value = actorAdapter.fromJson(reader)
                    if (actor_value != null) {
                        // Clearing bit 5 tells the default-argument constructor to use the
                        // supplied actor instead of its default. If the map is null, the bit stays
                        // set and the default is used.
                        mask0 = mask0 and 32.inv()
                    }
                }
                6 -> {
                    titleAsMap_value = titleAsMapAdapter.fromJson(reader)
                    if (titleAsMap_value != null) {
                        mask0 = mask0 and 64.inv()
                    }
                }
                7 -> {
                    descriptionAsMap_value = descriptionAsMapAdapter.fromJson(reader)
                    if (descriptionAsMap_value != null) {
                        mask0 = mask0 and 128.inv()
                    }
                }
                8 -> {
                    eventAttributes_value = eventAttributesAdapter.fromJson(reader)
                    if (eventAttributes_value != null) {
                        mask0 = mask0 and 256.inv()
                    }
                }
                9 -> {
                    lastEdit_value = lastEditAdapter.fromJson(reader)
                    if (lastEdit_value != null) {
                        mask0 = mask0 and 512.inv()
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each missing required value is added to one shared message, so a single exception can
        // name several properties.
        if (timelineEntryId_value == null) {
            error = error.appendNullableError("timelineEntryId")
        }
        if (eventTime_value == null) {
            error = error.appendNullableError("eventTime")
        }
        if (group_value == null) {
            error = error.appendNullableError("group")
        }
        if (type_value == null) {
            error = error.appendNullableError("type")
        }
        // This checks the flag, not the value, because hidden_value always holds false until a
        // boolean is actually read.
        if (!hidden_isSet) {
            error = error.appendNullableError("hidden")
        }

        if (error != null) {
            error.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(error.toString())
        }
        // All defaulted properties (actor, title, description, eventAttributes, lastEdit) were present
        if (mask0 == -993) {
            return IncidentTimelineEntryResponse(timelineEntryId_value!!, eventTime_value!!, group_value!!, type_value!!, hidden_value, actor_value!!, titleAsMap_value!!, descriptionAsMap_value!!, eventAttributes_value!!, lastEdit_value!!)    
        }
        // Concurrent first calls may each look up the constructor and store it. Every lookup uses
        // the same signature: the ten property types, then the Int mask and the
        // DefaultConstructorMarker.
        val localConstructor: Constructor<IncidentTimelineEntryResponse> = this.constructorRef ?:
                IncidentTimelineEntryResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, IncidentTimelineEntryGroup::class.java, IncidentTimelineEntryType::class.java, Boolean::class.javaPrimitiveType, Map::class.java, Map::class.java, Map::class.java, Map::class.java, Map::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    .also { this.constructorRef = it }
        // For example, with only actor and title present, mask0 is -1 & ~32 & ~64 = -97. Bits 128,
        // 256 and 512 are still set, so description, eventAttributes and lastEdit take their
        // defaults. The nulls passed for those slots are ignored.
        return localConstructor.newInstance(timelineEntryId_value, eventTime_value, group_value, type_value, hidden_value, actor_value, titleAsMap_value, descriptionAsMap_value, eventAttributes_value, lastEdit_value, mask0, null)
    }

    /**
     * Marked volatile so that a constructor stored by one thread is visible to other threads that
     * call fromJson.
     */
    @Volatile
    private var constructorRef: Constructor<IncidentTimelineEntryResponse>? = null

    /**
     * All ten keys are always written, using the same names fromJson recognises, so the output
     * reads back into an equal set of values.
     */
    override fun toJson(writer: JsonWriter, value: IncidentTimelineEntryResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        
        writer.beginObject()
        writer.name("timelineEntryId")
        writer.value(value.timelineEntryId)
        writer.name("eventTime")
        writer.value(value.eventTime)
        writer.name("group")
        groupAdapter.toJson(writer, value.group)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("hidden")
        writer.value(value.hidden)
        writer.name("actor")
        actorAdapter.toJson(writer, value.actor)
        writer.name("title")
        titleAsMapAdapter.toJson(writer, value.titleAsMap)
        writer.name("description")
        descriptionAsMapAdapter.toJson(writer, value.descriptionAsMap)
        writer.name("eventAttributes")
        eventAttributesAdapter.toJson(writer, value.eventAttributes)
        writer.name("lastEdit")
        lastEditAdapter.toJson(writer, value.lastEdit)
        writer.endObject()
    }
}
