/*
 * Marks a range of editable text as a new action or a new decision. Each call mints fresh list and
 * item ids, builds an analytics tracker for a one-item list, and attaches the matching marker span
 * from start to end.
 */
@file:JvmName("ActionDecisionMarkerSpanner")

package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.text.Spannable
import android.text.Spanned

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.service.ActionParam

import java.util.UUID

fun applyActionMarker(
    context: Context,
    containerAri: String,
    objectAri: String,
    spannable: Spannable,
    start: Int,
    end: Int,
    analyticsContextProvider: AnalyticsContextProvider?
) {
    val listLocalId = randomUuid()
    val localId = randomUuid()
    // The marked item is treated as the only entry in its own list: position 0 of a list of size
    // 1.
    val listContext = ActionDecisionListContext(listLocalId, 0, 1)
    val trackerFactory = AnalyticsTrackerFactory(analyticsContextProvider)
    val tracker = trackerFactory.createAnalyticsTracker(
        UserContext.NEW,
        ActionParam(containerAri, objectAri, localId),
        listContext
    )
    val span = ActionMarkerSpan(context, listLocalId, localId, tracker)
    // Inclusive on both sides, so text typed at either edge of the range joins the marker.
    spannable.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
}

fun applyDecisionMarker(
    context: Context,
    containerAri: String,
    objectAri: String,
    spannable: Spannable,
    start: Int,
    end: Int,
    analyticsContextProvider: AnalyticsContextProvider?
) {
    val listLocalId = randomUuid()
    val localId = randomUuid()
    val listContext = ActionDecisionListContext(listLocalId, 0, 1)
    val trackerFactory = AnalyticsTrackerFactory(analyticsContextProvider)
    val tracker = trackerFactory.createAnalyticsTracker(
        UserContext.NEW,
        ActionParam(containerAri, objectAri, localId),
        listContext
    )
    val span = DecisionMarkerSpan(context, listLocalId, localId, tracker)
    spannable.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
}

/**
 * A random UUID string, so ids from separate calls do not collide in practice.
 */
private fun randomUuid(): String {
    return UUID.randomUUID().toString()
}
