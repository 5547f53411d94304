/*
 * Turns a timed event and its apdex metadata into one operational analytics event. The apdex score
 * comes from ApdexUtils, using the event's duration and the metadata threshold. Task fields,
 * timings and the score are merged over the caller's additional metadata. The result is logged
 * through the screen tracker under a fixed subject and action.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import com.atlassian.mobilekit.module.analytics.atlassian.utils.ApdexUtils
import com.atlassian.mobilekit.module.core.analytics.interfaces.ApdexMetadata
import com.atlassian.mobilekit.module.core.analytics.interfaces.ApdexPublishing
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.model.TimedEvent

internal class ApdexPublisherDelegate(private val analyticsTracking: AtlassianAnalyticsTracking) :
    ApdexPublishing {
    override fun publish(timedEvent: TimedEvent, apdexMeta: ApdexMetadata) {
        val task = apdexMeta.task
        val taskId = apdexMeta.taskId
        val type = apdexMeta.type.type
        val threshold = apdexMeta.threshold
        val additionalMeta = apdexMeta.additionalMeta
        val start = timedEvent.start
        // Stop time is derived as start plus duration, so a start of 1000 and a duration of 250
        // give 1250.
        val duration = timedEvent.duration
        val apdex = ApdexUtils.calculateApdexScore(duration, threshold)

        // Remove null entries from meta
        val meta = mapOf(
            TASK_KEY to task,
            TASK_ID_KEY to taskId,
            TYPE_KEY to type,
            THRESHOLD_KEY to threshold,
            APDEX_KEY to apdex,
            START_KEY to start,
            STOP_KEY to start + duration,
            DURATION_KEY to duration
        ).filter {
            // Entries whose value is null are dropped, so they are omitted instead of being sent
            // as null.
            it.value != null
        }

        // The right-hand map of + wins on key clashes, so a "duration" key in additionalMeta is
        // replaced by the measured duration.
        analyticsTracking.screenTracker(SCREEN_OR_ACTION_SUBJECT)
            .operational()
            .action(SCREEN_OR_ACTION_SUBJECT, ACTION)
            .setAttributes(additionalMeta + meta as Map<String, Any>)
            .log()
    }

    companion object {
        private const val SCREEN_OR_ACTION_SUBJECT = "readyForUser"
        private const val ACTION = "ui"
        private const val STOP_KEY = "stopTime"
        private const val APDEX_KEY = "apdex"
        private const val THRESHOLD_KEY = "threshold"
        private const val TASK_ID_KEY = "taskId"
        private const val TYPE_KEY = "type"
        private const val START_KEY = "startTime"
        private const val DURATION_KEY = "duration"
        private const val TASK_KEY = "task"
    }
}
