/*
 * Converts between IncidentResponseRolesResponse and a JSON object whose only recognised key is
 * "responseRoleList", reading and writing it with Moshi's streaming reader and writer. The list
 * itself goes through a nested adapter that the supplied Moshi instance resolves for
 * List<IncidentResponseRole>.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.IncidentResponseRole
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

internal class KotshiIncidentResponseRolesResponseJsonAdapter(moshi: Moshi) :
        NamedJsonAdapter<IncidentResponseRolesResponse>("KotshiJsonAdapter(IncidentResponseRolesResponse)") {

    /**
     * Resolved once in the constructor and reused for every call; the last argument is the
     * property name Moshi uses in its error messages.
     */
    private val responseRoleListAdapter: JsonAdapter<List<IncidentResponseRole>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, IncidentResponseRole::class.java), setOf(), "responseRoleList")

    private val options: JsonReader.Options = JsonReader.Options.of("responseRoleList")

    override fun fromJson(reader: JsonReader): IncidentResponseRolesResponse? {
        var responseRoleList_value: List<IncidentResponseRole>? = null
        var error: StringBuilder? = null

        // A top-level JSON null gives a null result rather than an exception, and no object is
        // opened.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> responseRoleList_value = responseRoleListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The value is still null if the key was absent or if the nested adapter returned null, so
        // both cases fail here.
        if (responseRoleList_value == null) {
            error = error.appendNullableError("responseRoleList")
        }

        // The path is read after endObject, so it names the object as a whole, for example "$" at
        // the top level, not the field inside it.
        if (error != null) {
            error.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(error.toString())
        }
        return IncidentResponseRolesResponse(responseRoleList = responseRoleList_value!!)
    }

    /**
     * Always writes the one key, so output produced here can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value: IncidentResponseRolesResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        
        writer.beginObject()
        writer.name("responseRoleList")
        responseRoleListAdapter.toJson(writer, value.responseRoleList)
        writer.endObject()
    }
}
