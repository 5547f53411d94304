/*
 * Sends GASv3 analytics events to a Segment client. Each event is enriched with environment,
 * origin and platform fields, product and user properties, data-use-policy ids, aliases, groups
 * and the current session id. Screen events are also recorded per user and product, so the EMAU
 * event can include the last screen viewed. startTrackingEMAU checks the identifiers and then
 * keeps a single EMAUEventTracker, which receives this object as its callback and later calls
 * triggerEMAUEvent to send a "ui viewed" event. The EMAU entry points are synchronized on the
 * instance because they share the emauTracker field.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.EMAUEventTracking
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.BackgroundHelper
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.EMAUEventLastScreenEventTracker
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.EMAUEventTracker
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.EMAUKey
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store.KeyValueStore
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker.EventTimer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.Action
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.GasV3BaseEvent
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.ScreenEvent
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.SegmentEvent
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.UIAnalytics
import com.atlassian.mobilekit.module.analytics.atlassian.utils.putNotNull
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAnalyticsOrigin
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.EmptyDataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.OrgId
import com.atlassian.mobilekit.module.core.analytics.model.OrgIdAndWorkspaceAri
import com.atlassian.mobilekit.module.core.analytics.model.Product
import com.atlassian.mobilekit.module.core.analytics.model.TrelloEnterpriseIds
import com.atlassian.mobilekit.module.core.analytics.model.WorkspaceAri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Collections

/**
 * Segment subclass of a GASv3 Destination.
 */
