/*
 * Styles a heading node after TypeRender.end runs. It scales the text by a factor chosen from the
 * level attribute, sets a medium sans-serif typeface, colours level 6 from a theme attribute, and
 * adds vertical padding spans scaled by the same factor.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan

import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.module.renderer.core.VerticalPaddingSpan
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.nativerenderer.R

import kotlin.math.min

class HeaderRender(renderConfig: BaseRenderer) : TypeRender(renderConfig) {
    /**
     * Base padding of 8dp in pixels, computed once per instance and multiplied by the size factor
     * in end.
     */
    private val padding = renderConfig.context.dpToPx(8)

    override fun end(out: Editable, content: Content) {
        super.end(out, content)
        val level = getLevel(content)
        val sizeMultiplier = getSizeMultiplier(level)

        out.setSpan(RelativeSizeSpan(sizeMultiplier), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        out.setSpan(TypefaceSpan("sans-serif-medium"), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (level == 6) {
            out.setSpan(ForegroundColorSpan(renderer.context.getColorFromAttributes(R.attr.rendererHeader6Text)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // For example, level 1 with a base padding of 16px gives 32px above and below.
        applyPadding(out as Spannable, start, end, (sizeMultiplier * padding).toInt())
    }

    /**
     * A missing or non-numeric level yields 0, which maps to the 1.0 factor.
     */
    private fun getLevel(content: Content) = (content.attrs?.get("level") as? Number)?.toInt() ?: 0

    private fun applyPadding(spannable: Spannable, start: Int, end: Int, padding: Int) {
        // Empty or inverted ranges get no padding.
        if (end <= start) return
        // One padding span on the first character and one on the last character
        spannable.apply {
            // For a range 10..15, the top span covers 10..11 and the bottom span covers 14..15.
            setSpan(VerticalPaddingSpan(padding, true), start, min(start + 1, end - 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(VerticalPaddingSpan(padding, false), end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    @Suppress("MagicNumber")
    private fun getSizeMultiplier(headingType: Int): Float =
        when (headingType) {
            1 -> 2.0f
            2 -> 1.7f
            3 -> 1.3f
            4 -> 1.15f
            // Level 5 and unknown levels fall through to 1.0; only level 6 is shrunk.
            6 -> 0.9f
            else -> 1.0f
        }

    override fun isBlockContainer() = false
}
