/*
 * Base for Type visitors that gather visited Content, skipping nulls; subclasses call collect, and
 * callers read collectedContent.
 */
package com.atlassian.mobilekit.adf

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type

abstract class AbstractCollectingTypeVisitor<R> : Type.Visitor<R, Content> {

    private val mutableCollectedContent: MutableList<Content> = mutableListOf()

    /**
     * Exposes the backing list itself, so it reflects later collect calls.
     */
    val collectedContent: List<Content>
        get() = this.mutableCollectedContent

    protected fun collect(content: Content?) {
        content?.let(mutableCollectedContent::add)
    }
}
