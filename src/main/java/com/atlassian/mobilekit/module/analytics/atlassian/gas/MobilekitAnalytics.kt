package com.atlassian.mobilekit.module.analytics.atlassian.gas

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Tracks events related to Mobilekit analytics.
 */
object MobilekitAnalytics {
  const val SOURCE_MOBILEKIT = "MobilekitAnalytics"
  const val SUBJECT_TRACKING = "analyticsTracking"
  const val ACTION_CREATED = "created"
  const val MOBILEKIT_VERSION = "mobilekitVersion"

  // Delay before the version event is sent
  const val DEFAULT_DELAY = 1000L

  // Ensures the version event is sent only once per process
  private var mobilekitVersionSent = false

  fun trackMobilekitVersion(
    tracking: AtlassianAnonymousTracking,
    dispatcher: CoroutineDispatcher,
    delayMillis: Long
  ) {
    if (!mobilekitVersionSent) {
      // set it upfront to avoid multiple invocations while the coroutine is running in bg
      mobilekitVersionSent = true

      // Runs in GlobalScope, so the event is not cancelled with any caller scope. The flag stays
      // set even if sending fails.
      GlobalScope.launch(dispatcher) {
        delay(delayMillis)
        tracking.screenTracker(SOURCE_MOBILEKIT)
          .track()
          .action(ACTION_CREATED, SUBJECT_TRACKING)
          .setAttributes(mapOf(MOBILEKIT_VERSION to "46.10.0"))
          .log()
      }
    }
  }

  // Allows the version event to be sent again
  fun reset() {
    // This does not cancel a launch that is still waiting. A second version event can follow the
    // pending one.
    mobilekitVersionSent = false
  }
}
