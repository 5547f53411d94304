package com.atlassian.mobilekit.module.analytics.atlassian

import android.app.Application
import com.atlassian.mobilekit.module.analytics.atlassian.gas.AtlassianAnonymousTracker
import com.atlassian.mobilekit.module.analytics.atlassian.gas.MobilekitAnalytics
import com.atlassian.mobilekit.module.analytics.core.AnalyticsEventFactory
import com.atlassian.mobilekit.module.analytics.core.AnonymousTracker
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAnalyticsOrigin
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.EmptyDataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.OrgIdAndWorkspaceAri
import com.atlassian.mobilekit.module.core.analytics.model.Product
import kotlinx.coroutines.Dispatchers

/**
 * Entrypoint to obtain the tracker instance.
 *
 * -------------
 * Example usage
 *
 * ```Kotlin
 *      // Obtain an Atlassian anonymous tracker
 *      val atlassianAnonymousTracking = AtlassianTrackingFactory.getAtlassianAnonymousTracker(application, Product.MOBILE_JIRA)
 *
 *      // Obtain an atlassian user tracker for an identified user
 *      val atlassianUserTracking = AtlassianTrackingFactory.getAtlassianUserTracker(
 *          application = application,
 *          product = Product.MOBILE_JIRA,
 *          origin = AtlassianAnalyticsOrigin.MOBILE,
 *          userIdentifier = userIdentifier,
 *          defaultProperties = null,
 *          defaultScreenTrackingAttributes = null,
 *          orgId = "orgId",
 *          workspaceAri = "workspaceAri"
 *      )
 *
 *      // Obtain an Atlassian debug anonymous tracker
 *      val atlassianAnonymousTracking = AtlassianTrackingFactory.getDebugAnonymousTracker(application, Product.MOBILE_JIRA)
 *
 *      // Obtain an atlassian debug user tracker for an identified user
 *      val atlassianUserTracking = AtlassianTrackingFactory.getDebugUserTracker(
 *          application = application,
 *          product = Product.MOBILE_JIRA,
 *          origin = AtlassianAnalyticsOrigin.MOBILE,
 *          userId = userIdentifier,
 *          defaultProperties = null,
 *          defaultScreenTrackingAttributes = null,
 *          orgId = "orgId",
 *          workspaceAri = "workspaceAri"
 *      )
 * ```
 * --------------
 *
 */
object AtlassianTrackingFactory {

    /**
     * Created on first use in [makeAnonymousTracker] and shared by all trackers made afterwards.
     * Use [constructTracker] to pass a service locator directly.
     */
    internal var serviceLocator: ServiceLocator? = null

    /**
     * Returns the AtlassianAnonymousTracking instance.
     *
     * @param application Application instance to search for identifiers
     * @param product The product associated to the tracker
     * @param defaultProperties Attributes passed to every single track event
     * @param defaultScreenTrackingAttributes Attributes passed to every single screen track event
     * @param origin The origin source of the event
     */
    @JvmStatic
    @JvmOverloads
    @Suppress("LongParameterList")
    fun getAtlassianAnonymousTracker(
        application: Application,
        product: Product,
        defaultProperties: Map<String, Any>? = null,
        defaultScreenTrackingAttributes: Map<String, Any>? = null,
        origin: AtlassianAnalyticsOrigin = AtlassianAnalyticsOrigin.MOBILE
    ): AtlassianAnonymousTracking {
        // Debug is off here; only the getDebug methods pass true.
        return makeAnonymousTracker(
            application = application,
            product = product,
            origin = origin,
            defaultProperties = defaultProperties,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            isDebug = false
        )
    }

    /**
     * Wraps orgId and workspaceAri into an OrgIdAndWorkspaceAri and otherwise follows the same
     * path as the newer overload, with debug off.
     */
    @Deprecated("Use getAtlassianUserTracker(..., dataUsePolicyIdentifier) instead")
    @Suppress("LongParameterList")
    fun getAtlassianUserTracker(
        application: Application,
        product: Product,
        origin: AtlassianAnalyticsOrigin,
        userIdentifier: UserIdentifier,
        defaultProperties: Map<String, Any>?,
        defaultScreenTrackingAttributes: Map<String, Any>?,
        orgId: String,
        workspaceAri: String
    ): AtlassianUserTracking {
        // The user is attached only after the anonymous tracker is built, and addUser yields the
        // user-level tracker returned here.
        return makeAnonymousTracker(
            application = application,
            product = product,
            origin = origin,
            defaultProperties = defaultProperties,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            isDebug = false
        ).addUser(
            userIdentifier = userIdentifier,
            dataUsePolicyIdentifier = OrgIdAndWorkspaceAri(
                orgId = orgId,
                workspaceAri = workspaceAri
            )
        )
    }

