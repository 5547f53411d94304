/*
 * Checks for an emojigram under AND combining: doc, paragraph and mention nodes pass, text must be
 * empty after trimming characters up to space, other types fail, and each emoji is collected, but
 * the fourth fails.
 */
package com.atlassian.mobilekit.module.editor.content

import com.atlassian.mobilekit.adf.AbstractCollectingTypeVisitor

class EmojigramCollectingTypeVisitor : AbstractCollectingTypeVisitor<Boolean>() {
    companion object {
        private const val EMOJI_UPPER_LIMIT = 3
    }

    private var emojiCount = 0

    override fun visit(type: Type, param: Content): Boolean {
        if (type == Type.DOC ||
            type == Type.PARAGRAPH ||
            type == Type.MENTION
        ) {
            return true
        }

        if (type == Type.EMOJI) {
            collect(param)
            return ++emojiCount <= EMOJI_UPPER_LIMIT
        }

        if (type == Type.TEXT) {
            param.text?.trim { it <= ' ' }?.let {
                return it.isEmpty()
            }
            return true
        }

        return false
    }
}
