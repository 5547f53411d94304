/*
 * Converts PostmortemInfo to and from JSON objects through Moshi. Nested objects, the priority,
 * the status and the four lists are handed to adapters fetched from the Moshi instance at
 * construction. Reading collects each known key into a nullable local and skips keys it does not
 * recognize. It then reports every missing required value together in one JsonDataException. Five
 * properties with constructor defaults (status and the four lists) are tracked in a bit mask: when
 * all arrive the primary constructor is called, otherwise a reflective constructor that takes the
 * mask fills in defaults for the absent ones.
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
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter

/**
 * All delegate adapters are built eagerly in the constructor, so if Moshi has no adapter for one
 * of these property types, it fails when this adapter is created rather than on first use.
 */
class KotshiPostmortemInfoJsonAdapter(moshi: Moshi) : NamedJsonAdapter<PostmortemInfo>(
    "KotshiJsonAdapter(PostmortemInfo)"
) {

    /**
     * Each delegate is requested with an empty qualifier set, so an adapter registered for these
     * types under a qualifier annotation is not picked up here.
     */
    private val severityAdapter: JsonAdapter<Priority> = moshi.adapter<Priority>(Priority::class.java, emptySet(), "severity")
    private val statusAdapter: JsonAdapter<PostmortemInfoStatus> = moshi.adapter<PostmortemInfoStatus>(PostmortemInfoStatus::class.java, emptySet(), "status")
    private val ownerAdapter: JsonAdapter<PostmortemOwner> = moshi.adapter<PostmortemOwner>(PostmortemOwner::class.java, emptySet(), "owner")
    private val rootIncidentAdapter: JsonAdapter<PostmortemIncidentDetails> = moshi.adapter<PostmortemIncidentDetails>(PostmortemIncidentDetails::class.java, emptySet(), "rootIncident")
    private val timelineIdAdapter: JsonAdapter<PostmortemTimelineId> = moshi.adapter<PostmortemTimelineId>(PostmortemTimelineId::class.java, emptySet(), "timelineId")
    /**
     * List adapters are requested with a parameterized List<T> type because a raw List class would
     * lose the element type Moshi needs to choose an element adapter.
     */
    private val nullableListOfNullableAffectedServiceAdapter: JsonAdapter<List<AffectedService>?> = moshi.adapter<List<AffectedService>?>(Types.newParameterizedType(List::class.java, AffectedService::class.java), emptySet(), "affectedServices")
    private val nullableListOfNullablePostmortemICCSessionAdapter: JsonAdapter<List<PostmortemICCSession>?> = moshi.adapter<List<PostmortemICCSession>?>(Types.newParameterizedType(List::class.java, PostmortemICCSession::class.java), emptySet(), "iccSessions")
    private val nullableListOfNullableResponderTeamAdapter: JsonAdapter<List<ResponderTeam>?> = moshi.adapter<List<ResponderTeam>?>(Types.newParameterizedType(List::class.java, ResponderTeam::class.java), emptySet(), "responderTeams")
    private val nullableListOfNullableResponderUserAdapter: JsonAdapter<List<ResponderUser>?> = moshi.adapter<List<ResponderUser>?>(Types.newParameterizedType(List::class.java, ResponderUser::class.java), emptySet(), "responders")

    /**
     * selectName returns the index of the matched key in this list, so this order must match the
     * numbered branches in fromJson; index 12 is "timeline", which fills timelineId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "postmortemId", 
        "customerId", 
        "title", 
        "severity", 
        "status", 
        "startTime", 
        "endTime", 
        "respondTime", 
        "resolveTime", 
        "createdAtTime", 
        "owner", 
        "rootIncident", 
        "timeline", 
        "affectedServices", 
        "iccSessions", 
        "responderTeams", 
        "responders"
    )

    /**
     * A null PostmortemInfo is written as a JSON null. Otherwise each property is written under
     * its key, and nested values, severity, status and the lists go through their delegate
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value: PostmortemInfo?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("postmortemId").value(value.postmortemId)
        writer.name("customerId").value(value.customerId)
        writer.name("title").value(value.title)
        writer.name("severity").also { this.severityAdapter.toJson(it, value.severity) }
        writer.name("status").also { this.statusAdapter.toJson(it, value.status) }
        writer.name("startTime").value(value.startTime)
        writer.name("endTime").value(value.endTime)
        writer.name("respondTime").value(value.respondTime)
        writer.name("resolveTime").value(value.resolveTime)
        writer.name("createdAtTime").value(value.createdAtTime)
        writer.name("owner").also { this.ownerAdapter.toJson(it, value.owner) }
        writer.name("rootIncident").also { this.rootIncidentAdapter.toJson(it, value.rootIncident) }
        // The timelineId property is written under the key "timeline", the same key fromJson reads
        // it from.
        writer.name("timeline").also { this.timelineIdAdapter.toJson(it, value.timelineId) }
        writer.name("affectedServices").also { this.nullableListOfNullableAffectedServiceAdapter.toJson(it, value.affectedServices) }
        writer.name("iccSessions").also { this.nullableListOfNullablePostmortemICCSessionAdapter.toJson(it, value.iccSessions) }
        writer.name("responderTeams").also { this.nullableListOfNullableResponderTeamAdapter.toJson(it, value.responderTeams) }
        writer.name("responders").also { this.nullableListOfNullableResponderUserAdapter.toJson(it, value.responders) }
        writer.endObject()
    }

    /**
     * A JSON null yields a null result without reading further. Any other token must be an object,
     * because beginObject throws on anything else.
     */
    override fun fromJson(reader: JsonReader): PostmortemInfo? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        reader.beginObject()

        // Bit mask of constructor parameters to default. It starts with every bit set, and each
        // defaulted property clears the bit at its parameter position once a non-null value is
        // read: status bit 4, affectedServices bit 13, iccSessions 14, responderTeams 15,
        // responders 16.
        var padding: Int = -1
        var postmortemId: String?=null
        var customerId: String?=null
        var title: String?=null
        var severity: Priority?=null
        var status: PostmortemInfoStatus?=null
        var startTime: String?=null
        var endTime: String?=null
        var respondTime: String?=null
        var resolveTime: String?=null
        var createdAtTime: String?=null
        var owner: PostmortemOwner?=null
        var rootIncident: PostmortemIncidentDetails?=null
        var timelineId: PostmortemTimelineId?=null
        var affectedServices: List<AffectedService>?=null
        var iccSessions: List<PostmortemICCSession>?=null
        var responderTeams: List<ResponderTeam>?=null
        var responders: List<ResponderUser>?=null
        var error: StringBuilder? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value. A later
        // null for a String key is skipped, so an earlier non-null value stays.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is consumed but not assigned, so for a required String it ends
                    // up reported as missing rather than accepted.
                    if (reader.peek() == JsonReader.Token.NULL) reader.skipValue()
                    else postmortemId = reader.nextString()
                    
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) reader.skipValue()
                    else customerId = reader.nextString()
                    
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) reader.skipValue()
                    else title = reader.nextString()
                    
                }
                3 -> {

                    // Severity keeps whatever the delegate returns, including null, and is never
                    // checked afterwards. An absent or null severity therefore reaches the
                    // constructor as null.
                    severity = this.severityAdapter.fromJson(reader)

                }
                4 -> {

                    status = this.statusAdapter.fromJson(reader)

                    // A null status leaves bit 4 set in padding, so the constructor's default for
                    // status is used instead of null.
                    if (status==null) {
                        status = null
                    } else {
                        padding = padding and 0x00000010.inv()
                    }
                    
                }
                5 -> {
                    if (reader.peek() == JsonReader.Token.NULL) reader.skipValue()
                    else startTime = reader.nextString()
                    
                }
                6 -> {
                    if (reader.peek() == JsonReader.Token.NULL) reader.skipValue()
                    else endTime = reader.nextString()
                    
                }
                7 -> {
                    if (reader.peek() == JsonReader.Token.NULL) reader.skipValue()
                    else respondTime = reader.nextString()
                    
                }
                8 -> {
                    if (reader.peek() == JsonReader.Token.NULL) reader.skipValue()
                    else resolveTime = reader.nextString()
                    
                }
                9 -> {
                    if (reader.peek() == JsonReader.Token.NULL) reader.skipValue()
                    else createdAtTime = reader.nextString()
                    
                }
                10 -> {

                    owner = this.ownerAdapter.fromJson(reader)

                }
                11 -> {

                    rootIncident = this.rootIncidentAdapter.fromJson(reader)

                }
                12 -> {

                    timelineId = this.timelineIdAdapter.fromJson(reader)

                }
                13 -> {

                    affectedServices = this.nullableListOfNullableAffectedServiceAdapter.fromJson(reader)

                    // The four list branches follow the same rule. Only a non-null list clears its
                    // bit; an absent or null list keeps the bit, so the constructor's default
                    // applies.
                    if (affectedServices==null) {
                        affectedServices = null
                    } else {
                        padding = padding and 0x00002000.inv()
                    }
                    
                }
                14 -> {

                    iccSessions = this.nullableListOfNullablePostmortemICCSessionAdapter.fromJson(reader)

                    if (iccSessions==null) {
                        iccSessions = null
                    } else {
                        padding = padding and 0x00004000.inv()
                    }
                    
                }
                15 -> {

                    responderTeams = this.nullableListOfNullableResponderTeamAdapter.fromJson(reader)

                    if (responderTeams==null) {
                        responderTeams = null
                    } else {
                        padding = padding and 0x00008000.inv()
                    }
                    
                }
                16 -> {

                    responders = this.nullableListOfNullableResponderUserAdapter.fromJson(reader)

                    if (responders==null) {
                        responders = null
                    } else {
                        padding = padding and 0x00010000.inv()
                    }
                    
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name was consumed just above, so this discards its whole value,
                    // including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        
        // The object is closed before validation, so the path in any error below is the one
        // reached after the whole object was read.
        reader.endObject()
        
        // Missing values are gathered rather than thrown one at a time. For example, an object
        // lacking both title and owner produces a single exception naming both. Status and the
        // lists are not checked here because they have defaults.
        if (postmortemId == null) {
            error = error.appendNullableError("postmortemId")
        }
        if (customerId == null) {
            error = error.appendNullableError("customerId")
        }
        if (title == null) {
            error = error.appendNullableError("title")
        }
        if (startTime == null) {
            error = error.appendNullableError("startTime")
        }
        if (endTime == null) {
            error = error.appendNullableError("endTime")
        }
        if (respondTime == null) {
            error = error.appendNullableError("respondTime")
        }
        if (resolveTime == null) {
            error = error.appendNullableError("resolveTime")
        }
        if (createdAtTime == null) {
            error = error.appendNullableError("createdAtTime")
        }
        if (owner == null) {
            error = error.appendNullableError("owner")
        }
        if (rootIncident == null) {
            error = error.appendNullableError("rootIncident")
        }
        if (timelineId == null) {
            // The second argument is the JSON key, so the message can name both the property and
            // the "timeline" key it is read from.
            error = error.appendNullableError("timelineId", "timeline")
        }
        
        // The path suffix shows which object failed when this adapter runs inside a larger
        // document.
        if (error != null) {
            error.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(error.toString())
        }

        // All defaulted properties present: call the primary constructor directly.
        return if (padding == 0xfffe1fef.toInt()) {
            // The casts cannot fail here. Every required value was checked above, and the mask
            // equality means status and the four lists are non-null. Worked check: clearing 0x10,
            // 0x2000, 0x4000, 0x8000 and 0x10000 from -1 gives 0xfffe1fef.
            PostmortemInfo(
                postmortemId = postmortemId as String, 
                customerId = customerId as String, 
                title = title as String, 
                severity = severity, 
                status = status as PostmortemInfoStatus, 
                startTime = startTime as String, 
                endTime = endTime as String, 
                respondTime = respondTime as String, 
                resolveTime = resolveTime as String, 
                createdAtTime = createdAtTime as String, 
                owner = owner as PostmortemOwner, 
                rootIncident = rootIncident as PostmortemIncidentDetails, 
                timelineId = timelineId as PostmortemTimelineId, 
                affectedServices = affectedServices as List<AffectedService>, 
                iccSessions = iccSessions as List<PostmortemICCSession>, 
                responderTeams = responderTeams as List<ResponderTeam>, 
                responders = responders as List<ResponderUser>
            )
        } else {
            // Any absent defaulted property leaves its bit set; for example, with responders
            // missing the mask is 0xffff1fef, so this branch runs. The constructor taking the mask
            // and a DefaultConstructorMarker is looked up once and cached in defaultConstructor.
            // Concurrent first calls may each do the lookup and store the result.
            @Suppress("UNCHECKED_CAST") 
            val localConstructor = this.defaultConstructor ?: PostmortemInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Priority::class.java, PostmortemInfoStatus::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, PostmortemOwner::class.java, PostmortemIncidentDetails::class.java, PostmortemTimelineId::class.java, List::class.java, List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).apply { this@KotshiPostmortemInfoJsonAdapter.defaultConstructor = this }
            // Parameters that declare a default and whose bit is set in padding take that default,
            // so the nulls passed in those positions are replaced. The trailing null fills the
            // marker parameter.
            localConstructor.newInstance(
                postmortemId, 
                customerId, 
                title, 
                severity, 
                status, 
                startTime, 
                endTime, 
                respondTime, 
                resolveTime, 
                createdAtTime, 
                owner, 
                rootIncident, 
                timelineId, 
                affectedServices, 
                iccSessions, 
                responderTeams, 
                responders, 
                padding, 
                null
            )
        }
    }

    @Volatile
    private var defaultConstructor: Constructor<PostmortemInfo>? = null
}
