/*
 * Marks a block quote by setting a BlockQuoteSpan over the range from start to end once
 * TypeRender.end has run; the exclusive flags keep text inserted at either edge outside the span.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable
import android.text.Spanned

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.BlockQuoteSpan

class BlockQuoteRender(renderConfig: BaseRenderer) : TypeRender(renderConfig) {
    override fun end(out: Editable, content: Content) {
        super.end(out, content)
        out.setSpan(BlockQuoteSpan(renderer.context), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
