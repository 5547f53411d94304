/*
 * Adds vertical padding spans to the first and last character of a block range, so the block gets
 * a top and a bottom margin. Both spans use one padding value, taken from a dimension resource.
 */
package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.text.Spannable
import com.atlassian.mobilekit.module.renderer.core.PlateSpan
import com.atlassian.mobilekit.module.renderer.core.VerticalPaddingSpan

open class BaseSpanner(private val verticalMarginInDp: Int = R.dimen.plate_padding_top) {

    fun applyPadding(context: Context, spannable: Spannable, start: Int, end: Int) {
        // The top span covers start to min(start + 1, end - 1). For example, with start 10 and end
        // 15 it covers 10..11, and the bottom span covers 14..15.
        spannable.setSpan(
            VerticalPaddingSpan(getPadding(context), true),
            start,
            Math.min(
                start + 1,
                end - 1
            ),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // ensure last line has the expected bottom margin
        spannable.setSpan(
            VerticalPaddingSpan(getPadding(context), false),
            end - 1,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Converts the resource with PlateSpan.dpToPx and doubles the result, so each margin is twice
     * that value.
     */
    private fun getPadding(context: Context): Int {
        return PlateSpan.dpToPx(context, verticalMarginInDp) * 2
    }
}
