/*
 * Renders a horizontal rule as a space and a newline, then covers the base class's start-to-end
 * range with a LineSpan once the node ends.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable
import android.text.Spanned
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.LineSpan

class HorizontalRuleRender(renderConfig: BaseRenderer) : TypeRender(renderConfig) {

    override fun from(out: Editable, content: Content) {
        // Appended before super.from, giving the rule text for the span to cover.
        out.append(" \n")
        super.from(out, content)
    }

    override fun end(out: Editable, content: Content) {
        super.end(out, content)
        out.setSpan(
            LineSpan(renderer.context),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
