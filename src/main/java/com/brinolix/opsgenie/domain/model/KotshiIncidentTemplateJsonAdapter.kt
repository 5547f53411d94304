/*
 * Maps IncidentTemplate to and from JSON. Lists, priority, audience and impacted services go to
 * Moshi adapters resolved once in the constructor, while strings and booleans are handled inline.
 * toJson emits all eighteen properties in the same order as options. fromJson collects each key
 * into a local and records in mask0 which defaulted properties the JSON supplied; it then requires
 * id to be non-null. When every defaulted property was supplied it calls the constructor directly;
 * otherwise it reflectively calls the defaults constructor, which fills the missing ones from
 * their declared defaults and is cached in defaultConstructor.
 */
package com.brinolix.opsgenie.domain.model

import com.brinolix.opsgenie.domain.model.adapters.PriorityWithName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError
import java.lang.reflect.Constructor

@Suppress("ClassName")
class KotshiIncidentTemplateJsonAdapter (moshi: Moshi): NamedJsonAdapter<IncidentTemplate>(
    "KotshiJsonAdapter(IncidentTemplate)") {

    // Constructor taking the defaults mask, looked up on first use
    @Volatile
    private var defaultConstructor: Constructor<IncidentTemplate>? = null

    private val teamsAdapter: JsonAdapter<List<String?>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "teams")

    private val actionsAdapter: JsonAdapter<List<String?>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "actions")

    private val tagsAdapter: JsonAdapter<List<String?>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    /**
     * The PriorityWithName qualifier makes Moshi return the adapter registered for that annotation
     * rather than a plain Priority adapter, so that adapter decides the JSON form of priority.
     */
    private val priorityAdapter: JsonAdapter<Priority> = moshi.adapter(Priority::class.java, setOf(PriorityWithName()), "priority")

    private val audienceDtoAdapter: JsonAdapter<Audience> = moshi.adapter(Audience::class.java, emptySet(), "audienceDto")

    private val impactedServicesAdapter: JsonAdapter<List<IdNamePair>> = moshi.adapter(Types.newParameterizedType(List::class.java, IdNamePair::class.java), emptySet(), "impactedServices")

    /**
     * This order is the contract for the when branches in fromJson and for the mask bits: the
     * property at index n owns bit 1 shl n, so description at index 9 owns 0x200.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "id",
            "message",
            "alias",
            "teams",
            "entity",
            "source",
            "actions",
            "tags",
            "description",
            "priority",
            "audienceDto",
            "conferenceCallId",
            "enableHighestPriority",
            "willBeAcked",
            "emailTemplateId",
            "impactedServices",
            "differentStakeholderMessage")

    override fun toJson(writer: JsonWriter, value: IncidentTemplate?) {
        if(value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("name")
        writer.value(value.name)
        writer.name("id")
        writer.value(value.id)
        writer.name("message")
        writer.value(value.message)
        writer.name("alias")
        writer.value(value.alias)
        writer.name("teams")
        teamsAdapter.toJson(writer, value.teams)
        writer.name("entity")
        writer.value(value.entity)
        writer.name("source")
        writer.value(value.source)
        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.name("description")
        writer.value(value.description)
        writer.name("priority")
        priorityAdapter.toJson(writer, value.priority)
        writer.name("audienceDto")
        audienceDtoAdapter.toJson(writer, value.audienceDto)
        writer.name("conferenceCallId")
        writer.value(value.conferenceCallId)
        writer.name("enableHighestPriority")
        writer.value(value.enableHighestPriority)
        writer.name("willBeAcked")
        writer.value(value.willBeAcked)
        writer.name("emailTemplateId")
        writer.value(value.emailTemplateId)
        writer.name("impactedServices")
        impactedServicesAdapter.toJson(writer, value.impactedServices)
        writer.name("differentStakeholderMessage")
        writer.value(value.differentStakeholderMessage)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): IncidentTemplate? {
        if(reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        reader.beginObject()
        var name: String? = null
        var id: String? = null
        var message: String? = null
        var alias: String? = null
        var teams: List<String?>? = null
        var entity: String? = null
        var source: String? = null
        var actions: List<String?>? = null
        var tags: List<String?>? = null
        var description: String? = null
        var priority: Priority? = null
        var audienceDto: Audience? = null
        var conferenceCallId: String? = null
        var enableHighestPriority: Boolean? = null
        var willBeAcked: Boolean? = null
        var emailTemplateId: String? = null
        var impactedServices: List<IdNamePair>? = null
        // This is the only local with a non-null start value, and its false is a placeholder:
        // unless the JSON gives a real boolean, its bit stays set and the class's own default is
        // used.
        var differentStakeholderMessage = false
        // A cleared bit marks a defaulted property that was read from the JSON
        var mask0 = -1
        // mask0 starts at -1, with every bit set, so every defaulted property falls back to its
        // default until its key is seen.
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    if(reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        name = reader.nextString()
                        // name clears bit 0x1 only for a non-null string, so {"name": null} keeps
                        // the default; this is what lets the direct constructor call rely on
                        // name!!.
                        mask0 = mask0 and 0x1.inv()
                    }
                }
                1 -> {
                    if(reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // id has no mask bit because it has no default. It is checked for null
                        // after the loop instead.
                        id = reader.nextString()
                    }
                }
                2 -> {
                    if(reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        message = reader.nextString()
                    }
                    // Unlike name, message clears its bit even for an explicit null, so
                    // {"message": null} replaces the default with null. alias, entity, source,
                    // description, conferenceCallId, both nullable booleans and emailTemplateId
                    // follow the same rule.
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    if(reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        alias = reader.nextString()
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    // The delegate's result, including null for a JSON null, is stored as given
                    // and the bit is cleared in either case; tags, audienceDto and
                    // impactedServices behave the same way.
                    teams = teamsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    if(reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        entity = reader.nextString()
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    if(reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        source = reader.nextString()
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    // actions is handled like name: only a non-null list clears 0x80, which lets
                    // the direct constructor call use actions!!.
                    val actionsKotshi_fromJsonValue = actionsAdapter.fromJson(reader)
                    if(actionsKotshi_fromJsonValue != null) {
                        actions = actionsKotshi_fromJsonValue
                        mask0 = mask0 and 0x80.inv()
                    } else {
                        // For inputs like {"actions": null} the default is kept
                        actions = null
                    }
                }
                8 -> {
                    tags = tagsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    if(reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        description = reader.nextString()
                    }
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    // The result of the qualified adapter clears 0x400 only when it is non-null,
                    // matching the priority!! used in the direct constructor call.
                    val priorityKotshi_fromJsonValue = priorityAdapter.fromJson(reader)
                    if(priorityKotshi_fromJsonValue != null) {
                        priority = priorityKotshi_fromJsonValue
                        mask0 = mask0 and 0x400.inv()
                    } else {
                        // For inputs like {"priority": null} the default is kept
                        priority = null
                    }
                }
                11 -> {
                    audienceDto = audienceDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    if(reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        conferenceCallId = reader.nextString()
                    }
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    if(reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        enableHighestPriority = reader.nextBoolean()
                    }
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    if(reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        willBeAcked = reader.nextBoolean()
                    }
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    if(reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        emailTemplateId = reader.nextString()
                    }
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    impactedServices = impactedServicesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    if(reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // differentStakeholderMessage is a primitive boolean, so a null is
                        // skipped. Only a real boolean clears 0x20000, the highest of the eighteen
                        // bits.
                        differentStakeholderMessage = reader.nextBoolean()
                        mask0 = mask0 and 0x20000.inv()
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Calling skipName before skipValue discards both halves of an unrecognised
                    // member, which leaves the reader positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Errors collect in a builder that is created only on first use. Since id is the only
        // required property, a missing or null id leads to a JsonDataException that names id and
        // the reader's current path.
        var errorBuilder: StringBuilder? = null
        if(id == null) {
            errorBuilder = errorBuilder.appendNullableError("id")
        }
        if(errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        // Every defaulted property was present, so no defaults are needed
        if(mask0 == 0x3fffd.inv()) {
            // The !! on name, actions and priority cannot throw here because their bits clear only
            // on non-null values, and id was checked above.
            return IncidentTemplate(
                name = name!!,
                id = id!!,
                message = message,
                alias = alias,
                teams = teams,
                entity = entity,
                source = source,
                actions = actions!!,
                tags = tags,
                description = description,
                priority = priority!!,
                audienceDto = audienceDto,
                conferenceCallId = conferenceCallId,
                enableHighestPriority = enableHighestPriority,
                willBeAcked = willBeAcked,
                emailTemplateId = emailTemplateId,
                impactedServices = impactedServices,
                differentStakeholderMessage = differentStakeholderMessage
            )
        } else {
            // These parameter types must match the declared constructor exactly: nullable Booleans
            // map to java.lang.Boolean, the non-null differentStakeholderMessage maps to primitive
            // boolean, and the Int mask and DefaultConstructorMarker come last. Any mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException, so adding or reordering a
            // property means updating this list, options, the bit values and the argument list
            // together.
            val constructor = defaultConstructor ?: IncidentTemplate::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                Priority::class.java,
                Audience::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { defaultConstructor = it }
            // The arguments keep the same order. Each set bit in mask0 tells the constructor to
            // use that parameter's default, so the placeholder nulls or false of absent properties
            // are replaced; id's bit has no effect because id has no default. The trailing null
            // fills the marker slot.
            return constructor.newInstance(
                name,
                id,
                message,
                alias,
                teams,
                entity,
                source,
                actions,
                tags,
                description,
                priority,
                audienceDto,
                conferenceCallId,
                enableHighestPriority,
                willBeAcked,
                emailTemplateId,
                impactedServices,
                differentStakeholderMessage,
                mask0,
                null
            )
        }
    }
}
