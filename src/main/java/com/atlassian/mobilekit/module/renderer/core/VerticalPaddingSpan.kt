/*
 * Changes only text measurement, shifting the baseline by a fixed amount.
 */
package com.atlassian.mobilekit.module.renderer.core

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class VerticalPaddingSpan(private val baseLineShift: Int, private val top: Boolean) : MetricAffectingSpan() {

    override fun updateDrawState(tp: TextPaint) {
        // Only the measure state is affected
    }

    override fun updateMeasureState(p: TextPaint) {
        // For top the shift is negated: 5 becomes -5, which moves the baseline up.
        p.baselineShift = baseLineShift * if (top) -1 else 1
    }
}
