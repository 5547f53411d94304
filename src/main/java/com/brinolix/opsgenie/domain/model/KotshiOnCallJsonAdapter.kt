/*
 * Converts OnCall to and from a JSON object with isOnCall and schedules; schedules goes through a
 * Moshi adapter for List of String made at construction. Reading records with a bit flag whether
 * isOnCall was seen, because its primitive local cannot show absence. It then throws one
 * JsonDataException naming every required member that was missing or null. Writing always emits
 * both members.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

internal class KotshiOnCallJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<OnCall>("KotshiJsonAdapter(OnCall)") {

    private val schedulesAdapter: JsonAdapter<kotlin.collections.List<String>>

    /**
     * Index 0 is isOnCall and index 1 is schedules, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isOnCall", "schedules")

    init {
        schedulesAdapter = moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, String::class.java), emptySet(), "schedules")
    }

    override fun toJson(writer: JsonWriter, value: OnCall?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        with(writer) {
            name("isOnCall")
            value(value.isOnCall)

            name("schedules")
            schedulesAdapter.toJson(writer, value.schedules)
        }
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OnCall? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        var isOnCall: Boolean = false
        var schedules: kotlin.collections.List<String>? = null

        // Bit 1 is set only when a non-null isOnCall is read. A missing or null isOnCall leaves
        // the mask at 0, so the false starting value is never returned.
        var mask0: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        isOnCall = reader.nextBoolean()
                        mask0 = mask0 or 0x00000001
                    }
                }
                1 -> {
                    // A null from the list adapter, such as for a JSON null, is kept and then
                    // rejected by the check below.
                    schedules = schedulesAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var errorBuilder: StringBuilder? = null
        // Both checks run before throwing, so one message can name isOnCall and schedules
        // together, followed by the reader path.
        if (mask0 != 0x1) {
            errorBuilder = errorBuilder.appendNullableError("isOnCall")
        }

        if (schedules == null) {
            errorBuilder = errorBuilder.appendNullableError("schedules")
        }

        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }

        return OnCall(
                isOnCall = isOnCall, schedules = schedules!!
        )
    }
}
