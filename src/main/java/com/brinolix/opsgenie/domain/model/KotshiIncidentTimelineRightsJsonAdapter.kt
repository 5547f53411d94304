/*
 * Converts IncidentTimelineRights, which holds four boolean permissions, to and from a JSON object
 * whose hyphenated keys differ from the property names create, delete, read and update. No nested
 * adapters are needed, so the constructor takes no Moshi instance. fromJson marks each supplied
 * boolean in mask0. If all four were supplied it calls the constructor directly; otherwise it
 * calls a reflectively found defaults constructor that fills the rest from the declared defaults
 * and caches that constructor in defaultConstructor.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.NamedJsonAdapter
import java.lang.reflect.Constructor

@Suppress("ClassName")
class KotshiIncidentTimelineRightsJsonAdapter :
    NamedJsonAdapter<IncidentTimelineRights>("KotshiJsonAdapter(IncidentTimelineRights)") {

    // Constructor taking the defaults mask, looked up on first use
    @Volatile
    private var defaultConstructor: Constructor<IncidentTimelineRights>? = null

    /**
     * Position in this list is both the when index and the mask bit: create is 0x1, delete 0x2,
     * read 0x4 and update 0x8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "incident-timeline-create",
        "incident-timeline-delete",
        "incident-timeline-read",
        "incident-timeline-update"
    )

    override fun toJson(writer: JsonWriter, value: IncidentTimelineRights?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("incident-timeline-create")
        writer.value(value.create)
        writer.name("incident-timeline-delete")
        writer.value(value.delete)
        writer.name("incident-timeline-read")
        writer.value(value.read)
        writer.name("incident-timeline-update")
        writer.value(value.update)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): IncidentTimelineRights? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        reader.beginObject()
        // These false values only fill the slots. A key that is absent or null leaves its bit set,
        // so the class's default is used instead of false.
        var create = false
        var delete = false
        var read = false
        var update = false
        // A cleared bit marks a property that was read from the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        create = reader.nextBoolean()
                        // The bit clears only after a real boolean is read, so an explicit null
                        // behaves like a missing key.
                        mask0 = mask0 and 0x1.inv()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        delete = reader.nextBoolean()
                        mask0 = mask0 and 0x2.inv()
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        read = reader.nextBoolean()
                        mask0 = mask0 and 0x4.inv()
                    }
                }
                3 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        update = reader.nextBoolean()
                        mask0 = mask0 and 0x8.inv()
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xf.inv() means all four low bits are clear. For example, {"incident-timeline-read":
        // true} gives mask0 == 0x4.inv(), so the reflective path runs with read = true, while
        // create, delete and update take their defaults.
        if (mask0 == 0xf.inv()) {
            return IncidentTimelineRights(
                create = create,
                delete = delete,
                read = read,
                update = update
            )
        } else {
            // Four primitive booleans, then the Int mask and DefaultConstructorMarker, must match
            // the declared constructor exactly, or the lookup throws NoSuchMethodException.
            val constructor = defaultConstructor ?: IncidentTimelineRights::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { defaultConstructor = it }
            // Set bits in mask0 select defaults for the matching booleans, and the trailing null
            // fills the marker slot.
            return constructor.newInstance(create, delete, read, update, mask0, null)
        }
    }
}
