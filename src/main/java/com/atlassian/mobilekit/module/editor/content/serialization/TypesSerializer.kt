/*
 * Converts a Type to and from its label string. Unlike the subtype serializer, the result is never
 * null.
 */
package com.atlassian.mobilekit.module.editor.content.serialization

import com.atlassian.mobilekit.module.editor.content.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object TypesSerializer : KSerializer<Type> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(Type::class.qualifiedName!!, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Type {
        // The nullable read accepts a null in the input instead of failing. For example, a null
        // label skips Type.from and returns Type.UNKNOWN.
        val label = decoder.decodeNullableSerializableValue(String.serializer().nullable)
        // Missing or unrecognised labels fall back to UNKNOWN
        return label?.let { Type.from(it) } ?: Type.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: Type) {
        // This always writes a string, so UNKNOWN is written as its own label, never as null.
        encoder.encodeString(value.label)
    }
}