    /**
     * Returns the AtlassianUserTracking instance.
     *
     * @param application Application instance to search for identifiers
     * @param product The product associated to the tracker
     * @param userIdentifier The [UserIdentifier] for the user
     * @param defaultProperties Attributes passed to every single track event
     * @param defaultScreenTrackingAttributes Attributes passed to every single screen track event
     * @param dataUsePolicyIdentifier OrgId and workspaceAri
     * @param origin The origin source of the event
     */
    @Suppress("LongParameterList")
    fun getAtlassianUserTracker(
        application: Application,
        product: Product,
        userIdentifier: UserIdentifier,
        defaultProperties: Map<String, Any>?,
        defaultScreenTrackingAttributes: Map<String, Any>?,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
        origin: AtlassianAnalyticsOrigin = AtlassianAnalyticsOrigin.MOBILE
    ): AtlassianUserTracking {
        return makeAnonymousTracker(
            application = application,
            product = product,
            origin = origin,
            defaultProperties = defaultProperties,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            isDebug = false
        ).addUser(
            userIdentifier = userIdentifier,
            dataUsePolicyIdentifier = dataUsePolicyIdentifier
        )
    }

    /**
     * Returns the AtlassianAnonymousTracking debug instance.
     *
     * @param application Application instance to search for identifiers
     * @param product The product associated to the tracker
     * @param defaultProperties Attributes passed to every single track event
     * @param defaultScreenTrackingAttributes Attributes passed to every single screen track event
     * @param origin The origin source of the event
     */
    @JvmStatic
    @Suppress("LongParameterList")
    fun getDebugAnonymousTracker(
        application: Application,
        product: Product,
        defaultProperties: Map<String, Any>? = null,
        defaultScreenTrackingAttributes: Map<String, Any>? = null,
        origin: AtlassianAnalyticsOrigin = AtlassianAnalyticsOrigin.MOBILE
    ): AtlassianAnonymousTracking {
        return makeAnonymousTracker(
            application = application,
            product = product,
            origin = origin,
            defaultProperties = defaultProperties,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            isDebug = true
        )
    }

    /**
     * Debug counterpart of the deprecated user tracker: the orgId and workspaceAri pair becomes an
     * OrgIdAndWorkspaceAri.
     */
    @Deprecated("Use getDebugUserTracker(..., dataUsePolicyIdentifier) instead")
    @JvmStatic
    @Suppress("LongParameterList")
    fun getDebugUserTracker(
        application: Application,
        product: Product,
        userId: UserIdentifier,
        defaultProperties: Map<String, Any>?,
        defaultScreenTrackingAttributes: Map<String, Any>?,
        orgId: String,
        workspaceAri: String,
        origin: AtlassianAnalyticsOrigin = AtlassianAnalyticsOrigin.MOBILE
    ): AtlassianUserTracking {
        return makeAnonymousTracker(
            application = application,
            product = product,
            origin = origin,
            defaultProperties = defaultProperties,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            isDebug = true
        ).addUser(
            userIdentifier = userId,
            dataUsePolicyIdentifier = OrgIdAndWorkspaceAri(
                orgId = orgId,
                workspaceAri = workspaceAri
            )
        )
    }

    /**
     * Returns the AtlassianUserTracking debug instance.
     *
     * @param application Application instance to search for identifiers
     * @param product The product associated to the tracker
     * @param userId The [UserIdentifier] of the loggedin user
     * @param defaultProperties Attributes passed to every single track event
     * @param defaultScreenTrackingAttributes Attributes passed to every single screen track event
     * @param dataUsePolicyIdentifier OrgId and workspaceAri
     * @param origin The origin source of the event
     */
    @JvmStatic
    @Suppress("LongParameterList")
    fun getDebugUserTracker(
        application: Application,
        product: Product,
        userId: UserIdentifier,
        defaultProperties: Map<String, Any>?,
        defaultScreenTrackingAttributes: Map<String, Any>?,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
        origin: AtlassianAnalyticsOrigin = AtlassianAnalyticsOrigin.MOBILE
    ): AtlassianUserTracking {
        return makeAnonymousTracker(
            application = application,
            product = product,
            origin = origin,
            defaultProperties = defaultProperties,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            isDebug = true
        ).addUser(
            userIdentifier = userId,
            dataUsePolicyIdentifier = dataUsePolicyIdentifier
        )
    }

