/*
 * Converts one ResponderAlertsAlert to and from a JSON object with four string keys: incidentId,
 * teamId, alertId and customerId. Writing emits all four in that order. Reading takes each value
 * as a string, treats a JSON null the same as an absent key and skips unknown keys. It then
 * requires all four, gathering any that are missing into one JsonDataException that also carries
 * the reader path, so a caller sees every missing field at once.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

/**
 * Takes no Moshi instance because every field is a plain string read and written directly on the
 * reader and writer.
 */
class KotshiIncidentResponderAlertsResponse_ResponderAlertsAlertJsonAdapter : NamedJsonAdapter<IncidentResponderAlertsResponse.ResponderAlertsAlert>("KotshiJsonAdapter(IncidentResponderAlertsResponse.ResponderAlertsAlert)") {
    private val options: JsonReader.Options = JsonReader.Options.of("incidentId", "teamId", "alertId", "customerId")

    override fun toJson(writer: JsonWriter, value: IncidentResponderAlertsResponse.ResponderAlertsAlert?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("incidentId").value(value.incidentId)
        writer.name("teamId").value(value.teamId)
        writer.name("alertId").value(value.alertId)
        writer.name("customerId").value(value.customerId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): IncidentResponderAlertsResponse.ResponderAlertsAlert? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        reader.beginObject()
        var incidentId: String? = null
        var teamId: String? = null
        var alertId: String? = null
        var customerId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Consuming the null with skipValue keeps incidentId null, so the check after
                    // the loop reports it as missing.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // nextString also accepts a JSON number and returns its text, but an
                        // object, array or boolean here makes it throw.
                        incidentId = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        teamId = reader.nextString()
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        alertId = reader.nextString()
                    }
                }
                3 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        customerId = reader.nextString()
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"incidentId":"1","teamId":null} leaves teamId, alertId and customerId null, so
        // three names are appended before the single throw.
        var _exception: StringBuilder? = null
        if (incidentId == null) {
            _exception = _exception.appendNullableError("incidentId")
        }
        if (teamId == null) {
            _exception = _exception.appendNullableError("teamId")
        }
        if (alertId == null) {
            _exception = _exception.appendNullableError("alertId")
        }
        if (customerId == null) {
            _exception = _exception.appendNullableError("customerId")
        }
        if (null != _exception) {
            _exception.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(_exception.toString())
        }
        // Every field passed the null checks above, so these non-null assertions cannot fail.
        return IncidentResponderAlertsResponse.ResponderAlertsAlert(incidentId = incidentId!!, teamId = teamId!!, alertId = alertId!!, customerId = customerId!!)
    }

}
