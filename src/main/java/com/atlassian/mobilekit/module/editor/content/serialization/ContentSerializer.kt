/*
 * Encodes Content by copying its fields into a ContentSurrogate and encoding that surrogate.
 * Decoding builds Content from the decoded surrogate. The descriptor is the surrogate's, so the
 * serial shape follows ContentSurrogate. The arguments are positional and must keep the surrogate
 * constructor's order.
 */
package com.atlassian.mobilekit.module.editor.content.serialization

import com.atlassian.mobilekit.module.editor.content.Content
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes Content through its surrogate, which carries the serial shape.
 */
internal object ContentSerializer : KSerializer<Content> {
    override val descriptor: SerialDescriptor = ContentSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Content) {
        val surrogate = ContentSurrogate(
            value.type, value.content, value.attrs, value.text, value.marks, value.version, value.subType
        )
        encoder.encodeSerializableValue(ContentSurrogate.serializer(), surrogate)
    }

    override fun deserialize(decoder: Decoder): Content =
        Content(decoder.decodeSerializableValue(ContentSurrogate.serializer()))
}
