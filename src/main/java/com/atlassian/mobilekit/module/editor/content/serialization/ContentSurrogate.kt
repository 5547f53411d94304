/*
 * Describes how a content node is serialized. Every property has a default, so a field missing
 * from the input decodes to Type.UNKNOWN or null instead of failing.
 */
package com.atlassian.mobilekit.module.editor.content.serialization

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Mark
import com.atlassian.mobilekit.module.editor.content.SubType
import com.atlassian.mobilekit.module.editor.content.Type
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "Content" replaces the class name in this type's descriptor, so formats see that
 * name.
 */
@Serializable
@SerialName("Content")
internal class ContentSurrogate(
    @Serializable(with = TypesSerializer::class) var type: Type = Type.UNKNOWN,
    var content: List<@Serializable(with = ContentSerializer::class) Content>? = null,
    val attrs: Map<String, @Contextual Any?>? = null,
    var text: String? = null,
    var marks: List<Mark>? = null,
    var version: Int? = null,
    @Serializable(with = SubTypeSerializer::class) var subType: SubType? = null
)
