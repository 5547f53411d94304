/*
 * Sends UI analytics events for the status popup and its color picker through an AnalyticsTracker
 * built with this module's constant attributes and tags. Each public method builds an attribute
 * map from a StatusPickerState and tracks a single action. The popup open and close events share
 * the stopwatch: trackStatusPopupOpened records a start mark, and trackStatusPopupClosed reads it
 * to report a duration, so close is meant to follow open.
 */
package com.atlassian.mobilekit.module.status

import android.os.SystemClock
import com.atlassian.mobilekit.fabric.analytics.AnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.EventType
import com.atlassian.mobilekit.fabric.analytics.Stopwatch
import com.atlassian.mobilekit.fabric.analytics.notNullMapOf
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider

/**
 * currentTimeMillis defaults to SystemClock.elapsedRealtime, which keeps counting through deep
 * sleep; a test can pass a fake clock to control durations.
 */
class StatusAnalyticsTracker constructor(
  analyticsContextProvider: AnalyticsContextProvider,
  currentTimeMillis: () -> Long = SystemClock::elapsedRealtime
) {
  private val stopwatch = Stopwatch(currentTimeMillis)
  private val analyticsTracker = AnalyticsTracker(analyticsContextProvider, CONSTANT_ATTRIBUTES, CONSTANT_TAGS)

  /**
   * The click and open events for the color picker send the same three attributes and differ only
   * in their action.
   */
  fun trackStatusColorClicked(statusPickerState: StatusPickerState) {
    val attributes = notNullMapOf(
      "color" to statusPickerState.color.adfName,
      "localId" to statusPickerState.localId,
      "state" to stateValue(statusPickerState.isNew)
    )
    analyticsTracker.track(
      eventType = EventType.UI,
      action = "clicked",
      actionSubject = "statusColorPicker",
      attributes = attributes
    )
  }

  fun trackColorPickerOpened(statusPickerState: StatusPickerState) {
    val attributes = notNullMapOf(
      "color" to statusPickerState.color.adfName,
      "localId" to statusPickerState.localId,
      "state" to stateValue(statusPickerState.isNew)
    )
    analyticsTracker.track(
      eventType = EventType.UI,
      action = "opened",
      actionSubject = "statusColorPicker",
      attributes = attributes
    )
  }

  fun trackStatusPopupOpened(statusPickerState: StatusPickerState) {
    // Calling this again overwrites the start mark, so the next close event measures from the
    // latest open.
    stopwatch.recordStartEvent(PICKER_OPENED_EVENT)
    val attributes = notNullMapOf(
      "textLength" to statusPickerState.text.length,
      "selectedColor" to statusPickerState.color.adfName,
      "localId" to statusPickerState.localId,
      "state" to stateValue(statusPickerState.isNew)
    )
    analyticsTracker.track(
      eventType = EventType.UI,
      action = "opened",
      actionSubject = "statusPopup",
      attributes = attributes
    )
  }

  fun trackStatusPopupClosed(statusPickerState: StatusPickerState) {
    // Duration is measured from the most recent trackStatusPopupOpened; the result when no start
    // was recorded is up to Stopwatch.
    val timeSinceOpened = stopwatch.elapsedTimeSince(PICKER_OPENED_EVENT)
    val attributes = notNullMapOf(
      "inputMethod" to "blur",
      "duration" to timeSinceOpened,
      "textLength" to statusPickerState.text.length,
      "selectedColor" to statusPickerState.color.adfName,
      "localId" to statusPickerState.localId,
      "state" to stateValue(statusPickerState.isNew)
    )
    analyticsTracker.track(
      eventType = EventType.UI,
      action = "closed",
      actionSubject = "statusPopup",
      attributes = attributes
    )
  }

  /**
   * takeIf yields null when isNew is false, and the elvis operator then supplies "update"; true
   * gives "new".
   */
  private fun stateValue(isNew: Boolean) = "new".takeIf { isNew } ?: "update"

  private companion object {
    @Deprecated("Used only in test, do not use")
    const val PICKER_OPENED_EVENT = "pickerOpened"

    @Deprecated("Used only in test, do not use")
    private val CONSTANT_ATTRIBUTES = mapOf(
      "packageVersion" to "19.2.0",
      "packageName" to "status"
    )

    @Deprecated("Used only in test, do not use")
    private val CONSTANT_TAGS = listOf("fabricElements")
  }
}
