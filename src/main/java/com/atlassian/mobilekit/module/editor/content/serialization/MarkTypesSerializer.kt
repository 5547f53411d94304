/*
 * Writes a MarkType as its label string and reads a string back through MarkType.from, so marks
 * appear in output as plain strings.
 */
package com.atlassian.mobilekit.module.editor.content.serialization

import com.atlassian.mobilekit.module.editor.content.MarkType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object MarkTypesSerializer : KSerializer<MarkType> {
    /**
     * Describes a primitive string named after MarkType's qualified name. The !! only throws for
     * local or anonymous classes.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(MarkType::class.qualifiedName!!, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): MarkType = MarkType.from(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: MarkType) {
        // The label is the only part of the mark type that is written.
        encoder.encodeString(value.label)
    }
}
