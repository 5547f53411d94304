/*
 * Underline span that, when its marks are collected, adds the UNDERLINE mark to the given text
 * builder.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.text.style.UnderlineSpan
import com.atlassian.mobilekit.adf.builder.TextBuilder
import com.atlassian.mobilekit.module.editor.content.MarkType

class UnderlineMark: UnderlineSpan(), MarkSpan {
    override fun appendMarks(textBuilder: TextBuilder<*>) {
        textBuilder.withMark(MarkType.UNDERLINE)
    }
}
