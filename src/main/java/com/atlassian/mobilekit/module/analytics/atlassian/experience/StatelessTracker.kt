/*
 * Builds experience-measurement events and sends them as operational analytics events, keeping no
 * state between calls. Each public method fixes a status (STARTED, SUCCEEDED, FAILED or ABORTED)
 * and any description, error code, error type or crash id, then delegates to trackEvent.
 * trackEvent resolves the product, has createAttributes build the attribute map, and wraps that
 * map in an Operational event under the "SegmentEvent" key passed to AnalyticsTracking.track.
 * createAttributes layers four sources in order: the default screen attributes, the experience
 * properties, the performance block, then the caller's attributes, merging map values rather than
 * replacing them. Durations come from the caller; nothing here measures time.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience

import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.Action
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.Operational
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.model.Product

object StatelessTracker {
    /**
     * Start events pass duration 0 and a non-completive flag, so neither experience:pageVisible
     * nor metric:duration is written. With no product key given, the event key prefix falls back
     * to the product name.
     */
    fun trackStartEvent(
        analyticsTracking: AnalyticsTracking,
        defaultScreenTrackingAttributes: Map<String, @JvmWildcard Any>,
        eventName: String,
        eventType: String,
        attributes: Map<String, @JvmWildcard Any>
    ) {
        trackEvent(
            analyticsTracking, null,
            defaultScreenTrackingAttributes, started,
            eventName, eventType, attributes, 0, false
        )
    }

    /**
     * productForEventKey replaces the product name only as the prefix of experience:key and
     * event:key; event:product still carries product.name.
     */
    fun trackStartEvent(
        analyticsTracking: AnalyticsTracking,
        productForEventKey: String,
        defaultScreenTrackingAttributes: Map<String, @JvmWildcard Any>,
        eventName: String,
        eventType: String,
        attributes: Map<String, @JvmWildcard Any>
    ) {
        trackEvent(
            analyticsTracking, productForEventKey,
            defaultScreenTrackingAttributes, started,
            eventName, eventType, attributes, 0, false
        )
    }

    /**
     * Success is completive, so the duration appears both as experience:duration and as
     * performance metric:duration, and pageVisible is set to "visible".
     */
    fun trackSuccessEvent(
        analyticsTracking: AnalyticsTracking,
        defaultScreenTrackingAttributes: Map<String, @JvmWildcard Any>,
        eventName: String,
        eventType: String,
        attributes: Map<String, @JvmWildcard Any>,
        duration: Long
    ) {
        trackEvent(
            analyticsTracking, null, defaultScreenTrackingAttributes, succeeded,
            eventName, eventType, attributes, duration, true
        )
    }

    fun trackSuccessEvent(
        analyticsTracking: AnalyticsTracking,
        productForEventKey: String,
        defaultScreenTrackingAttributes: Map<String, @JvmWildcard Any>,
        eventName: String,
        eventType: String,
        attributes: Map<String, @JvmWildcard Any>,
        duration: Long
    ) {
        trackEvent(
            analyticsTracking, productForEventKey,
            defaultScreenTrackingAttributes, succeeded,
            eventName, eventType, attributes, duration, true
        )
    }

    /**
     * Failure adds the description under experience:description and the error code under
     * custom:errorCode, besides the completive fields.
     */
    fun trackFailEvent(
        analyticsTracking: AnalyticsTracking,
        defaultScreenTrackingAttributes: Map<String, @JvmWildcard Any>,
        eventName: String,
        eventType: String,
        attributes: Map<String, @JvmWildcard Any>,
        duration: Long,
        description: String,
        errorCode: Int
    ) {
        trackEvent(
            analyticsTracking, null,
            defaultScreenTrackingAttributes, failed,
            eventName, eventType, attributes, duration, true, description, errorCode
        )
    }

    fun trackFailEvent(
        analyticsTracking: AnalyticsTracking,
        productForEventKey: String,
        defaultScreenTrackingAttributes: Map<String, @JvmWildcard Any>,
        eventName: String,
        eventType: String,
        attributes: Map<String, @JvmWildcard Any>,
        duration: Long,
        description: String,
        errorCode: Int
    ) {
        trackEvent(
            analyticsTracking, productForEventKey,
            defaultScreenTrackingAttributes, failed,
            eventName, eventType, attributes, duration, true, description, errorCode
        )
    }

    /**
     * A restart is reported as ABORTED with a fixed description, and only this overload without a
     * product key exists.
     */
    fun trackRestartEvent(
        analyticsTracking: AnalyticsTracking,
        defaultScreenTrackingAttributes: Map<String, @JvmWildcard Any>,
        eventName: String,
        eventType: String,
        attributes: Map<String, @JvmWildcard Any>,
        duration: Long
    ) {
        trackEvent(
            analyticsTracking, null, defaultScreenTrackingAttributes, aborted,
            eventName, eventType, attributes, duration, true, "New task started.",
        )
    }

    /**
     * Abort differs from restart only in taking the description from the caller.
     */
    fun trackAbortEvent(
        analyticsTracking: AnalyticsTracking,
        defaultScreenTrackingAttributes: Map<String, @JvmWildcard Any>,
        eventName: String,
        eventType: String,
        attributes: Map<String, @JvmWildcard Any>,
        duration: Long,
        description: String
    ) {
        trackEvent(
            analyticsTracking, null, defaultScreenTrackingAttributes, aborted,
            eventName, eventType, attributes, duration, true, description,
        )
    }

    fun trackAbortEvent(
        analyticsTracking: AnalyticsTracking,
        productForEventKey: String,
        defaultScreenTrackingAttributes: Map<String, @JvmWildcard Any>,
        eventName: String,
        eventType: String,
        attributes: Map<String, @JvmWildcard Any>,
        duration: Long,
        description: String
    ) {
        trackEvent(
            analyticsTracking, productForEventKey,
            defaultScreenTrackingAttributes, aborted,
            eventName, eventType, attributes, duration, true, description,
        )
    }

    /**
     * Forgotten events are ABORTED with the fixed stale-session description; no error code or type
     * is attached.
     */
    fun trackForgottenEvent(
        analyticsTracking: AnalyticsTracking,
        defaultScreenTrackingAttributes: Map<String, @JvmWildcard Any>,
        eventName: String,
        eventType: String,
        attributes: Map<String, @JvmWildcard Any>,
        duration: Long
    ) {
        trackEvent(
            analyticsTracking, null, defaultScreenTrackingAttributes, aborted,
            eventName, eventType, attributes, duration, true, purgingStaleEvents,
        )
    }

    fun trackForgottenEvent(
        analyticsTracking: AnalyticsTracking,
        productForEventKey: String,
        defaultScreenTrackingAttributes: Map<String, @JvmWildcard Any>,
        eventName: String,
        eventType: String,
        attributes: Map<String, @JvmWildcard Any>,
        duration: Long
    ) {
        trackEvent(
            analyticsTracking, productForEventKey,
            defaultScreenTrackingAttributes, aborted,
            eventName, eventType, attributes, duration, true, purgingStaleEvents,
        )
    }

    /**
     * Crash events drop caller attributes, passing an empty map, and tag the experience with the
     * previous-session-crash error type and the given crashId.
     */
    fun trackCrashEvent(
        analyticsTracking: AnalyticsTracking,
        defaultScreenTrackingAttributes: Map<String, @JvmWildcard Any>,
        eventName: String,
        eventType: String,
        duration: Long,
        crashId: String
    ) {
        trackEvent(
            analyticsTracking, null, defaultScreenTrackingAttributes, aborted,
            eventName, eventType, emptyMap(), duration, true, purgingStaleEventsBecauseOfCrash,
            errorTypeId = previousSessionCrashErrorTypeId, crashId = crashId
        )
    }

    fun trackCrashEvent(
        analyticsTracking: AnalyticsTracking,
        productForEventKey: String,
        defaultScreenTrackingAttributes: Map<String, @JvmWildcard Any>,
        eventName: String,
        eventType: String,
        duration: Long,
        crashId: String
    ) {
        trackEvent(
            analyticsTracking, productForEventKey,
            defaultScreenTrackingAttributes, aborted,
            eventName, eventType, emptyMap(), duration, true, purgingStaleEventsBecauseOfCrash,
            errorTypeId = previousSessionCrashErrorTypeId, crashId = crashId
        )
    }

    /**
     * Shared sink for every public method; description, errorCode, errorTypeId and crashId stay
     * null unless a caller names them, and null values are left out of the event.
     */
    private fun trackEvent(
        analyticsTracking: AnalyticsTracking,
        productForEventKey: String?,
        defaultScreenTrackingAttributes: Map<String, @JvmWildcard Any>,
        status: String,
        eventName: String,
        eventType: String,
        attributes: Map<String, @JvmWildcard Any>,
        duration: Long,
        completiveEvent: Boolean,
        description: String? = null,
        errorCode: Int? = null,
        errorTypeId: String? = null,
        crashId: String? = null
    ) {
        val product = analyticsTracking.product()
        // Example: productForEventKey null, product name "app", eventType "load", eventName "open"
        // gives experience:key "app.fe.load.open-android".
        val attributes = createAttributes(
            product,
            productForEventKey
                ?: product.name,
            status, eventName, eventType, attributes, duration, defaultScreenTrackingAttributes,
            description, errorCode, errorTypeId, crashId, completiveEvent
        )
        // The event name argument is empty; the payload travels only in the map, as an Operational
        // event with action "measured" on subject "experience" tagged "observability".
        analyticsTracking.track(
            "",
            mapOf(
                "SegmentEvent" to Operational(
                    actionAndSource,
                    action,
                    null,
                    null,
                    attributes,
                    observabilityTag,
                    null
                )
            )
        )
    }

    /**
     * Returns a new map; defaultScreenTrackingAttributes and attributes are only read.
     */
    private fun createAttributes(
        product: Product,
        productForEventKey: String,
        status: String,
        eventName: String,
        eventType: String,
        attributes: Map<String, @JvmWildcard Any>,
        duration: Long,
        defaultScreenTrackingAttributes: Map<String, @JvmWildcard Any>,
        description: String? = null,
        errorCode: Int? = null,
        errorTypeId: String? = null,
        crashId: String? = null,
        completiveEvent: Boolean
    ): Map<String, @JvmWildcard Any> {
        // The "-android" suffix is added before both keys are built, so experience:name and both
        // keys share it.
        val eventName = "$eventName-android"
        val eventKey = "$productForEventKey.fe.$eventType.$eventName"
        // Region, schema and source are fixed for every event; only name, key, status and duration
        // vary per call.
        val eventAttributes = mutableMapOf<String, @JvmWildcard Any>(
            eventProductAttribute to product.name,
            eventRegionAttribute to unknown,
            eventSchemaAttribute to v1_0_0,
            eventSourceAttribute to source,
            experienceNameAttribute to eventName,
            experienceKeyAttribute to eventKey,
            experienceStatusAttribute to status,
            experienceDurationAttribute to duration
        )
        // Optional fields are added only when non-null, so a missing value is absent rather than
        // stored as null.
        description?.let { eventAttributes[experienceDescription] = it }
        errorCode?.let { eventAttributes[experienceErrorCode] = it }
        errorTypeId?.let { eventAttributes[experienceErrorTypeId] = it }
        crashId?.let { eventAttributes[experienceCrashId] = it }
        // Only completive events (all but start) claim the page was visible.
        if (completiveEvent)
            eventAttributes[experiencePageVisible] = visible
        // The performance key uses "custom" in place of eventType, e.g.
        // "app.fe.custom.open-android" for the example above.
        val performanceAttributes = mutableMapOf<String, @JvmWildcard Any>(
            performanceEventKey to "$productForEventKey.fe.$performanceCustomType.$eventName",
            performanceEventType to performanceCustomType
        )
        if (completiveEvent)
            performanceAttributes[performanceMetricDuration] = duration
        // Working on a copy keeps the caller's default map unchanged across calls.
        val allAttributes = defaultScreenTrackingAttributes.toMutableMap()
        // If defaults already hold a "properties" map, the two are joined and the event attributes
        // win on a key clash; if it is absent or not a map, the merge yields null and the elvis
        // stores eventAttributes alone.
        allAttributes[propertiesAttribute] =
            mergeAttributes<Map<String, @JvmWildcard Any>>(
                allAttributes[propertiesAttribute],
                eventAttributes
            ) { allAttributesValue, newAttributesValue ->
                allAttributesValue + newAttributesValue
            }
                ?: eventAttributes
        // Same rule as properties: an existing "performance" map is extended, anything else is
        // replaced.
        allAttributes[performanceAttribute] = mergeAttributes<Map<String, @JvmWildcard Any>>(
            allAttributes[performanceAttribute], performanceAttributes
        ) { allAttributesValue, newAttributesValue ->
            allAttributesValue + newAttributesValue
        }
            ?: performanceAttributes
        // Caller attributes go last, so they override defaults and the generated properties or
        // performance keys whenever both sides hold plain values or clash inside a merged map.
        allAttributes.mergeAttributes(attributes)
        return allAttributes
    }

    /**
     * For each new entry, getOrDefault supplies the new value itself when the key is absent, so a
     * map is merged with itself and stored unchanged; when either side is not a map the merge
     * returns null and the new value simply overwrites.
     */
    private fun MutableMap<String, @JvmWildcard Any>.mergeAttributes(
        newAttributes: Map<String, @JvmWildcard Any>
    ) {
        newAttributes.forEach { (propertyName, newPropertyValue) ->
            put(
                propertyName,
                mergeAttributes<Map<String, @JvmWildcard Any>>(
                    getOrDefault(
                        propertyName,
                        newPropertyValue
                    ), newPropertyValue
                ) { allAttributesValue, newAttributesValue ->
                    allAttributesValue + newAttributesValue
                }
                    ?: newPropertyValue
            )
        }
    }

    /**
     * Returns null unless both values cast to T, and block runs only then. With T a Map the type
     * arguments are erased, so any Map passes the check. Merging is one level deep: a nested map
     * under the same key is replaced, not joined.
     */
    private inline fun <reified T> mergeAttributes(
        allAttributesValue: Any?,
        newAttributesValue: Any?,
        block: (T, T) -> T
    ): T? =
        (allAttributesValue as? T)?.let { allAttrValue ->
            (newAttributesValue as? T)?.let {
                block(allAttrValue, it)
            }
        }

    /**
     * Stored whole as the event:source value.
     */
    private val source = mapOf(
        "name" to "ufo/android",
        "version" to "1.0.0"
    )
    /**
     * Passed as the Operational event's action alongside the "measured" action-and-source string.
     */
    private val action = Action("measured", "experience", null)
    private val observabilityTag = listOf("observability")
    /**
     * Keys of the experience properties map; the custom: ones hold error and crash details.
     */
    private const val eventProductAttribute = "event:product"
    private const val eventRegionAttribute = "event:region"
    private const val eventSchemaAttribute = "event:schema"
    private const val eventSourceAttribute = "event:source"
    private const val experienceNameAttribute = "experience:name"
    private const val experienceKeyAttribute = "experience:key"
    private const val experienceStatusAttribute = "experience:status"
    private const val experienceDurationAttribute = "experience:duration"
    private const val experiencePageVisible = "experience:pageVisible"
    private const val experienceDescription = "experience:description"
    private const val experienceErrorCode = "custom:errorCode"
    private const val experienceErrorTypeId = "custom:errorTypeId"
    private const val experienceCrashId = "custom:crashId"
    private const val unknown = "unknown"
    private const val v1_0_0 = "1.0.0"
    /**
     * Status strings written to experience:status; several public methods share ABORTED and differ
     * only in description.
     */
    private const val started = "STARTED"
    private const val succeeded = "SUCCEEDED"
    private const val failed = "FAILED"
    private const val aborted = "ABORTED"
    private const val visible = "visible"
    private const val actionAndSource = "measured"
    private const val actionSubject = "experience"
    /**
     * Keys inside the performance map.
     */
    private const val performanceEventKey = "event:key"
    private const val performanceEventType = "event:type"

    private const val performanceMetricDuration = "metric:duration"
    private const val performanceCustomType = "custom"
    /**
     * Top-level keys under which the performance and experience maps are merged into the screen
     * attributes.
     */
    private const val performanceAttribute = "performance"
    private const val propertiesAttribute = "properties"
    /**
     * Fixed descriptions for forgotten and crash events; the crash one is paired with the
     * previous-session-crash error type.
     */
    private const val purgingStaleEvents = "Stale experiences from old sessions."
    private const val previousSessionCrashErrorTypeId = "previous-session-crash"
    private const val purgingStaleEventsBecauseOfCrash = "Previous app session crashed unexpectedly."
}
