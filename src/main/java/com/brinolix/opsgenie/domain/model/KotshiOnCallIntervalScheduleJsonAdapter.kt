/*
 * Converts OnCallIntervalSchedule to and from a JSON object with four members. The list member is
 * handed to a Moshi adapter for List of OnCallIntervalItem, which is built once at construction.
 * Reading gathers each member into a local, skips unknown names and rejects a missing or null
 * scheduleId. It then calls the constructor directly, or, when scheduleName or onCallIntervalItems
 * was absent, the reflective default-filling constructor that is cached in a field. Writing emits
 * all four members in a fixed order.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

internal class KotshiOnCallIntervalScheduleJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<OnCallIntervalSchedule>("KotshiJsonAdapter(OnCallIntervalSchedule)") {

    // Synthetic constructor that fills in defaults for parameters whose mask bit is set
    @Volatile
    private var defaultConstructor: Constructor<OnCallIntervalSchedule>? = null

    private val onCallIntervalItemsAdapter: JsonAdapter<kotlin.collections.List<OnCallIntervalItem>>

    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * this list means renumbering the branches there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "scheduleId", "scheduleName", "onCallIntervalItems")

    init {
        // The type is built with Types.newParameterizedType so the adapter Moshi returns is for
        // List of OnCallIntervalItem, not a raw List.
        onCallIntervalItemsAdapter = moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, OnCallIntervalItem::class.java), emptySet(), "onCallIntervalItems")
    }

    override fun toJson(writer: JsonWriter, value: OnCallIntervalSchedule?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        with(writer) {
            name("enabled")
            value(value.enabled)

            name("scheduleId")
            value(value.scheduleId)

            name("scheduleName")
            value(value.scheduleName)

            name("onCallIntervalItems")
            onCallIntervalItemsAdapter.toJson(writer, value.onCallIntervalItems)
        }
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OnCallIntervalSchedule? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        var enabled: Boolean? = null
        var scheduleId: String? = null
        var scheduleName: String? = null
        var onCallIntervalItems: kotlin.collections.List<OnCallIntervalItem>? = null

        // A set bit means the parameter still needs its default. The mask starts with every bit
        // set; bit 4 (scheduleName) and bit 8 (onCallIntervalItems) are cleared once those members
        // appear.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is skipped, so enabled stays null rather than failing the read.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        enabled = reader.nextBoolean()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        scheduleId = reader.nextString()
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        scheduleName = reader.nextString()
                    }

                    // The bit is cleared even for an explicit null, so a null scheduleName reaches
                    // the constructor as null instead of as its default.
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    // Whatever the list adapter returns is stored as is, including null.
                    onCallIntervalItems = onCallIntervalItemsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var errorBuilder: StringBuilder? = null
        // Absent and null are treated alike here, because both leave scheduleId null.
        if (scheduleId == null) {
            errorBuilder = errorBuilder.appendNullableError("scheduleId")
        }

        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }

        // -13 is -1 with bits 4 and 8 cleared, meaning both optional members were present. If
        // onCallIntervalItems is missing, the mask is -1 and not 4, which is -5, so the read falls
        // through to the reflective path.
        if (mask0 == -13) {
            return OnCallIntervalSchedule(
                    enabled = enabled, scheduleId = scheduleId!!, scheduleName = scheduleName, onCallIntervalItems = onCallIntervalItems
            )
        }

        // The argument types match the synthetic constructor: the four properties, then the int
        // mask, then the marker. The constructor found is stored so later reads skip this lookup.
        val constructor = defaultConstructor ?: OnCallIntervalSchedule::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                kotlin.collections.List::class.java,
                Int::class.java,
                DefaultConstructorMarker::class.java
        ).also { defaultConstructor = it }
        // The mask tells the constructor which parameters to replace with defaults. The trailing
        // null fills the marker slot.
        return constructor.newInstance(enabled, scheduleId, scheduleName, onCallIntervalItems, mask0, null)
    }
}
