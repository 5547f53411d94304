/*
 * Renders a panel block: the text runs through the paragraph path, then a left-to-right mark is
 * appended. Once the content is closed, a PanelSpan and two vertical padding spans are laid over
 * the range from contentStart to contentEnd. The Handler supplies the emoji getter for the panel
 * span.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.Spanned

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Panel
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.renderer.core.PlateSpan
import com.atlassian.mobilekit.module.renderer.core.VerticalPaddingSpan
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.PanelSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R

class PanelRender(renderConfig: BaseRenderer, private val handler: Handler) : ParagraphRender(renderConfig) {
    /**
     * Calls the paragraph path first, so the mark goes after the content and falls inside the
     * range that end() decorates.
     */
    override fun from(out: Editable, content: Content) {
        super.from(out, content)
        // Left-to-right mark
        out.append('\u200e')
    }

    /**
     * The spans need the final start and end, so they are set only after super.end has closed the
     * range.
     */
    override fun end(out: Editable, content: Content) {
        super.end(out, content)
        val context = renderer.context
        applyPanelSpan(context, out, getPanel(content))
        applyPadding(context, out, contentStart, contentEnd)
    }

    private fun getPanel(content: Content): Panel {
        val panelAttributes = content.attrs
        return Panel.from(panelAttributes)
    }

    private fun applyPanelSpan(context: Context, out: Editable, panel: Panel) {
        // The priority bits order PanelSpan ahead of lower-priority spans over the same text. The
        // getter may be null.
        out.setSpan(
            PanelSpan(
                context,
                panel,
                handler.getEmojiGetter()
            ),
            contentStart,
            contentEnd,
            Spanned.SPAN_PRIORITY or Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * The top span covers the first character and the bottom span covers the last. For start 10
     * and end 15, these are 10..11 and 14..15. For a single character at 10..11, the top range
     * shrinks to 10..10.
     */
    private fun applyPadding(context: Context, spannable: Spannable, start: Int, end: Int) {
        // The top padding is half of getPadding. If dpToPx gives 8, the top is 8 and the bottom is
        // 16.
        val topSpan = VerticalPaddingSpan(getPadding(context) / 2, true)
        val bottomSpan = VerticalPaddingSpan(getPadding(context), false)
        spannable.setSpan(topSpan, start, Math.min(start + 1, end - 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(bottomSpan, end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun getPadding(context: Context): Int {
        return PlateSpan.dpToPx(
            context,
            R.dimen.plate_padding
        ) * 2
    }

    /**
     * Unlike ParagraphRender, a panel reports itself as a block container.
     */
    override fun isBlockContainer(): Boolean {
        return true
    }

    interface Handler {
        fun getEmojiGetter(): EmojiGetter?
    }
}
