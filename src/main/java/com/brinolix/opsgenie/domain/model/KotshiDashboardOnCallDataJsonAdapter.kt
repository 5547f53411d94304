/*
 * Converts DashboardOnCallData to and from JSON for Moshi: two booleans plus two lists of
 * ScheduleWithTime, with the lists handled by nested adapters built from the Moshi instance.
 * Reading records in a bit mask which of the four parameters were actually read, and all four bits
 * are checked. When every parameter was read, the constructor is called directly. Otherwise the
 * Kotlin synthetic defaults constructor is found by reflection, cached in defaultConstructor, and
 * given the mask so that unread parameters take their defaults.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.NamedJsonAdapter

internal class KotshiDashboardOnCallDataJsonAdapter(moshi: Moshi) : NamedJsonAdapter<DashboardOnCallData>("KotshiJsonAdapter(DashboardOnCallData)") {
    /**
     * The position of each name here is the branch number selectName yields in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hasOnCallSchedule", "hasNextOnCallSchedule", "onCallSchedules", "nextOnCallSchedules")

    /**
     * Two adapters for the same List<ScheduleWithTime> type, one per property, each resolved when
     * this adapter is constructed.
     */
    private val onCallSchedulesAdapter: JsonAdapter<kotlin.collections.List<ScheduleWithTime>> = moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, ScheduleWithTime::class.java), kotlin.collections.emptySet(), "onCallSchedules")
    private val nextOnCallSchedulesAdapter: JsonAdapter<kotlin.collections.List<ScheduleWithTime>> = moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, ScheduleWithTime::class.java), kotlin.collections.emptySet(), "nextOnCallSchedules")

    /**
     * A null value becomes a JSON null. Otherwise the booleans are written directly, and each list
     * is written by its nested adapter after its key.
     */
    override fun toJson(writer: JsonWriter, value: DashboardOnCallData?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
                .name("hasOnCallSchedule").value(value.hasOnCallSchedule)
                .name("hasNextOnCallSchedule").value(value.hasNextOnCallSchedule)
                .name("onCallSchedules")
        onCallSchedulesAdapter.toJson(writer, value.onCallSchedules)
        // The name must be written before delegating, because the nested adapter emits only the
        // list value.
        writer.name("nextOnCallSchedules")
        nextOnCallSchedulesAdapter.toJson(writer, value.nextOnCallSchedules)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DashboardOnCallData? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<DashboardOnCallData>()
        }

        // Bits are cleared for parameters with defaults that were read from the JSON
        var mask: Int = -1
        // false is only a placeholder: when a boolean key is absent or null its bit stays set, and
        // the defaults constructor replaces the false with the declared default.
        var hasOnCallSchedule: kotlin.Boolean = false
        var hasNextOnCallSchedule: kotlin.Boolean = false
        var onCallSchedules: kotlin.collections.List<ScheduleWithTime>? = null
        var nextOnCallSchedules: kotlin.collections.List<ScheduleWithTime>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        hasOnCallSchedule = reader.nextBoolean()
                        // Bit 0x1 belongs to the first constructor parameter; bits 0x2, 0x4 and
                        // 0x8 belong to the next three in order.
                        mask = mask and 0x1.inv()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        hasNextOnCallSchedule = reader.nextBoolean()
                        mask = mask and 0x2.inv()
                    }
                }
                2 -> {
                    // If the nested adapter returns null, bit 0x4 stays set, the same as for an
                    // absent key.
                    onCallSchedules = onCallSchedulesAdapter.fromJson(reader)
                    if (onCallSchedules != null) {
                        mask = mask and 0x4.inv()
                    }
                }
                3 -> {
                    nextOnCallSchedules = nextOnCallSchedulesAdapter.fromJson(reader)
                    if (nextOnCallSchedules != null) {
                        mask = mask and 0x8.inv()
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched name is not consumed by selectName, so it is skipped explicitly
                    // before its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val dashboardOnCallData: DashboardOnCallData
        // 0xfffffff0 is -1 with the low four bits cleared, so all four parameters were read. For
        // example, {"hasOnCallSchedule": true} gives mask 0xfffffffe, which sends decoding to the
        // reflective branch where the other three take their defaults.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            dashboardOnCallData = DashboardOnCallData(
                    hasOnCallSchedule = hasOnCallSchedule,
                    hasNextOnCallSchedule = hasNextOnCallSchedule,
                    onCallSchedules = onCallSchedules!!,
                    nextOnCallSchedules = nextOnCallSchedules!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.defaultConstructor
                    ?: DashboardOnCallData::class.java.getDeclaredConstructor(Boolean::class.java, Boolean::class.java, kotlin.collections.List::class.java, kotlin.collections.List::class.java, Int::class.java, DefaultConstructorMarker::class.java)
                            .also { this.defaultConstructor = it }

            // Arguments follow the synthetic constructor's signature: the four properties, then
            // the mask, then null for the DefaultConstructorMarker.
            dashboardOnCallData = localConstructor.newInstance(
                    hasOnCallSchedule,
                    hasNextOnCallSchedule,
                    onCallSchedules,
                    nextOnCallSchedules,
                    mask,
                    null
            )
        }
        return dashboardOnCallData
    }

    /**
     * The reflective lookup runs at most once per thread race and is then reused. Volatile makes a
     * stored constructor visible to other threads.
     */
    @Volatile
    private var defaultConstructor: Constructor<DashboardOnCallData>? = null
}
