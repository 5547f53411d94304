/*
 * Marks a decision range with a DecisionSpan and the inherited padding spans, using the default
 * margin resource.
 */
package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.text.Spannable

class DecisionSpanner : BaseSpanner() {
    fun apply(
        context: Context,
        spannable: Spannable,
        start: Int,
        end: Int
    ) {
        spannable.setSpan(
            DecisionSpan(context),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The range needs at least one character, since the padding spans reach to end - 1.
        applyPadding(context, spannable, start, end)
    }
}
