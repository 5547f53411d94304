/*
 * Converts an optional SubType to and from its label string and writes an explicit null when there
 * is no subtype.
 */
package com.atlassian.mobilekit.module.editor.content.serialization

import com.atlassian.mobilekit.module.editor.content.SubType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubTypeSerializer : KSerializer<SubType?> {
    /**
     * The name comes from Java reflection's canonicalName, not Kotlin's qualifiedName, and the
     * descriptor kind is still a string.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(SubType::class.java.canonicalName!!, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): SubType? {
        // Reading through a nullable String serializer means a null in the input gives null here
        // instead of an error.
        val label = decoder.decodeNullableSerializableValue(String.serializer().nullable)
        // SubType.from is called only when a label is present, so a null label never reaches it.
        return label?.let { SubType.from(it) }
    }

    override fun serialize(encoder: Encoder, value: SubType?) {
        if (value == null) {
            // Null is written with encodeNull instead of being skipped by this serializer.
            encoder.encodeNull()
        } else {
            encoder.encodeString(value.label)
        }
    }
}
