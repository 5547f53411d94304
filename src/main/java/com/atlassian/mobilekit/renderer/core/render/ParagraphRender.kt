/*
 * Renders a paragraph through TypeRender and exposes the base start and end as contentStart and
 * contentEnd. Subclasses such as PanelRender read these after end() to place their spans.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

open class ParagraphRender(renderConfig: BaseRenderer) : TypeRender(renderConfig) {
    val contentStart: Int
        get() = start

    val contentEnd: Int
        get() = end

    /**
     * Routes through fromContent, so subclasses can override that hook without losing the base
     * call.
     */
    override fun from(out: Editable, content: Content) {
        fromContent(out, content)
    }

    open fun fromContent(out: Editable, content: Content) {
        super.from(out, content)
    }

    override fun isBlockContainer(): Boolean {
        return false
    }
}
