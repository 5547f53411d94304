/*
 * Turns a hard break node into a newline appended after TypeRender.from, and turns any text range
 * it covers back into a hard break node.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable
import android.text.Spanned

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

class HardBreakRender(config: BaseRenderer) : TypeRender(config) {
    override fun from(out: Editable, content: Content) {
        super.from(out, content)
        out.append('\n')

    }

    // Always converts back to a hard break node, whatever the text
    override fun toContent(substring: Spanned, span: Any?): Content = Content.hardBreak()
}
