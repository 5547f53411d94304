/*
 * Converts a TimeRestriction to and from JSON, where all six properties are nullable integers that
 * may also be left out. No key is required, so even an empty object produces an instance. fromJson
 * records which keys were absent in a bit mask, one bit per property in options order. It then
 * chooses between the plain constructor and a reflective one that lets TimeRestriction fill in its
 * own defaults for the absent keys.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.NamedJsonAdapter
import java.lang.reflect.Constructor

class KotshiTimeRestrictionJsonAdapter : NamedJsonAdapter<TimeRestriction>(
        "KotshiJsonAdapter(TimeRestriction)") {
    /**
     * A key's index here matches both its when branch and its mask bit. endHour is bit 0 (value
     * 1), endMinute is bit 1 (value 2), and so on up to endDay at bit 5 (value 32).
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("endHour", "endMinute", "startHour", "startMinute", "startDay",
                    "endDay")

    @Volatile
    private var constructorRef: Constructor<TimeRestriction>? = null

    override fun toJson(writer: JsonWriter, value: TimeRestriction?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("endHour").value(value.endHour)
        writer.name("endMinute").value(value.endMinute)
        writer.name("startHour").value(value.startHour)
        writer.name("startMinute").value(value.startMinute)
        writer.name("startDay").value(value.startDay)
        writer.name("endDay").value(value.endDay)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TimeRestriction? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<TimeRestriction?>()
        }
        var endHour: Int? = null
        var endMinute: Int? = null
        var startHour: Int? = null
        var startMinute: Int? = null
        var startDay: Int? = null
        var endDay: Int? = null
        // A set bit means the property was absent and takes its default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null still clears the bit, unlike a missing key. So the property
                    // is set to null instead of taking its default.
                    endHour = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        null
                    } else {
                        reader.nextInt()
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    endMinute = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        null
                    } else {
                        reader.nextInt()
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    startHour = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        null
                    } else {
                        reader.nextInt()
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    startMinute = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        null
                    } else {
                        reader.nextInt()
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    startDay = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        null
                    } else {
                        reader.nextInt()
                    }
                    mask = mask and 16.inv()
                }
                5 -> {
                    endDay = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        null
                    } else {
                        reader.nextInt()
                    }
                    mask = mask and 32.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with its low six bits cleared, which means every key was present. No defaults
        // are needed, so the primary constructor is called directly.
        if (mask == -64) {
            return TimeRestriction(
                    endHour = endHour,
                    endMinute = endMinute,
                    startHour = startHour,
                    startMinute = startMinute,
                    startDay = startDay,
                    endDay = endDay
            )
        } else {
            // Example: JSON holding only endHour and startHour clears the 1 and 4 bits, giving
            // mask -6. endMinute, startMinute, startDay and endDay then fall back to the defaults
            // declared in TimeRestriction.
            var constructor = constructorRef
            if (constructor == null) {
                // The requested signature is six boxed Integers, a primitive int mask and
                // DefaultConstructorMarker, which is the form Kotlin uses for constructors with
                // default arguments. Changing TimeRestriction's parameters means changing this
                // list to match.
                @Suppress("UNCHECKED_CAST")
                constructor = (TimeRestriction::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java) as Constructor<TimeRestriction>)
                constructorRef = constructor
            }
            // The trailing null is the marker argument. Only the mask decides which arguments are
            // replaced by defaults.
            return constructor.newInstance(
                    /* endHour = */ endHour,
                    /* endMinute = */ endMinute,
                    /* startHour = */ startHour,
                    /* startMinute = */ startMinute,
                    /* startDay = */ startDay,
                    /* endDay = */ endDay,
                    /* mask0 = */ mask,
                    /* marker = */ null
            )
        }
    }
}
