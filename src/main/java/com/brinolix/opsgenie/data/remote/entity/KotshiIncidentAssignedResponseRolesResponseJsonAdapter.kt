/*
 * Converts IncidentAssignedResponseRolesResponse to and from a JSON object holding one required
 * array, "assignedResponseRoleList", of IncidentAssignedResponseRole. Both directions route the
 * list through one parameterized list adapter from Moshi. fromJson skips unknown keys. After the
 * object closes, it records an error for a missing or null list and throws it as
 * JsonDataException, so a response is only ever built around a real list.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.IncidentAssignedResponseRole
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiIncidentAssignedResponseRolesResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<IncidentAssignedResponseRolesResponse>("KotshiJsonAdapter(IncidentAssignedResponseRolesResponse)") {
    /**
     * The key must match exactly, because selectName compares the raw name:
     * "AssignedResponseRoleList" would be skipped as unknown, and the read would then fail as
     * missing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assignedResponseRoleList")
    private val assignedResponseRoleListAdapter: JsonAdapter<List<IncidentAssignedResponseRole>> = moshi.adapter(Types.newParameterizedType(List::class.java, IncidentAssignedResponseRole::class.java), kotlin.collections.emptySet(), "assignedResponseRoleList")

    override fun toJson(writer: JsonWriter, value: IncidentAssignedResponseRolesResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        writer.name("assignedResponseRoleList")
        assignedResponseRoleListAdapter.toJson(writer, value.assignedResponseRoleList)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): IncidentAssignedResponseRolesResponse? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<IncidentAssignedResponseRolesResponse?>()
        }

        // The builder starts null and only becomes non-null through appendNullableError, so a
        // non-null value after the checks means at least one required field failed.
        var errorBuilder: StringBuilder? = null
        var assignedResponseRoleList: List<IncidentAssignedResponseRole>? = null

        reader.beginObject()
        kotshi@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> assignedResponseRoleList = assignedResponseRoleListAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (assignedResponseRoleList == null) {
            errorBuilder = errorBuilder.appendNullableError("assignedResponseRoleList")
        }
        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        // The !! holds, because the null case has already thrown above.
        return IncidentAssignedResponseRolesResponse(
            assignedResponseRoleList = assignedResponseRoleList!!
        )
    }
}
