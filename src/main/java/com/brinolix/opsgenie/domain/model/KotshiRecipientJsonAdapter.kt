/*
 * Converts Recipient to and from a JSON object with id, name, userName, verified, classType and
 * type, and hands type to the Moshi adapter for RecipientType. fromJson requires id and name and
 * tracks the four optional properties in a bit mask: each key that appears, even with a null
 * value, clears its bit. If all four appear, the plain constructor is called. Otherwise a cached
 * reflective constructor receives the mask, and Recipient fills the missing properties with its
 * defaults.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.KotshiUtils.appendNullableError
import se.ansman.kotshi.NamedJsonAdapter
import java.lang.reflect.Constructor
import kotlinx.parcelize.parcelableCreator

internal class KotshiRecipientJsonAdapter(
        moshi: Moshi
) : NamedJsonAdapter<Recipient>("KotshiJsonAdapter(Recipient)") {
    /**
     * One nested adapter, used both for writing and for reading the type field.
     */
    private val typeAdapter: JsonAdapter<RecipientType> = moshi.adapter(
            RecipientType::class.java,
            emptySet(),
            "type")

    /**
     * The list order sets the selectName indices. For the masked fields it also lines up with the
     * constructor parameter positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "name",
            "userName",
            "verified",
            "classType",
            "type")

    /**
     * Cached after the first reflective lookup. It is volatile so other threads see it.
     */
    @Volatile
    private var defaultConstructor: Constructor<Recipient>? = null

    override fun toJson(writer: JsonWriter, value: Recipient?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.run {
                beginObject()
                name("id")
                value(value.id)
                name("name")
                value(value.name)
                name("userName")
                value(value.userName)
                name("verified")
                value(value.verified)
                name("classType")
                value(value.classType)
                name("type")
                typeAdapter.toJson(writer, value.type)
                endObject()
            }
        }
    }

    override fun fromJson(reader: JsonReader): Recipient? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        // A cleared bit marks a property with a default that was present in the JSON
        var mask = -1
        var id: String? = null
        var name: String? = null
        var userName: String? = null
        var verified: Boolean? = null
        var classType: String? = null
        var type: RecipientType? = null


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For the required id and name, an explicit null is skipped, so the later
                    // check treats it as missing.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        id = reader.nextString()
                    }
                }

                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        name = reader.nextString()
                    }
                }

                2 -> {
                    // Unlike id and name, an explicit null here is kept as null and still clears
                    // the bit. So "userName": null overrides the default, while an absent key uses
                    // it.
                    userName = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        null
                    } else {
                        reader.nextString()
                    }
                    // Bit 2 stands for userName, the third constructor parameter. verified,
                    // classType and type follow at bits 3, 4 and 5.
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    verified = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        null
                    } else {
                        reader.nextBoolean()
                    }
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    classType = if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                        null
                    } else {
                        reader.nextString()
                    }
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    // The mask bit is cleared whatever the adapter returns, including null.
                    type = this.typeAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both required fields are checked before throwing, so one exception names every missing
        // field, with the reader path appended.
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

        // -0x3d is -1 with 0x4, 0x8, 0x10 and 0x20 cleared (-1 - 0x3c = -61), so all four optional
        // keys were present. Example: leaving out only classType keeps bit 4 set, gives -45 and
        // takes the reflective path.
        val _result = if (mask == -0x3d) {
            val recipientCreator = parcelableCreator<Recipient>()
            Recipient(
                    id = id!!,
                    name = name!!,
                    userName = userName,
                    verified = verified,
                    classType = classType,
                    type = type)
        } else {
            // The parameter types must match the constructor exactly. verified uses the boxed
            // Boolean type because the property is nullable. The Int mask plus
            // DefaultConstructorMarker complete the signature of Kotlin's default-argument
            // constructor.
            val localConstructor = this.defaultConstructor
                    ?: Recipient::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            RecipientType::class.java,
                            Int::class.javaPrimitiveType,
                            DefaultConstructorMarker::class.java).also {
                        this.defaultConstructor = it
                    }

            // Set bits in mask tell the constructor which arguments to replace with defaults, and
            // the trailing null fills the marker slot.
            localConstructor.newInstance(
                    id,
                    name,
                    userName,
                    verified,
                    classType,
                    type,
                    mask,
                    null)
        }

        return _result
    }
}
