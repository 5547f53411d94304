/*
 * Style span that turns its integer typeface style back into STRONG and EM marks on a text
 * builder.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.graphics.Typeface
import android.text.style.StyleSpan
import com.atlassian.mobilekit.adf.builder.TextBuilder
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.renderer.core.render.StyleSpanSwitcher

class StyleMark(style: Int) : StyleSpan(style), MarkSpan {
    override fun appendMarks(textBuilder: TextBuilder<*>) {
        // The two checks are independent, so a style matching both adds STRONG and then EM.
        if (StyleSpanSwitcher.hasTypeface(style, Typeface.BOLD)) {
            textBuilder.withMark(MarkType.STRONG)
        }

        if (StyleSpanSwitcher.hasTypeface(style, Typeface.ITALIC)) {
            textBuilder.withMark(MarkType.EM)
        }
    }
}
