package com.atlassian.mobilekit.module.editor.render.span

/**
 * A span whose text must stay as rendered; hasBeenEdited tells whether the covered text changed.
 */
interface NonEditableSpan {
    fun hasBeenEdited(text: CharSequence): Boolean
}
