/*
 * Builds a paragraph-like content node by appending inline items to it: text, links, mentions,
 * emoji, hard breaks, dates, statuses and placeholders. Each method wraps one Content factory
 * result in the inherited content call.
 */
package com.atlassian.mobilekit.adf.builder

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type

open class ParagraphBuilder<T : Builder<T>>(
        type: Type,
        parent: T
): ContentBuilder<T, ParagraphBuilder<T>>(type, parent) {

    /**
     * Defaults the node type to PARAGRAPH. Subclasses can reuse these append methods under another
     * type through the primary constructor.
     */
    constructor(parent: T) : this(Type.PARAGRAPH, parent)

    fun appendText(text: String) = content(Content.plainText(text))

    /**
     * Unlike appendText, this returns a nested TextBuilder whose parent is this paragraph, so
     * marks can then be applied to the text.
     */
    fun appendTextFor(text: String) = TextBuilder(this).text(text)

    fun appendLink(href: String, text: String?) = content(Content.link(href, text))

    fun appendMention(
            mentionId: String,
            name: String,
            access: String? = null,
            userType: String? = null) =
            content(Content.mention(mentionId, name, access, userType))

    fun appendEmoji(id: String) = content(Content.emoji(id))

    fun appendEmoji(id: String, fallback: String?) = content(Content.emoji(id, fallback))

    fun appendEmoji(id: String, shortname: String, fallback: String?) =
        content(Content.emoji(id, shortname, fallback))

    fun newLine() = content(Content.hardBreak())

    fun appendDate(timestamp: Long) = content(Content.date(timestamp))

    fun appendStatus(text: String, color: String) = content(Content.status(text, color))

    fun appendPlaceholder(text: String) = content(Content.placeholder(text))

}
