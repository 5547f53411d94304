/*
 * Strikethrough span that, when its marks are collected, adds the STRIKE mark to the given text
 * builder.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.text.style.StrikethroughSpan
import com.atlassian.mobilekit.adf.builder.TextBuilder
import com.atlassian.mobilekit.module.editor.content.MarkType

class StrikethroughMark : StrikethroughSpan(), MarkSpan {
    override fun appendMarks(textBuilder: TextBuilder<*>) {
        textBuilder.withMark(MarkType.STRIKE)
    }
}
