/*
 * Converts CreateIncidentInteractor.Params to and from a JSON object with Moshi. Writing emits all
 * fifteen keys in a fixed order and hands lists, maps and model types to nested adapters. Reading
 * matches keys by index against options and records in a bitmask which parameters were present. It
 * then calls the primary constructor when all were present, or otherwise Kotlin's default-argument
 * constructor found by reflection, so absent parameters take their declared defaults.
 */
package com.brinolix.opsgenie.domain.interactor.incident

import com.brinolix.opsgenie.domain.model.Audience
import com.brinolix.opsgenie.domain.model.MobileAudienceTemplate
import com.brinolix.opsgenie.domain.model.Priority
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import java.io.IOException
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * JsonAdapter for [CreateIncidentInteractor.Params].
 */
class KotshiCreateIncidentInteractor_ParamsJsonAdapter(moshi: Moshi) : NamedJsonAdapter<CreateIncidentInteractor.Params>("KotshiJsonAdapter(CreateIncidentInteractor.Params)") {
    @Volatile
    private var defaultConstructor: Constructor<CreateIncidentInteractor.Params>? = null

    /**
     * Nested adapters are built once per adapter instance from the given Moshi; the last argument
     * names the field for Moshi's error messages.
     */
    private val tagsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")
    private val detailsAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "details")
    private val priorityAdapter: JsonAdapter<Priority> =
        moshi.adapter(Priority::class.java, emptySet(), "priority")
    private val audienceAdapter: JsonAdapter<Audience> =
        moshi.adapter(Audience::class.java, emptySet(), "audience")
    private val audienceTemplateAdapter: JsonAdapter<MobileAudienceTemplate> =
        moshi.adapter(MobileAudienceTemplate::class.java, emptySet(), "audienceTemplate")
    private val actionsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "actions")
    private val impactedServiceIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "impactedServiceIds")

    /**
     * selectName returns a position in this list, so its order must match the when branches in
     * fromJson (teamId is 0, incidentTemplateName is 14) and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "teamId",
        "message",
        "tags",
        "description",
        "conferenceCallId",
        "details",
        "priority",
        "audience",
        "audienceTemplate",
        "enableHighestPriority",
        "actions",
        "impactedServiceIds",
        "emailTemplateId",
        "incidentTemplateId",
        "incidentTemplateName"
    )

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: CreateIncidentInteractor.Params?) {
        // A null Params becomes a JSON null rather than an empty object.
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // Nullable strings go through writer.value, so a null is either written as null or has its
        // name dropped, depending on the writer's serializeNulls setting.
        writer.name("teamId").value(value.teamId)
        writer.name("message").value(value.message)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.name("description").value(value.description)
        writer.name("conferenceCallId").value(value.conferenceCallId)
        writer.name("details")
        detailsAdapter.toJson(writer, value.details)
        writer.name("priority")
        priorityAdapter.toJson(writer, value.priority)
        writer.name("audience")
        audienceAdapter.toJson(writer, value.audience)
        writer.name("audienceTemplate")
        audienceTemplateAdapter.toJson(writer, value.audienceTemplate)
        // The primitive Boolean is written every time, false included.
        writer.name("enableHighestPriority").value(value.enableHighestPriority)
        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)
        writer.name("impactedServiceIds")
        impactedServiceIdsAdapter.toJson(writer, value.impactedServiceIds)
        writer.name("emailTemplateId").value(value.emailTemplateId)
        writer.name("incidentTemplateId").value(value.incidentTemplateId)
        writer.name("incidentTemplateName").value(value.incidentTemplateName)
        writer.endObject()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CreateIncidentInteractor.Params? {
        // A JSON null yields a null Params; nextNull consumes the token and returns null.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        reader.beginObject()
        // A cleared bit marks a parameter that was read; set bits fall back to the constructor defaults.
        var mask = -1
        // Locals start as null or false and keep those values for keys that never appear; the
        // mask, not these values, decides whether a default applies.
        var teamId: String? = null
        var message: String? = null
        var tags: List<String>? = null
        var description: String? = null
        var conferenceCallId: String? = null
        var details: Map<String, String>? = null
        var priority: Priority? = null
        var audience: Audience? = null
        var audienceTemplate: MobileAudienceTemplate? = null
        var enableHighestPriority: Boolean = false
        var actions: List<String>? = null
        var impactedServiceIds: List<String>? = null
        var emailTemplateId: String? = null
        var incidentTemplateId: String? = null
        var incidentTemplateName: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For nullable strings an explicit JSON null is skipped but still clears the
                    // bit, so the parameter becomes null instead of its default.
                    if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else teamId = reader.nextString()
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else message = reader.nextString()
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    tags = tagsAdapter.fromJson(reader)
                    // Non-null parameters clear their bit only when the nested adapter returned a
                    // value, so a JSON null leaves the default in place; this is also why the !!
                    // calls in the all-present branch cannot meet a null.
                    if (tags != null) mask = mask and 0x4.inv()
                }
                3 -> {
                    if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else description = reader.nextString()
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else conferenceCallId = reader.nextString()
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    details = detailsAdapter.fromJson(reader)
                    // details clears its bit even when null is read, because the primary
                    // constructor call passes it without !!, so null is an accepted value.
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    priority = priorityAdapter.fromJson(reader)
                    if (priority != null) mask = mask and 0x40.inv()
                }
                7 -> {
                    audience = audienceAdapter.fromJson(reader)
                    if (audience != null) mask = mask and 0x80.inv()
                }
                8 -> {
                    audienceTemplate = audienceTemplateAdapter.fromJson(reader)
                    if (audienceTemplate != null) mask = mask and 0x100.inv()
                }
                9 -> {
                    // A null boolean is skipped without clearing 0x200, so enableHighestPriority
                    // keeps its default; only a real true or false clears the bit.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        enableHighestPriority = reader.nextBoolean()
                        mask = mask and 0x200.inv()
                    }
                }
                10 -> {
                    actions = actionsAdapter.fromJson(reader)
                    if (actions != null) mask = mask and 0x400.inv()
                }
                11 -> {
                    impactedServiceIds = impactedServiceIdsAdapter.fromJson(reader)
                    if (impactedServiceIds != null) mask = mask and 0x800.inv()
                }
                12 -> {
                    if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else emailTemplateId = reader.nextString()
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else incidentTemplateId = reader.nextString()
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else incidentTemplateName = reader.nextString()
                    mask = mask and 0x4000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader on the next key, so extra
                    // fields are passed over unless the reader is set to fail on unknown values.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: CreateIncidentInteractor.Params
        // -32768 is 0xFFFF8000: the starting -1 with bits 0 through 14 all cleared, meaning all
        // fifteen parameters were read. If every key is present but enableHighestPriority is null,
        // bit 0x200 stays set, mask is -32256, and the reflective path runs instead.
        if (mask == -32768) {
            // Every parameter was read, so the primary constructor can be used.
            result = CreateIncidentInteractor.Params(
                teamId = teamId,
                message = message,
                tags = tags!!,
                description = description,
                conferenceCallId = conferenceCallId,
                details = details,
                priority = priority!!,
                audience = audience!!,
                audienceTemplate = audienceTemplate!!,
                enableHighestPriority = enableHighestPriority,
                actions = actions!!,
                impactedServiceIds = impactedServiceIds!!,
                emailTemplateId = emailTemplateId,
                incidentTemplateId = incidentTemplateId,
                incidentTemplateName = incidentTemplateName
            )
        } else {
            // The parameter types list the fifteen properties in order, then the Int mask and
            // DefaultConstructorMarker that Kotlin appends to a constructor with default
            // arguments. A list that drifts from Params makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val constructor = defaultConstructor
                ?: CreateIncidentInteractor.Params::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, List::class.java, String::class.java, String::class.java,
                    Map::class.java, Priority::class.java, Audience::class.java, MobileAudienceTemplate::class.java,
                    Boolean::class.javaPrimitiveType, List::class.java, List::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { defaultConstructor = it }
            // Each set bit in mask makes the constructor ignore the value at that position and use
            // the default instead, so a null passed for tags is replaced whenever bit 0x4 is set;
            // the trailing marker argument is null.
            result = constructor.newInstance(
                teamId,
                message,
                tags,
                description,
                conferenceCallId,
                details,
                priority,
                audience,
                audienceTemplate,
                enableHighestPriority,
                actions,
                impactedServiceIds,
                emailTemplateId,
                incidentTemplateId,
                incidentTemplateName,
                mask,
                null
            )
        }
        return result
    }
}
