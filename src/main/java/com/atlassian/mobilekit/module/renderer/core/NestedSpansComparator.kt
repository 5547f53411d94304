package com.atlassian.mobilekit.module.renderer.core

import android.text.Spanned
import java.util.Comparator

/**
 * This comparator is for sorting spans at their creating order - from the outer ones to the inner ones.
 * If both spans start at the same position, the outer (longer) span comes first.
 */
class NestedSpansComparator<T>(private val text: Spanned) : Comparator<T> {

    /**
     * Orders spans by start offset, so outer spans come before the spans nested inside them.
     */
    override fun compare(o1: T, o2: T): Int {
        val result = text.getSpanStart(o1) - text.getSpanStart(o2)
        // On equal starts the larger end sorts first, so [2,10) comes before [2,5) because 5 - 10
        // = -5.
        return if (result == 0) text.getSpanEnd(o2) - text.getSpanEnd(o1) else result
    }
}
