/*
 * Converts RealmInfo to and from a JSON object with realm, customerNameRequired and
 * isRealmCorrect. It needs no Moshi instance because every value is a string or boolean written
 * directly. fromJson requires customerNameRequired and lets realm stay null. It tracks
 * isRealmCorrect in a bit mask so that, when the key is absent, a cached reflective constructor
 * lets RealmInfo apply its own default.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class KotshiRealmInfoJsonAdapter : NamedJsonAdapter<RealmInfo>("KotshiJsonAdapter(RealmInfo)") {
    /**
     * Indices 0 to 2 in this list are the cases of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "realm",
            "customerNameRequired",
            "isRealmCorrect")

    /**
     * Cached on first use. It is volatile so the stored constructor is visible across threads.
     */
    @Volatile
    private var defaultConstructor: Constructor<RealmInfo>? = null

    override fun toJson(writer: JsonWriter, value: RealmInfo?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.run {
                beginObject()
                name("realm")
                value(value.realm)
                name("customerNameRequired")
                value(value.customerNameRequired)
                name("isRealmCorrect")
                value(value.isRealmCorrect)
                endObject()
            }
        }
    }

    override fun fromJson(reader: JsonReader): RealmInfo? {

        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        // A cleared bit marks a property with a default that was read from the JSON
        var mask = -1
        var realm: String? = null
        // A primitive cannot be null, so presence is tracked by the separate flag below rather
        // than by null.
        var customerNameRequired = false
        var customerNameRequiredSet = false
        // A placeholder only. If the key is absent, its mask bit stays set and this value is
        // replaced by the default.
        var isRealmCorrect = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {


                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        realm = reader.nextString()
                    }
                }

                1 -> {
                    // An explicit null is skipped and leaves the flag false, so it is rejected
                    // like a missing key.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        customerNameRequired = reader.nextBoolean()
                        customerNameRequiredSet = true
                    }
                }

                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        isRealmCorrect = reader.nextBoolean()
                        // 0x4 is bit 2, which matches isRealmCorrect as the third constructor
                        // parameter.
                        mask = mask and 0x4.inv()
                    }
                }


                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var errorBuilder: StringBuilder? = null
        // Only customerNameRequired is checked; realm may stay null.
        if (!customerNameRequiredSet) {
            errorBuilder = errorBuilder.appendNullableError("customerNameRequired")
        }

        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }

        // -5 is -1 with only bit 2 cleared, so isRealmCorrect was read and the normal constructor
        // is used. Example: {"customerNameRequired":true} keeps mask at -1 and goes through the
        // reflective constructor.
        val _result = if (mask == -5) {
            RealmInfo(
                    realm = realm,
                    customerNameRequired = customerNameRequired,
                    isRealmCorrect = isRealmCorrect)
        } else {
            // The parameter list matches the constructor: a String, two booleans, then the Int
            // mask and DefaultConstructorMarker, the shape Kotlin uses for its default-argument
            // constructor. The trailing null fills the marker slot.
            val localConstructor = this.defaultConstructor
                    ?: RealmInfo::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.defaultConstructor = it }

            localConstructor.newInstance(
                    realm,
                    customerNameRequired,
                    isRealmCorrect,
                    mask,
                    null)
        }

        return _result
    }
}
