/*
 * Converts Preference values to and from JSON objects with the keys enabled, id, name and rules,
 * and hands the rules list to a Moshi list adapter. toJson writes all four keys in a fixed order.
 * fromJson accepts the keys in any order, ignores unknown ones and rejects input that lacks id or
 * name. It then calls the plain constructor if enabled was present, and otherwise a cached
 * reflective constructor that fills in Kotlin defaults.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter
import java.lang.reflect.Constructor

internal class KotshiPreferenceJsonAdapter(moshi: Moshi) : NamedJsonAdapter<Preference>("KotshiJsonAdapter(Preference)") {
    /**
     * Obtained once from the Moshi instance at construction, so every nested rules list is read
     * and written through the same adapter.
     */
    private val rulesAdapter: JsonAdapter<List<Rule>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Rule::class.java),
            emptySet(),
            "rules")

    /**
     * A key's position in this list is the index selectName returns in fromJson, so reordering it
     * changes which branch handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "enabled",
            "id",
            "name",
            "rules")

    /**
     * Looked up on first need and then cached. It is volatile so a value stored by one thread is
     * seen by others; concurrent first calls may each do the lookup.
     */
    @Volatile
    private var defaultConstructor: Constructor<Preference>? = null

    override fun toJson(writer: JsonWriter, value: Preference?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.run {
                beginObject()
                name("enabled")
                value(value.enabled)
                name("id")
                value(value.id)
                name("name")
                value(value.name)
                name("rules")
                rulesAdapter.toJson(writer, value.rules)
                endObject()
            }
        }
    }

    override fun fromJson(reader: JsonReader): Preference? {

        // A top-level JSON null gives a null Preference rather than an error.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        // A cleared bit marks a property with a default that was read from the JSON
        var mask = -1
        // false is only a placeholder. When the key is missing, the bit for enabled stays set and
        // the constructor's own default is used instead.
        var enabled = false
        var id: String? = null
        var name: String? = null
        var rules: List<Rule>? = null

        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {


                0 -> {
                    // An explicit null for enabled, id or name is skipped and leaves the variable
                    // untouched. A null id or name therefore fails the required check later, just
                    // as a missing key does.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        enabled = reader.nextBoolean()
                        // Bit 0 stands for enabled, the first constructor parameter.
                        mask = mask and 0x1.inv()
                    }
                }

                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        id = reader.nextString()
                    }
                }

                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        name = reader.nextString()
                    }
                }

                3 -> {
                    // Any token here, null included, goes to rulesAdapter. rules has no mask bit,
                    // so whatever the adapter returns is passed straight to the constructor.
                    rules = this.rulesAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName returns -1 for names not in options. Both the name and its value
                    // must be consumed to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Errors for id and name collect into one message, so input missing both reports both,
        // followed by the reader path.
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

        // -2 is -1 with only bit 0 cleared, meaning enabled was present and the ordinary
        // constructor can be used. Example: {"id":"a","name":"b"} leaves mask at -1 and takes the
        // reflective path, so Preference supplies its default for enabled.
        val _result = if (mask == -2) {
            Preference(
                    enabled = enabled,
                    id = id!!,
                    name = name!!,
                    rules = rules)
        } else {
            // The parameter types must match the primary constructor in order, followed by the Int
            // mask and the marker that Kotlin's default-argument constructor takes. Set bits in
            // the mask passed to newInstance select defaults.
            val localConstructor = this.defaultConstructor
                    ?: Preference::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.defaultConstructor = it }

            localConstructor.newInstance(
                    enabled,
                    id,
                    name,
                    rules,
                    mask,
                    null)
        }

        return _result
    }
}
