/*
 * Implemented by spans that write their own formatting into a TextBuilder as marks.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import com.atlassian.mobilekit.adf.builder.TextBuilder

interface MarkSpan {
    fun appendMarks(textBuilder: TextBuilder<*>)
}
