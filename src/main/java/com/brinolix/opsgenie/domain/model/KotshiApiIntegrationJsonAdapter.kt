/*
 * Converts ApiIntegration to and from a flat JSON object with two string keys, "id" and "name". It
 * needs no other adapters, so it has no Moshi parameter. fromJson reads the keys in any order and
 * skips unknown ones. It throws a single JsonDataException that names each key that was missing or
 * null.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.InternalKotshiApi
import se.ansman.kotshi.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType",
    "LocalVariableName", "RemoveExplicitTypeArguments", "PrivatePropertyName", "UnnecessaryOptInAnnotation",
    "FunctionName", "RedundantVisibilityModifier", "RedundantRequireNotNullCall", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RemoveRedundantQualifierName")
@OptIn(InternalKotshiApi::class)
class KotshiApiIntegrationJsonAdapter : NamedJsonAdapter<ApiIntegration>("KotshiJsonAdapter(ApiIntegration)") {
    /**
     * The branches in fromJson use index 0 for id and index 1 for name, so this order must not
     * change on its own.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * Writes a JSON null for a null value. Otherwise it writes both strings in a fixed order.
     */
    override fun toJson(writer: JsonWriter, value_: ApiIntegration?): Unit {
        if(value_ == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id").value(value_.id)
        writer.name("name").value(value_.name)
        writer.endObject()
    }

    /**
     * A top-level JSON null gives null. Otherwise the whole object is read before validation, so
     * the error path refers to the integration object.
     */
    override fun fromJson(reader: JsonReader): ApiIntegration? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<ApiIntegration>()
        }
        reader.beginObject()
        var id0: String? = null
        var name0: String? = null
        loop@while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null is consumed and leaves id0 null, so validation reports it the
                // same as a missing key.
                0 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    id0 = reader.nextString()
                }
                1 -> if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                } else {
                    name0 = reader.nextString()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a"} leaves name0 null, so only name goes into the builder. {} puts both
        // keys into the same message.
        var errorBuilder: StringBuilder? = null
        if (id0 == null) {
            errorBuilder = errorBuilder.appendNullableError("id")
        }
        if (name0 == null) {
            errorBuilder = errorBuilder.appendNullableError("name")
        }
        // The reader's path is added after the last listed key, and then all errors are thrown
        // together.
        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        // Both assertions hold, because the checks above have already thrown for any null.
        return ApiIntegration(
            id = id0!!,
            name = name0!!
        )
    }

}
