/*
 * Converts Attachment to and from a JSON object with the keys "type", "insertedAtFormatted",
 * "name" and "url". The type goes through an AttachmentType adapter that Moshi supplies, and the
 * rest are read directly as strings. fromJson reads the keys in any order and then requires the
 * three string keys, reporting every one that is missing together. type is not checked, so a
 * missing or null type gives an Attachment with a null type.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import se.ansman.kotshi.InternalKotshiApi
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType",
    "LocalVariableName", "RemoveExplicitTypeArguments", "PrivatePropertyName", "UnnecessaryOptInAnnotation",
    "FunctionName", "RedundantVisibilityModifier", "RedundantRequireNotNullCall", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RemoveRedundantQualifierName")
@OptIn(InternalKotshiApi::class)
class KotshiAttachmentJsonAdapter(moshi: Moshi) : NamedJsonAdapter<Attachment>("KotshiJsonAdapter(Attachment)") {
    /**
     * The type adapter is resolved once, when this adapter is built. Its result goes straight into
     * the object with no validation.
     */
    private val typeAdapter: JsonAdapter<AttachmentType> = moshi.adapter(AttachmentType::class.java, emptySet(), "type")
    /**
     * The branch numbers in fromJson follow this order: type 0, insertedAtFormatted 1, name 2, url
     * 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "insertedAtFormatted", "name", "url")

    /**
     * Writes a JSON null for a null value. Otherwise it always writes all four keys, and the type
     * goes through its adapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: Attachment?): Unit {
        if(value_ == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("insertedAtFormatted").value(value_.insertedAtFormatted)
        writer.name("name").value(value_.name)
        writer.name("url").value(value_.url)
        writer.endObject()
    }

    /**
     * Returns null for a top-level JSON null. For an object, every local starts null and the last
     * occurrence of a repeated key wins.
     */
    override fun fromJson(reader: JsonReader): Attachment? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<Attachment>()
        }
        reader.beginObject()
        var type0: AttachmentType? = null
        var insertedAtFormatted0: String? = null
        var name0: String? = null
        var url0: String? = null
        loop@while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The type is the only value left to its adapter, and whatever the adapter returns
                // is kept, with no required check after the loop.
                0 -> type0 = typeAdapter.fromJson(reader)
                // JSON nulls are consumed instead of passed to nextString, which throws on null.
                // The string stays null and is reported by the checks below.
                1 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    insertedAtFormatted0 = reader.nextString()
                }
                2 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    name0 = reader.nextString()
                }
                3 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    url0 = reader.nextString()
                }
            }
        }
        reader.endObject()
        // Each missing string key adds to the one builder. Example: {"type":...,"name":"f"}
        // produces a single error naming insertedAtFormatted and url.
        var errorBuilder: StringBuilder? = null
        if (insertedAtFormatted0 == null) {
            errorBuilder = errorBuilder.appendNullableError("insertedAtFormatted")
        }
        if (name0 == null) {
            errorBuilder = errorBuilder.appendNullableError("name")
        }
        if (url0 == null) {
            errorBuilder = errorBuilder.appendNullableError("url")
        }
        // One exception is thrown for all missing keys together, with the reader's path after the
        // object has been closed.
        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        // type0 is passed through even when null, while the three strings are asserted non-null,
        // which the checks above guarantee.
        return Attachment(
            type = type0,
            insertedAtFormatted = insertedAtFormatted0!!,
            name = name0!!,
            url = url0!!
        )
    }

}
