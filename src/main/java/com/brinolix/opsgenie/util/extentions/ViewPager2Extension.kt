/*
 * Makes a ViewPager2 need a longer drag before it starts paging. It reaches through reflection
 * into the pager's internal RecyclerView and triples that view's touch slop. Reflection failures
 * are logged instead of thrown, and the pager is left unchanged.
 */
package com.brinolix.opsgenie.util.extentions

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger

fun ViewPager2.reduceDragSensitivity() {
    try {
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView: RecyclerView = recyclerViewField.get(this) as RecyclerView

        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true

        val touchSlop: Int = touchSlopField.get(recyclerView) as Int
        // For example, a slop of 8 pixels becomes 24. A second call multiplies it again, to nine
        // times the original.
        touchSlopField.set(recyclerView, touchSlop * 3)

    } catch (e: NoSuchFieldException) {
        ErrorEventLogger.logError(e, null, emptyMap(), emptyMap())
    } catch (e: IllegalArgumentException) {
        ErrorEventLogger.logError(e, null, emptyMap(), emptyMap())
    } catch (e: IllegalAccessException) {
        ErrorEventLogger.logError(e, null, emptyMap(), emptyMap())
    }
}
