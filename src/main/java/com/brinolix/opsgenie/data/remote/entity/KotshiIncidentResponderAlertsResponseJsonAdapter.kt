/*
 * Converts IncidentResponderAlertsResponse to and from a JSON object with one known key, "alerts",
 * whose elements go through the ResponderAlertsAlert adapter obtained from Moshi. Reading skips
 * unknown keys and uses bit 0 of mask0 to track whether a non-null alerts list was read. When one
 * was read, the plain constructor is called. Otherwise a reflective constructor taking the values,
 * the mask and a DefaultConstructorMarker is looked up once, cached in defaultConstructor and
 * invoked, so the class default supplies alerts.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.NamedJsonAdapter

class KotshiIncidentResponderAlertsResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<IncidentResponderAlertsResponse>("KotshiJsonAdapter(IncidentResponderAlertsResponse)") {
    private val alertsAdapter: JsonAdapter<List<IncidentResponderAlertsResponse.ResponderAlertsAlert>> = moshi.adapter(Types.newParameterizedType(List::class.java, IncidentResponderAlertsResponse.ResponderAlertsAlert::class.java), emptySet(), "alerts")

    private val options: JsonReader.Options = JsonReader.Options.of("alerts")

    override fun toJson(writer: JsonWriter, value: IncidentResponderAlertsResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("alerts")
        alertsAdapter.toJson(writer, value.alerts)
        writer.endObject()
    }

    /**
     * A constructor stored by one thread is visible to others; a race between first reads only
     * repeats the lookup.
     */
    @Volatile
    private var defaultConstructor: Constructor<IncidentResponderAlertsResponse>? = null

    override fun fromJson(reader: JsonReader): IncidentResponderAlertsResponse? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        // Bit 0 stays set while alerts is missing, so the default-arguments constructor supplies it
        var mask0 = -1
        reader.beginObject()
        var alerts: List<IncidentResponderAlertsResponse.ResponderAlertsAlert>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    alerts = alertsAdapter.fromJson(reader)
                    // A JSON null from the list adapter leaves the bit set, so null is treated
                    // like an absent key and the default applies.
                    if (alerts == null) {
                        alerts = null
                    } else {
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, the only value meaning alerts was read, which also makes
        // the cast of alerts to a non-null list hold.
        return if (mask0 == 0xfffffffe.toInt()) IncidentResponderAlertsResponse(alerts = alerts as List<IncidentResponderAlertsResponse.ResponderAlertsAlert>) else {
            var localConstructor = defaultConstructor
            if (localConstructor == null) {
                localConstructor = IncidentResponderAlertsResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                defaultConstructor = localConstructor
            }
            localConstructor.newInstance(alerts, mask0, null)
        }
    }

}
