/*
 * Converts ParticipantWrapper to and from a JSON object with participant and participantInfo
 * members. Each member goes to an adapter obtained from Moshi: one for RemoteParticipant and one
 * for Result of ParticipantInfo. No value is read here directly; the class only routes each member
 * name to its adapter. Afterwards it requires both results to be non-null and throws a
 * JsonDataException naming whichever are missing.
 */
package com.brinolix.opsgenie.domain.model

import com.brinolix.opsgenie.ui.common.Result
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.twilio.video.RemoteParticipant
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

internal class KotshiParticipantWrapperJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<ParticipantWrapper>("KotshiJsonAdapter(ParticipantWrapper)") {

    private val participantAdapter: JsonAdapter<RemoteParticipant>

    private val participantInfoAdapter: JsonAdapter<Result<ParticipantInfo>>

    private val options: JsonReader.Options = JsonReader.Options.of("participant", "participantInfo")

    /**
     * Both lookups happen at construction, so the Moshi instance must already be able to supply
     * adapters for these two types.
     */
    init {
        participantAdapter = moshi.adapter(RemoteParticipant::class.javaObjectType, emptySet(), "participant")
        // Types.newParameterizedType keeps the ParticipantInfo argument, so the adapter Moshi
        // returns is for that specific Result type.
        participantInfoAdapter = moshi.adapter(Types.newParameterizedType(Result::class.java, ParticipantInfo::class.java), emptySet(), "participantInfo")
    }

    override fun toJson(writer: JsonWriter, value: ParticipantWrapper?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        with(writer) {
            name("participant")
            // How the participant is written is decided entirely by the delegate adapter.
            participantAdapter.toJson(writer, value.participant)

            name("participantInfo")
            participantInfoAdapter.toJson(writer, value.participantInfo)
        }
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ParticipantWrapper? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        var participant: RemoteParticipant? = null
        var participantInfo: Result<ParticipantInfo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null from the delegate, whether from a JSON null or the delegate's own
                    // result, counts as missing in the check below.
                    participant = participantAdapter.fromJson(reader)
                }
                1 -> {
                    participantInfo = participantInfoAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown members are skipped name and value together.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var errorBuilder: StringBuilder? = null
        if (participant == null) {
            errorBuilder = errorBuilder.appendNullableError("participant")
        }

        // Both fields are checked before throwing, so the message can list participant and
        // participantInfo together.
        if (participantInfo == null) {
            errorBuilder = errorBuilder.appendNullableError("participantInfo")
        }

        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }

        // The non-null assertions hold because every null case has already thrown.
        return ParticipantWrapper(
                participant = participant!!, participantInfo = participantInfo!!
        )
    }
}
