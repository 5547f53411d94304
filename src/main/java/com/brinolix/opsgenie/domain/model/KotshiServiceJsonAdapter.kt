/*
 * Converts Service values to and from JSON objects with fourteen properties, using Moshi's
 * streaming reader and writer. toJson writes each property in a fixed order and hands state and
 * tags to adapters obtained from Moshi. fromJson reads the values back into nullable locals,
 * matching keys by name through a shared Options table. Only id is required; a missing or null id
 * raises JsonDataException. The orphan property is tracked in a bitmask, which decides between
 * calling the Service constructor directly and calling its synthetic defaulting constructor
 * through reflection, cached after the first lookup.
 */
package com.brinolix.opsgenie.domain.model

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

class KotshiServiceJsonAdapter(moshi: Moshi) : NamedJsonAdapter<Service>("KotshiJsonAdapter(Service)") {
    /**
     * Both delegate adapters are built once per instance from the Moshi passed in, so that Moshi
     * must already handle ServiceState and List<String>.
     */
    private val stateAdapter: JsonAdapter<ServiceState> = moshi.adapter(ServiceState::class.java, emptySet(), "state")
    private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    /**
     * selectName returns a key's index in this list, so the order must match the numbered branches
     * in fromJson; for example "orphan" is index 12.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "customerId",
        "description",
        "hasOpenIncident",
        "hasRightToSendUpdate",
        "id",
        "name",
        "state",
        "teamId",
        "teamName",
        "insertedAt",
        "tags",
        "isExternal",
        "orphan",
        "isUserSubscribed"
    )

    @Volatile
    private var defaultConstructor: Constructor<Service>? = null

    override fun toJson(writer: JsonWriter, value: com.brinolix.opsgenie.domain.model.Service?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.apply {
            beginObject()
            name("customerId").value(value.customerId)
            name("description").value(value.description)
            name("hasOpenIncident").value(value.hasOpenIncident)
            name("hasRightToSendUpdate").value(value.hasRightToSendUpdate)
            name("id").value(value.id)
            name("name").value(value.name)
            name("state")
            stateAdapter.toJson(this, value.state)
            name("teamId").value(value.teamId)
            name("teamName").value(value.teamName)
            name("insertedAt").value(value.insertedAt)
            name("tags")
            tagsAdapter.toJson(this, value.tags)
            name("isExternal").value(value.isExternal)
            // The JSON key is "orphan" while the property is isOrphan; fromJson maps it back the
            // same way.
            name("orphan").value(value.isOrphan)
            name("isUserSubscribed").value(value.isUserSubscribed)
            endObject()
        }
    }

    override fun fromJson(reader: JsonReader): com.brinolix.opsgenie.domain.model.Service? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var customerId: String? = null
        var description: String? = null
        var hasOpenIncident: Boolean? = null
        var hasRightToSendUpdate: Boolean? = null
        var id: String? = null
        var name: String? = null
        var state: com.brinolix.opsgenie.domain.model.ServiceState? = null
        var teamId: String? = null
        var teamName: String? = null
        var insertedAt: String? = null
        var tags: List<String>? = null
        var isExternal: Boolean? = null
        var isUserSubscribed: Boolean? = null
        // Unlike the other locals this one is non-null and starts at false, because it fills a
        // parameter typed as primitive boolean in the reflective call below.
        var orphan: Boolean = false

        // Cleared bits mark constructor parameters that were read instead of defaulted
        var mask0 = -1
        reader.apply {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // A JSON null is skipped, leaving the local null exactly as if the key
                        // were absent.
                        if (reader.peek() == JsonReader.Token.NULL) skipValue() else customerId = reader.nextString()
                    }
                    1 -> {
                        if (reader.peek() == JsonReader.Token.NULL) skipValue() else description = reader.nextString()
                    }
                    2 -> {
                        if (reader.peek() == JsonReader.Token.NULL) skipValue() else hasOpenIncident = reader.nextBoolean()
                    }
                    3 -> {
                        if (reader.peek() == JsonReader.Token.NULL) skipValue() else hasRightToSendUpdate = reader.nextBoolean()
                    }
                    4 -> {
                        if (reader.peek() == JsonReader.Token.NULL) skipValue() else id = reader.nextString()
                    }
                    5 -> {
                        if (reader.peek() == JsonReader.Token.NULL) skipValue() else name = reader.nextString()
                    }
                    6 -> {
                        // There is no null check here: a null token goes to the state adapter,
                        // which decides what to return.
                        state = stateAdapter.fromJson(this)
                    }
                    7 -> {
                        if (reader.peek() == JsonReader.Token.NULL) skipValue() else teamId = reader.nextString()
                    }
                    8 -> {
                        if (reader.peek() == JsonReader.Token.NULL) skipValue() else teamName = reader.nextString()
                    }
                    9 -> {
                        if (reader.peek() == JsonReader.Token.NULL) skipValue() else insertedAt = reader.nextString()
                    }
                    10 -> {
                        tags = tagsAdapter.fromJson(this)
                    }
                    11 -> {
                        if (reader.peek() == JsonReader.Token.NULL) skipValue() else isExternal = reader.nextBoolean()
                    }
                    12 -> {
                        if (reader.peek() == JsonReader.Token.NULL) skipValue() else {
                            orphan = reader.nextBoolean()
                            // 0xffffefff is -1 with bit 12 (4096) cleared, and 12 is the position
                            // of isOrphan among the constructor parameters.
                            mask0 = mask0 and 0xffffefff.toInt()
                        }
                    }
                    13 -> {
                        if (reader.peek() == JsonReader.Token.NULL) skipValue() else isUserSubscribed = reader.nextBoolean()
                    }
                    -1 -> {
                        // Keys not in options come back as -1, and both the name and its whole
                        // value, nested objects included, are skipped.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }

        var error: StringBuilder? = null
        // id is the only property checked. The error message names it and, below, gets the reader
        // path appended before being thrown.
        if (id == null) {
            error = error.appendNullableError("id")
        }

        if (error != null) {
            error.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(error.toString())
        } else if (mask0 == -4097) {
            return com.brinolix.opsgenie.domain.model.Service(customerId = customerId, description = description, hasOpenIncident = hasOpenIncident, hasRightToSendUpdate = hasRightToSendUpdate, id = id as String, name = name, state = state, teamId = teamId, teamName = teamName, insertedAt = insertedAt, tags = tags, isExternal = isExternal, isOrphan = orphan, isUserSubscribed = isUserSubscribed)
        } else {
            var constructorLocal: Constructor<com.brinolix.opsgenie.domain.model.Service>? = this.defaultConstructor
            if (constructorLocal == null) {
                // The parameter types must match the synthetic constructor exactly: the fourteen
                // property types in declaration order, with isOrphan as primitive boolean, then
                // the int mask and a DefaultConstructorMarker. A mismatch throws
                // NoSuchMethodException.
                constructorLocal = com.brinolix.opsgenie.domain.model.Service::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java, ServiceState::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, Integer.TYPE, DefaultConstructorMarker::class.java).also {
                    this.defaultConstructor = it
                }
            }
            // The mask fills the slot after the fourteen properties, and the trailing null fills
            // the marker parameter.
            return constructorLocal.newInstance(customerId, description, hasOpenIncident, hasRightToSendUpdate, id, name, state, teamId, teamName, insertedAt, tags, isExternal, orphan, isUserSubscribed, mask0, null)
        }
    }
}