class SegmentDestination internal constructor(
    val segment: ISegment,
    private val segmentEnvironment: SegmentEnvironment,
    private val eventTimer: EventTimer,
    private val backgroundHelper: BackgroundHelper,
    private val keyValueStore: KeyValueStore,
    private val origin: AtlassianAnalyticsOrigin,
    private val sessionTracking: SessionTracking = GASv3SessionTracking(keyValueStore)
) : GasV3InterceptingDestination(), EMAUEventCallback, EMAUEventTracking {

    /**
     * The one active tracker. It is null until startTrackingEMAU passes validation, and
     * stopTrackingEMAU sets it back to null; it is only read or written inside synchronized
     * methods.
     */
    private var emauTracker: EMAUEventTracker? = null
    /**
     * Stores the latest screen event per EMAUKey in keyValueStore, and triggerEMAUEvent reads it
     * back as the lastScreenEvent attribute.
     */
    private val emauLastScreenEventTracker: EMAUEventLastScreenEventTracker

    /**
     * These base keys are written first into every outgoing map, so any later putAll that carries
     * "env", "origin" or "platform" replaces them.
     */
    private val commonProperties = hashMapOf(
        "env" to segmentEnvironment.environment,
        "origin" to origin.value,
        "platform" to "android"
    )

    // custom properties included in the attributes of the EMAU event
    private val customProperties: MutableMap<String, Any> = Collections.synchronizedMap(mutableMapOf<String, Any>())

    /**
     * Built on the same keyValueStore that the EMAU trackers and the default GASv3SessionTracking
     * use.
     */
    init {
        emauLastScreenEventTracker = EMAUEventLastScreenEventTracker(keyValueStore)
    }

    /**
     * Delegates with empty aliases and groups, so the "aliases" and "groups" keys are still sent,
     * as empty maps.
     */
    override fun track(event: GasV3BaseEvent, userIdentifier: UserIdentifier?, product: Product, dataUsePolicyIdentifier: DataUsePolicyIdentifier) {
        track(event, userIdentifier, product, dataUsePolicyIdentifier, mapOf(), mapOf())
    }

    override fun track(
        event: GasV3BaseEvent,
        userIdentifier: UserIdentifier?,
        product: Product,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
        aliases: Map<String, String>,
        groups: Map<String, String>
    ) {
        // The + builds a new map, leaving the HashMap returned by buildSegmentProperties
        // unchanged.
        val properties = buildSegmentProperties(product, userIdentifier, event.payload(), dataUsePolicyIdentifier, aliases, groups) +
            ("sessionId" to sessionTracking.getCurrentSessionId(product)) // set this after building the object so it replaces anything in the payload with the same key with the most recent sessionId

        // This when has no else branch, so an event that is neither a SegmentEvent nor a
        // ScreenEvent is not sent.
        when (event) {
            is SegmentEvent -> {
                segment.track(userIdentifier, event.eventName(), properties)
            }
            is ScreenEvent -> {
                // A screen event without a user is still sent, but it is not remembered for EMAU,
                // because an EMAUKey needs a UserIdentifier.
                if (userIdentifier != null) {
                    emauLastScreenEventTracker.setLastScreenEvent(event, EMAUKey(userIdentifier, product))
                }
                segment.screen(userIdentifier, event.name, properties)
            }
        }
    }

    /**
     * Invoked by the EMAUEventTracker that startTrackingEMAU creates with this as callback. Keys
     * are written in this order: attributes, common, user id type, product, ui payload, sessionId,
     * policy ids, aliases, groups. A later write wins, so a product property named "env" would
     * replace the common "env".
     */
    @Synchronized override fun triggerEMAUEvent(uniqueID: EMAUKey, uiViewedEventProperties: Map<String, Any>, dataUsePolicyIdentifier: DataUsePolicyIdentifier, aliases: Map<String, String>, groups: Map<String, String>) {
        val userIdentifierTypeProperty: Map<String, String> = uniqueID.userID.segmentProperties
        val productProperties: Map<String, Any> = uniqueID.product.segmentProperties

        // The EMAU event is sent as a ui viewed event
        val action = Action("viewed", "ui", null)
        val uiEvent = UIAnalytics("ui", action)
        val transformedViewedAttributes = HashMap<String, Any>()
        val uiEventProperties = uiEvent.payload()
        // This is null when no screen event was recorded or restored; putNotNull then leaves out
        // the lastScreenEvent key.
        val lastScreenEvent = emauLastScreenEventTracker.getLastScreenEvent()
        val lastScreenEventPayload = lastScreenEvent?.payloadForEMAU()
        val emauEventAttributes: MutableMap<String, Any> = mutableMapOf()
        // Custom properties go in first, so a caller property with the same key in
        // uiViewedEventProperties overrides them.
        emauEventAttributes.putAll(customProperties)
        emauEventAttributes.putAll(uiViewedEventProperties)
        emauEventAttributes.putNotNull("lastScreenEvent", lastScreenEventPayload)
        // The "attributes" key is added only when at least one custom, caller or last-screen value
        // exists.
        if (emauEventAttributes.isNotEmpty()) {
            transformedViewedAttributes["attributes"] = emauEventAttributes
        }

        transformedViewedAttributes.putAll(commonProperties)
        transformedViewedAttributes.putAll(userIdentifierTypeProperty)
        transformedViewedAttributes.putAll(productProperties)
        transformedViewedAttributes.putAll(uiEventProperties)
        transformedViewedAttributes["sessionId"] = sessionTracking.getCurrentSessionId(uniqueID.product)
        populateDesiredIds(dataUsePolicyIdentifier, transformedViewedAttributes)

        transformedViewedAttributes["aliases"] = aliases
        transformedViewedAttributes["groups"] = groups

        segment.track(uniqueID.userID, uiEvent.eventName(), transformedViewedAttributes)
        // The JSON dump is built only when Sawyer.unsafe.forest() is non-empty, which avoids Gson
        // serialization otherwise. The logged map adds a "userId" key that is not part of the map
        // sent to Segment.
        if (Sawyer.unsafe.forest().isNotEmpty()) {
            val json = Gson().toJson(transformedViewedAttributes + ("userId" to uniqueID.userID.id), object : TypeToken<HashMap<String, Any>>() {}.type)
            Sawyer.unsafe.d(EMAU_TAG, json)
        }
    }

    /**
     * Start tracking with UserIdentifier and Product
     * Send EMAU Event with UI Viewed
     */
    override fun startTrackingEMAU(userIdentifier: UserIdentifier, product: Product, properties: Map<String, Any>, dataUsePolicyIdentifier: DataUsePolicyIdentifier) {
        // Delegates with empty aliases and groups maps.
        startTrackingEMAU(userIdentifier, product, properties, dataUsePolicyIdentifier, emptyMap(), emptyMap())
    }

    @Synchronized override fun startTrackingEMAU(
        userIdentifier: UserIdentifier,
        product: Product,
        properties: Map<String, Any>,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
        aliases: Map<String, String>,
        groups: Map<String, String>
    ) {
        Sawyer.safe.d(TAG, "Start tracking EMAU")
        // On failure the method returns before touching emauTracker, so any tracker already
        // running keeps going.
        if (invalidIdentifiers(userIdentifier, product)) {
            return
        }

        val emauKey = EMAUKey(userIdentifier, product)

        val tracker = emauTracker
        // For the same user and product the existing tracker is restarted with the new properties.
        // The dataUsePolicyIdentifier, aliases and groups it was built with stay in use, and the
        // ones passed here are ignored.
        if (tracker != null && tracker.uniqueID == emauKey) {
            tracker.stopTracking()
            tracker.startTracking(properties)
        } else {
            // The trailing lambda gives the tracker the current wall-clock time in milliseconds.
            val newEmauTracker = EMAUEventTracker(
                emauKey,
                eventTimer,
                this,
                backgroundHelper,
                keyValueStore,
                dataUsePolicyIdentifier,
                aliases,
                groups
            ) { System.currentTimeMillis() }
            // The previous tracker, if any, is stopped before being replaced, so two trackers
            // never run at once.
            emauTracker?.stopTracking()
            emauTracker = newEmauTracker

            // restore last screen event
            emauLastScreenEventTracker.restoreLastScreenEvent(emauKey)

            // The tracker is started only after the last screen event for this key has been
            // restored, so its EMAU events can include that event.
            newEmauTracker.startTracking(properties)
        }
    }

    /**
     * Returns true when EMAU cannot start. The user id type is checked first, then the tenant id.
     * A null tenant id fails. GASv3TenantIdentifier.NONE passes whatever its identifier holds. Any
     * other tenant id with an empty identifier fails.
     */
    private fun invalidIdentifiers(userIdentifier: UserIdentifier, product: Product): Boolean {
        val isInvalidId = !userIdentifier.isSupportedSegmentUserIdentifier()
        if (isInvalidId) {
            Sawyer.safe.d(TAG, "Unable to start EMAU tracking. ${userIdentifier.userIdType} UserIdentifierType is not supported by SegmentDestination.")
            return true
        }

        val gasv3TenantIdentifier = product.gasv3TenantIdentifier

        val isInvalidSegmentName = when {
            gasv3TenantIdentifier == null -> {
                Sawyer.safe.d(TAG, "Unable to start EMAU tracking. GASv3TenantIdentifier is REQUIRED for EMAU tracking. If this is for a Trello product using TrelloAccountId as UserIdentifier, then use 'GASv3TenantIdentifier.NONE as value wherever gasV3TenantIdentifier is required. Other products must provide valid gasV3TenantIdentifier.")
                true
            }
            gasv3TenantIdentifier != GASv3TenantIdentifier.NONE && gasv3TenantIdentifier.identifier.isEmpty() -> {
                Sawyer.safe.e(TAG, "A non empty `identifier` in `gasV3TenantIdentifier` should be provided to start EMAU tracking.")
                true
            }
            else -> {
                false
            }
        }

        return isInvalidSegmentName
    }

    /**
     * When no tracker is active, this only leaves emauTracker null.
     */
    @Synchronized override fun stopTrackingEMAU() {
        emauTracker?.stopTracking()
        emauTracker = null
    }

    /**
     * Write order is common, product, policy ids, userIdType, payload, then aliases and groups.
     * The payload can therefore override the first four, while "aliases" and "groups" always
     * replace any payload keys with those names.
     */
    private fun buildSegmentProperties(
        product: Product,
        userIdentifier: UserIdentifier?,
        payload: Map<String, Any>,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
        aliases: Map<String, String>,
        groups: Map<String, String>
    ): Map<String, Any> {
        val properties = HashMap<String, Any>()
        properties.putAll(commonProperties)
        properties.putAll(product.segmentProperties)
        populateDesiredIds(dataUsePolicyIdentifier, properties)

        // add `userIdType` when userIdentifier is passed
        userIdentifier?.let {
            // userIdType is added only when a user is given; with a null user the key is absent.
            properties.putAll(mapOf("userIdType" to userIdentifier.segmentUserIdType))
        }

        properties.putAll(payload)

        properties["aliases"] = aliases
        properties["groups"] = groups

        return properties
    }

    /**
     * Writes orgId and/or workspaceId depending on the identifier's subtype, replacing earlier
     * values under those keys. EmptyDataUsePolicyIdentifier adds nothing.
     */
    private fun populateDesiredIds(dataUsePolicyIdentifier: DataUsePolicyIdentifier, properties: HashMap<String, Any>) {
        when (dataUsePolicyIdentifier) {
            is OrgIdAndWorkspaceAri -> {
                properties["orgId"] = dataUsePolicyIdentifier.orgId
                properties["workspaceId"] = dataUsePolicyIdentifier.workspaceAri
            }

            is OrgId -> {
                properties["orgId"] = dataUsePolicyIdentifier.value
            }

            is WorkspaceAri -> {
                properties["workspaceId"] = dataUsePolicyIdentifier.value
            }

            is TrelloEnterpriseIds -> {
                appendTrelloEnterpriseIds(properties, dataUsePolicyIdentifier)
            }

            EmptyDataUsePolicyIdentifier -> {
            }
        }
    }

    /**
     * The environment string becomes the "env" value in commonProperties.
     */
    enum class SegmentEnvironment(val environment: String) {
        LOCAL("local"),
        DEV("dev"),
        STAGING("staging"),
        PROD("prod");
    }

    companion object {
        private const val TAG = "SegmentDestination"
        /**
         * Public tag used for the debug JSON log written after each EMAU event.
         */
        const val EMAU_TAG = "EmauTracking"

        /**
         * Caps the list at 25 ids. With 30 ids, the first 25 are sent followed by the
         * "ADDITIONAL_IDS_TRUNCATED" marker, 26 entries in all. With exactly 25, all are sent and
         * no marker is added.
         */
        private fun appendTrelloEnterpriseIds(properties: HashMap<String, Any>, dataUsePolicyIdentifier: TrelloEnterpriseIds) {
            val maxAmountOfIdsToSend = 25
            val idsToSend = dataUsePolicyIdentifier.value.take(maxAmountOfIdsToSend).toMutableList()
            val idsWereTruncated = dataUsePolicyIdentifier.value.size > maxAmountOfIdsToSend
            if (idsWereTruncated) {
                idsToSend.add("ADDITIONAL_IDS_TRUNCATED")
            }

            properties["trelloEnterpriseIds"] = idsToSend.toList()
        }
    }
}
