/*
 * Converts ImpactedService to and from JSON. id and name are required, while teamId and teamName
 * are constructor parameters with defaults. While reading, a bit mask records which of those two
 * keys appeared. When both appeared, the constructor is called directly; otherwise the Kotlin
 * defaults constructor is looked up once by reflection, cached, and given the mask so that absent
 * parameters take their defaults.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

class KotshiImpactedServiceJsonAdapter :
        NamedJsonAdapter<ImpactedService>("KotshiJsonAdapter(ImpactedService)") {

    @Volatile
    private var defaultConstructor: Constructor<ImpactedService>? = null

    private val options = JsonReader.Options.of("id", "name", "teamId", "teamName")

    override fun toJson(writer: JsonWriter, value: ImpactedService?) {
        if (value === null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id").value(value.id)
        writer.name("name").value(value.name)
        writer.name("teamId").value(value.teamId)
        writer.name("teamName").value(value.teamName)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ImpactedService? {
        if (reader.peek() === JsonReader.Token.NULL) {
            return reader.nextNull<ImpactedService>()
        }
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var teamId: String? = null
        var teamName: String? = null
        // A cleared bit marks a defaulted constructor parameter that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        id = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        name = reader.nextString()
                    }
                }
                2 -> {
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        teamId = reader.nextString()
                    }
                    // The bit is cleared even for a null value, so an explicit "teamId":null
                    // counts as present and gives null instead of the default.
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    if (reader.peek() === JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        teamName = reader.nextString()
                    }
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var errorBuilder: StringBuilder? = null
        if (id == null) {
            errorBuilder = errorBuilder.appendNullableError("id")
        }
        if (name == null) {
            errorBuilder = errorBuilder.appendNullableError("name")
        }
        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }

        // 0xfffffff3 has every bit set except bits 2 and 3, meaning both team keys were seen. If
        // only teamId appeared, mask0 is 0xfffffffb, so this test fails and the reflective path
        // gives teamName its default.
        return if (mask0 == 0xfffffff3.toInt()) {
            ImpactedService(
        id = id!!,
        name = name!!,
        teamId = teamId,
        teamName = teamName
            )
        } else {
            // The parameter list matches the defaults constructor: four Strings, an Int mask and a
            // DefaultConstructorMarker. It must change whenever ImpactedService's parameters
            // change, and so must the mask bits.
            @Suppress("DEPRECATION")
            val localConstructor = this.defaultConstructor ?: ImpactedService::class.java.getDeclaredConstructor(
             String::class.java,
             String::class.java,
             String::class.java,
             String::class.java,
             Int::class.java,
             DefaultConstructorMarker::class.java
            ).also { this.defaultConstructor = it }
            // Set bits in mask0 tell this constructor which parameters to replace with their
            // defaults, and the marker is passed as null.
            localConstructor.newInstance(
                    id,
                    name,
                    teamId,
                    teamName,
                    mask0,
                    null
            )
        }
    }
}