    /**
     * Builds a tracker with no user attached. The user variants call addUser on the result.
     */
    @Suppress("LongParameterList")
    private fun makeAnonymousTracker(
        application: Application,
        product: Product,
        origin: AtlassianAnalyticsOrigin,
        defaultProperties: Map<String, Any>?,
        defaultScreenTrackingAttributes: Map<String, Any>?,
        isDebug: Boolean
    ): AtlassianAnonymousTracking {
        // Every factory method goes through here, so all of their trackers share one service
        // locator. The first call creates it from its application and stores it, and later calls
        // reuse it whatever application they pass. The stable id, by contrast, is derived from
        // each call's own application.
        return constructTracker(
            product = product,
            origin = origin,
            defaultProperties = defaultProperties,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            serviceLocator = serviceLocator ?: ServiceLocatorImpl(application).also { serviceLocator = it },
            isDebug = isDebug,
            atlassianStableId = AtlassianStableId(application).value
        )
    }

    /**
     * Public entry for callers that supply their own service locator. It neither reads nor sets
     * the shared serviceLocator field, so getIdentifiers stays null if only this path is used.
     */
    @JvmStatic
    @Suppress("LongParameterList")
    fun constructTracker(
        product: Product,
        origin: AtlassianAnalyticsOrigin,
        defaultProperties: Map<String, Any>?,
        defaultScreenTrackingAttributes: Map<String, Any>?,
        serviceLocator: ServiceLocator,
        isDebug: Boolean,
        atlassianStableId: String
    ): AtlassianAnonymousTracking {
        // The factory starts with no user and an empty data use policy; both are supplied later
        // through addUser. The stable id is a context property, so it goes with every event built
        // by this factory.
        val eventFactory = AnalyticsEventFactory(
            product = product,
            eventProperties = defaultProperties.orEmpty() + mapOf("atlassianStableId" to atlassianStableId),
            userIdentifier = null,
            dataUsePolicyIdentifier = EmptyDataUsePolicyIdentifier
        )

        // The same holder instance is both the base tracker's destination and the Atlassian
        // tracker's only tracker, so both layers send through one set of destinations for this
        // origin and debug flag.
        val trackingDestinations = DestinationsHolder(serviceLocator, isDebug, origin)
        val anonymousTracking: AnonymousTracking = AnonymousTracker(eventFactory, mutableSetOf<Destination>(trackingDestinations))
        // Default properties reach the event factory as given, while screen attributes are copied
        // first.
        val anonymousAtlassianTracking = AtlassianAnonymousTracker(
            anonymousTracking = anonymousTracking,
            emauEventTrackers = mutableListOf(trackingDestinations),
            defaultScreenTrackingAttributes = deepCopyToAvoidKeepingReferenceToAnExternalCollection(defaultScreenTrackingAttributes)
        )

        // Runs on every construction, so each factory call reports the Mobilekit version through
        // the new tracker on the default dispatcher.
        MobilekitAnalytics.trackMobilekitVersion(anonymousAtlassianTracking, Dispatchers.Default, 1000L)

        return anonymousAtlassianTracking
    }

    /**
     * Null until one of the get tracker methods has created the shared service locator.
     */
    @JvmStatic
    fun getIdentifiers(): AnalyticsIdentifiers? = this.serviceLocator?.segment?.getIdentifiers()

    /**
     * Null stays null. toMutableMap puts the entries into a new map, but the values keep their
     * references, so later puts or removes on the caller's map are not seen while mutable values
     * inside it are still shared.
     */
    private fun deepCopyToAvoidKeepingReferenceToAnExternalCollection(map: Map<String, Any>?) : Map<String, Any>? {
        return map?.toMutableMap()
    }
}
