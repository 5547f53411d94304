/*
 * Wraps a Segment Analytics client. The client is built in the constructor only when the device
 * user is unlocked, and if that is skipped or fails, each track or screen call tries again,
 * switching to the main thread when needed. Every call first syncs the cached user with Segment,
 * then copies the property map into Segment Properties and runs the track or screen operation. A
 * source middleware stamps every outgoing payload with one anonymous id that is fixed at
 * construction.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import android.content.Context
import android.os.Looper
import androidx.annotation.UiThread
import androidx.core.os.UserManagerCompat
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.AnalyticsIdentifiers
import com.atlassian.mobilekit.module.analytics.atlassian.AtlassianStableId
import com.atlassian.mobilekit.module.analytics.atlassian.SegmentNetworkAdapter
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.segment.analytics.Analytics
import com.segment.analytics.Middleware
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

open class SegmentHub(
    private val applicationContext: Context,
    private val host: String,
    private val networkAdapter: SegmentNetworkAdapter,
    private val segmentWriteKey: String,
    private val enableDebugReporting: Boolean
) : ISegment {

    private var user: UserIdentifier? = null
    /**
     * A null user is also a valid state, so this flag lets a first call with a null user still
     * reset Segment once.
     */
    private var userInitialized: Boolean = false
    /**
     * Null until building and singleton registration both succeed. It stays null while the device
     * user is locked or the build throws.
     */
    internal var analyticsLibrary: Analytics? = null
    /**
     * Computed once per instance and put into every payload by the middleware in
     * baseAnalyticsBuilder.
     */
    private val anonymousId: String = AtlassianStableId(applicationContext).value

    /**
     * Uses the companion default write key with debug reporting off, so the main-thread check in
     * createAnalyticsLibrary never throws.
     */
    constructor(context: Context, host: String, networkAdapter: SegmentNetworkAdapter) :
        this(context, host, networkAdapter, defaultSegmentWriteKey, enableDebugReporting = false)

    /**
     * Runs during construction, so with debug reporting on, the hub must be constructed on the
     * main thread or construction throws IllegalArgumentException.
     */
    init {
        createAnalyticsLibrary()
    }

    override fun track(user: UserIdentifier?, eventName: String, properties: Map<String, *>) {
        internalTrack(user, name = eventName, properties) { analytics, trackProperties ->
            analytics.track(
                eventName,
                trackProperties
            )
        }
    }

    override fun screen(user: UserIdentifier?, name: String?, properties: Map<String, *>) {
        internalTrack(user, name, properties) { analytics, trackProperties ->
            analytics.screen(name, trackProperties)
        }
    }

    /**
     * Shared path for track and screen: it makes sure a client exists, syncs the user, then hands
     * a new Properties copy to operation. The name is used only in the log line.
     */
    private fun internalTrack(
        user: UserIdentifier?,
        name: String?,
        properties: Map<String, *>,
        operation: (Analytics, Properties) -> Unit
    ) {
        val analyticsClient =
            analyticsLibrary ?: run {
                // Off the main thread, blocks the calling thread while the build runs on the main
                // thread, which is what the @UiThread check expects.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    createAnalyticsLibrary()
                } else {
                    runBlocking(Dispatchers.Main) {
                        createAnalyticsLibrary()
                    }
                }
                // createAnalyticsLibrary returns nothing, so the field is read again. If it is
                // still null, the event is dropped without tracking or logging.
                analyticsLibrary
            }

        analyticsClient?.let { analytics ->
            cacheAndIdentifyUser(analytics, user)
            val trackProperties = Properties()
            trackProperties.putAll(properties)
            operation(analytics, trackProperties)
            Sawyer.unsafe.d { "Tracking Segment for user $user With Event name as $name and properties being $properties" }
        }
    }

    /**
     * Returns null until a client exists. The device id is read from Segment's device context
     * under deviceIdKey.
     */
    override fun getIdentifiers(): AnalyticsIdentifiers? {
        return analyticsLibrary?.let {
            val anonymousId = it.analyticsContext.traits().anonymousId()
            val deviceId = it.analyticsContext.device().getString(deviceIdKey)
            AnalyticsIdentifiers(anonymousId, deviceId)
        }
    }

    /**
     * If registration throws, the catch in createAnalyticsLibrary logs it and analyticsLibrary
     * stays unset.
     */
    internal open fun setAnalyticsClient(analytics: Analytics) {
        Analytics.setSingletonInstance(analytics)
    }

    /**
     * Requests go through the adapter's connection factory for host, and writeKey defaults to the
     * constructor's key.
     */
    internal fun baseAnalyticsBuilder(writeKey: String = segmentWriteKey): Analytics.Builder {
        return Analytics.Builder(applicationContext, writeKey)
            .connectionFactory(networkAdapter.createConnectionFactory(host))
            // Override the default anonymous id generation to use ours
            .useSourceMiddleware { chain: Middleware.Chain ->
                val event = chain.payload()
                    ?.toBuilder()
                    ?.anonymousId(anonymousId)
                    ?.build()
                chain.proceed(event)
            }
    }

    @UiThread
    private fun createAnalyticsLibrary() {
        // The main-thread rule is enforced only with debug reporting on. Otherwise an off-thread
        // call builds anyway.
        if (enableDebugReporting && Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalArgumentException("The `SegmentHub` class constructor has `@UiThread` annotation")
        }
        // Before the device user unlocks, nothing is built, and a later track or screen call
        // retries.
        if (UserManagerCompat.isUserUnlocked(applicationContext)) {
            try {
                val analyticsFromBuilder = baseAnalyticsBuilder().build()
                setAnalyticsClient(analyticsFromBuilder)
                // Assigned last, so a failure in build or setAnalyticsClient leaves the field null
                // for a later retry.
                analyticsLibrary = analyticsFromBuilder
            } catch (exception: Exception) {
                Sawyer.wtf(exception) { "Failed to create an instance of Analytics object: ${exception.message}" }
            }
        }
    }

    private fun cacheAndIdentifyUser(analytics: Analytics, user: UserIdentifier?) {
        // Example: calls with users A, A, B, null identify A once, identify B, then reset. A first
        // call with null resets once.
        val userChanged = !UserIdentifierUtils.isSameUser(this.user, user)
        if (!userInitialized || userChanged) {
            if (user == null) {
                analytics.reset()
            } else {
                analytics.identify(
                    user.id,
                    Traits()
                        .putValue(SegmentPropertyKeys.USERID_TYPE, user.segmentUserIdType),
                    null
                )
            }
            this.user = user
            userInitialized = true
        }
    }

    companion object {
        private const val deviceIdKey = "id"
        private const val defaultSegmentWriteKey = "dummy-write-key"
    }
}
