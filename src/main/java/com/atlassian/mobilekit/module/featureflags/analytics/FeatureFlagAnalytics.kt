/*
 * Logs operational analytics events recording that a feature flag value was exposed, and drops
 * repeats. sendExposureEvent builds an ExposureEvent from its arguments and looks up in eventsMap
 * when an equal event was last logged. If that was less than one hour ago, the call returns
 * without logging. Otherwise it stores the current time and logs an "exposed feature" event tagged
 * "measurement", with the flag, value, reason, optional rule id and error kind, and any extra data
 * as attributes.
 */
package com.atlassian.mobilekit.module.featureflags.analytics

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.store.asString
import com.atlassian.mobilekit.module.featureflags.store.errorKind
import com.atlassian.mobilekit.module.featureflags.store.ruleId
import com.atlassian.mobilekit.time.DefaultTimeProvider
import com.atlassian.mobilekit.time.TimeProvider

import java.util.concurrent.TimeUnit

internal class FeatureFlagAnalytics(
    private val analyticsTracker: AnalyticsContextProvider,
    private val timeProvider: TimeProvider = DefaultTimeProvider(),
) {

    /**
     * Holds the last log time for each distinct event, compared by data-class equality over key,
     * value, reason and exposure data.
     */
    private val eventsMap = mutableMapOf<ExposureEvent, Long>()

    @Suppress("LongMethod")
    fun sendExposureEvent(
        key: String,
        value: Any,
        reason: EvaluationReason,
        exposureData: Map<String, Any>? = null,
    ) {
        val exposureEvent = ExposureEvent(key, value, reason, exposureData)
        val currentTimestamp = timeProvider.provideTime()

        val lastRecordedEventTime = eventsMap[exposureEvent]

        // Identical events are reported at most once per timeout window
        if (lastRecordedEventTime != null && lastRecordedEventTime + IDENTICAL_EVENTS_TIMEOUT_MILLIS > currentTimestamp) {
            return
        }
        // The time is stored before logging. For example, a repeat 59 minutes later is dropped,
        // while one exactly 60 minutes later fails the strict greater-than test and is logged
        // again.
        eventsMap[exposureEvent] = currentTimestamp

        val abstractContext = analyticsTracker.operationalContext()
            .action(ACTION_NAME, ACTION_SUBJECT)
            .setTags(listOf(MEASUREMENT_TAG))

        val exposureAttributes = mutableMapOf<String, Any>().apply {
            set(FLAG_KEY_ATTRIBUTE, key)
            set(VALUE_ATTRIBUTE, value)
            set(REASON_ATTRIBUTE, reason.asString())
            reason.ruleId?.let { set(RULE_ID_ATTRIBUTE, it) }
            reason.errorKind?.let { set(ERROR_KIND_ATTRIBUTE, it) }
            if (exposureData != null) {
                // Extra data is added last, so a key in it such as "value" or "reason" replaces
                // the built-in attribute of that name.
                putAll(exposureData)
            }
        }

        abstractContext.setAttributes(exposureAttributes).log()
    }

    internal data class ExposureEvent(
        val key: String,
        val value: Any,
        val reason: EvaluationReason,
        val exposureData: Map<String, Any?>? = null,
    )

    companion object {
        internal val IDENTICAL_EVENTS_TIMEOUT_MILLIS = TimeUnit.HOURS.toMillis(1)

        internal const val ACTION_NAME = "exposed"
        internal const val ACTION_SUBJECT = "feature"
        internal const val MEASUREMENT_TAG = "measurement"

        internal const val FLAG_KEY_ATTRIBUTE = "flagKey"
        internal const val VALUE_ATTRIBUTE = "value"
        internal const val REASON_ATTRIBUTE = "reason"
        internal const val RULE_ID_ATTRIBUTE = "ruleId"
        internal const val ERROR_KIND_ATTRIBUTE = "errorKind"
    }
}
