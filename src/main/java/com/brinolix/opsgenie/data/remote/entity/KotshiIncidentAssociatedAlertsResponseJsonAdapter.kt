/*
 * Converts IncidentAssociatedAlertsResponse to and from a JSON object with the keys "alertIds" and
 * "startKey". Writing emits both keys in that fixed order and hands the list to a Moshi list
 * adapter. Reading walks the object once, keeps the last value seen for each known key and skips
 * all others. It then builds the result through the plain constructor, or, when no non-null
 * alertIds list arrived, through a reflective default-arguments constructor cached in
 * defaultConstructor.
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

class KotshiIncidentAssociatedAlertsResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<IncidentAssociatedAlertsResponse>("KotshiJsonAdapter(IncidentAssociatedAlertsResponse)") {
    /**
     * Resolved once from the Moshi instance passed in, then reused by every read and write of the
     * list.
     */
    private val alertIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "alertIds")

    private val options: JsonReader.Options = JsonReader.Options.of("alertIds", "startKey")

    override fun toJson(writer: JsonWriter, value: IncidentAssociatedAlertsResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("alertIds")
        alertIdsAdapter.toJson(writer, value.alertIds)
        writer.name("startKey").value(value.startKey)
        writer.endObject()
    }

    /**
     * Filled lazily on the first read that needs defaults; concurrent first reads may each look it
     * up, and either way the same constructor is stored.
     */
    @Volatile
    private var defaultConstructor: Constructor<IncidentAssociatedAlertsResponse>? = null

    override fun fromJson(reader: JsonReader): IncidentAssociatedAlertsResponse? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        // Bit 0 stays set while alertIds is missing, so the default-arguments constructor supplies it
        var mask0 = -1
        reader.beginObject()
        var alertIds: List<String>? = null
        var startKey: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    alertIds = alertIdsAdapter.fromJson(reader)
                    if (alertIds == null) {
                        alertIds = null
                    } else {
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                }
                1 -> {
                    // A JSON null for startKey is consumed and leaves startKey null, the same as
                    // an absent key.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        startKey = reader.nextLong()
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"alertIds":["a"]} clears bit 0, so mask0 becomes -2 and the direct constructor
        // runs with startKey null; {"startKey":5} keeps mask0 at -1, so the reflective path lets
        // the class default fill alertIds.
        return if (mask0 == 0xfffffffe.toInt()) IncidentAssociatedAlertsResponse(alertIds = alertIds as List<String>, startKey = startKey) else {
            var localConstructor = defaultConstructor
            if (localConstructor == null) {
                localConstructor = IncidentAssociatedAlertsResponse::class.java.getDeclaredConstructor(List::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                defaultConstructor = localConstructor
            }
            localConstructor.newInstance(alertIds, startKey, mask0, null)
        }
    }

}
