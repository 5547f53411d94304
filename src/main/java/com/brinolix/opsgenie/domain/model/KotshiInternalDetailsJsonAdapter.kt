/*
 * Converts InternalDetails to and from JSON by matching keys against a fixed option list. fromJson
 * records which keys appeared in an int bitmask. It then calls either the plain constructor or a
 * reflectively found constructor that takes the mask and fills in declared defaults for absent
 * keys. That constructor is cached in a shared field after its first use. toJson writes the same
 * three keys in a fixed order and hands the list to a Moshi-supplied adapter.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor
import se.ansman.kotshi.NamedJsonAdapter

class KotshiInternalDetailsJsonAdapter(
    moshi: Moshi
) : NamedJsonAdapter<InternalDetails>("KotshiJsonAdapter(InternalDetails)") {

    @Volatile
    private var defaultConstructor: Constructor<InternalDetails>? = null

    private val conferenceCallSetupIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "conferenceCallSetupIds")

    /**
     * Order matters: selectName returns the position in this list, which the when branches in
     * fromJson rely on, or -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("incidentId", "alertCreateReason", "conferenceCallSetupIds")

    override fun fromJson(reader: JsonReader): InternalDetails? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var incidentId: String? = null
        var alertCreateReason: String? = null
        var conferenceCallSetupIds: List<String>? = null
        // Bits stay set for properties that were absent, so the default constructor fills them in
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        incidentId = reader.nextString()
                    }
                    // A JSON null still clears the bit, so an explicit null yields null instead of
                    // the declared default.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        alertCreateReason = reader.nextString()
                    }
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    conferenceCallSetupIds = conferenceCallSetupIdsAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0x1, 0x2 and 0x4 cleared is -8, meaning every key appeared. If only
        // incidentId appeared, the mask is -2, so alertCreateReason and conferenceCallSetupIds
        // keep their bits set and take their defaults.
        val result = if (mask == -0x8) {
            InternalDetails(
                incidentId = incidentId,
                alertCreateReason = alertCreateReason,
                conferenceCallSetupIds = conferenceCallSetupIds
            )
        } else {
            val localConstructor = this.defaultConstructor
                ?: InternalDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            .also { this.defaultConstructor = it }

            localConstructor.newInstance(
                incidentId,
                alertCreateReason,
                conferenceCallSetupIds,
                mask,
                null
            )
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: InternalDetails?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("incidentId")
        writer.value(value.incidentId)
        writer.name("alertCreateReason")
        writer.value(value.alertCreateReason)
        writer.name("conferenceCallSetupIds")
        conferenceCallSetupIdsAdapter.toJson(writer, value.conferenceCallSetupIds)
        writer.endObject()
    }
}
