/*
 * Turns a finished timed event into an operational analytics event with an apdex score. publish
 * asks the provider for the event belonging to this publisher and scores its duration against the
 * threshold. It then builds attributes from extra metadata plus task, timing and score fields, and
 * logs them through the tracker as a readyForUser ui action.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.gas

import com.atlassian.mobilekit.module.analytics.atlassian.utils.ApdexUtils
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.TimedEventProviding
import com.atlassian.mobilekit.module.core.analytics.interfaces.TimedEventPublishing

class AtlassianApdexPublisher(
    override val id: String,
    val task: String,
    private val taskId: String?,
    val type: String,
    private val threshold: Long,
    private val analyticsTracker: AtlassianAnalyticsTracking,
    private val additionalMetadata: Map<String, Any> = emptyMap()
) : TimedEventPublishing {

    companion object {
        private const val SCREEN_OR_ACTION_SUBJECT = "readyForUser"
        private const val ACTION = "ui"
        private const val TASK_KEY = "task"
        private const val TASK_ID_KEY = "taskId"
        private const val APDEX_KEY = "apdex"
        private const val START_KEY = "startTime"
        private const val STOP_KEY = "stopTime"
        private const val DURATION_KEY = "duration"
        private const val THRESHOLD_KEY = "threshold"
        private const val TYPE_KEY = "type"
    }

    /**
     * Does nothing when the provider has no event for this publisher.
     */
    override fun publish(provider: TimedEventProviding) {
        provider.event(this)?.let { timedEvent ->
            val startTime = timedEvent.start
            val duration = timedEvent.duration
            val apdexScoreValue = ApdexUtils.calculateApdexScore(duration, threshold)

            val attributesMap: MutableMap<String, Any> = mutableMapOf()
            attributesMap += additionalMetadata
            // Null values are skipped, so taskId is left out when absent. These keys are added
            // after the metadata and overwrite metadata entries of the same name. stopTime is
            // start plus duration, e.g. 1000 and 250 give 1250.
            mapOf(
                TASK_KEY to task, TASK_ID_KEY to taskId, TYPE_KEY to type, THRESHOLD_KEY to threshold,
                APDEX_KEY to apdexScoreValue, START_KEY to startTime, STOP_KEY to (startTime + duration),
                DURATION_KEY to duration
            ).forEach { entry ->
                entry.value?.let {
                    attributesMap += Pair(entry.key, it)
                }
            }

            analyticsTracker
                .screenTracker(SCREEN_OR_ACTION_SUBJECT)
                .operational()
                .action(SCREEN_OR_ACTION_SUBJECT, ACTION)
                .setAttributes(attributesMap)
                .log()
        }
    }
}
