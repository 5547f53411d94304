/*
 * Child builder that, on appendToDocument, builds its node, adds it to the parent's content and
 * returns the parent for further chaining.
 */
package com.atlassian.mobilekit.adf.builder

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type

open class ContentBuilder<T : Builder<T>, C : ContentBuilder<T, C>>(
    type: Type,
    private val parent: T
) : Builder<C>(type) {
    fun appendToDocument(): T {
        val content = build()
        return parent.content(content)
    }
}
