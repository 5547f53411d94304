/*
 * Serves typed feature flags for an Android app and resolves every lookup in the same order: the
 * interceptor store first, then the persisted flag store, and finally the caller's default, tagged
 * with an error reason. Fetches send metadata built from app info, stored version data and app
 * visibility to the fetcher, and a successful response is written to the store under its lock. The
 * "initial" lookups keep the first result per key in memory until clear(), while "current" lookups
 * read the store on every call. The class is also a coroutine scope on the IO dispatcher, and the
 * only work it launches there is a purge of expired stores that runs at most about once a day.
 */
package com.atlassian.mobilekit.module.featureflags

import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.featureflags.FetcherMetadata.Cause
import com.atlassian.mobilekit.module.featureflags.analytics.FeatureFlagAnalytics
import com.atlassian.mobilekit.module.featureflags.extensions.computeSHA256Hash
import com.atlassian.mobilekit.module.featureflags.extensions.toFetcherVisibility
import com.atlassian.mobilekit.module.featureflags.network.FeatureFlagFetcherImpl
import com.atlassian.mobilekit.module.featureflags.store.FeatureFlagStore
import com.atlassian.mobilekit.module.featureflags.store.StoreFactory
import com.atlassian.mobilekit.module.featureflags.store.StorePurgerImpl
import com.atlassian.mobilekit.module.featureflags.tracker.ApplicationStateTracker
import com.atlassian.mobilekit.module.featureflags.tracker.ApplicationStateTrackerImpl
import com.atlassian.mobilekit.restkit.AppInfoHeadersProvider
import com.atlassian.mobilekit.restkit.AppInfoHeadersProviderFactory
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeatureFlagClientImpl : FeatureFlagClient, CoroutineScope {

    /**
     * Serves both as the scope's dispatcher and as the context that the suspend lookups switch to.
     */
    private val ioDispatcher: CoroutineContext by lazy { Dispatchers.IO }

    /**
     * A SupervisorJob keeps one failed child, such as a purge that throws, from cancelling the
     * scope, so later launches still run.
     */
    private val job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = ioDispatcher + job

    /**
     * Maps key.identifier to the first flag that getInitialFlag resolved for it, and only clear()
     * empties it. A concurrent map lets the unsynchronized fast-path read run alongside writers.
     */
    private val initialCache: MutableMap<String, FeatureFlag<*>> = ConcurrentHashMap()
    override val identifier: String
    private val fetcher: FeatureFlagFetcher
    private val store: FeatureFlagStore
    /**
     * Any flag found here overrides the regular store on every lookup path, including
     * getLatestFlag, which then skips the network.
     */
    private val interceptor: FeatureFlagStore
    /**
     * Null when no analytics provider is given, and then every exposure event is silently dropped.
     */
    private val analytics: FeatureFlagAnalytics?
    private val applicationStateTracker: ApplicationStateTracker
    private val appInfo: AppInfoHeadersProvider

    /**
     * Takes a ready-made fetcher, so unlike the other constructor it never compares user hashes
     * and keeps any stored version data.
     */
    constructor(
        context: Context,
        fetcher: FeatureFlagFetcher,
        identifier: String,
        analyticsProvider: AnalyticsContextProvider? = null
    ) {
        // The application context is handed to the stores and to the purge coroutine, so they do
        // not hold on to a shorter-lived context.
        val applicationContext = context.applicationContext
        this.identifier = identifier
        this.fetcher = fetcher

        store = StoreFactory.createFeatureFlagStore(applicationContext, identifier)
        interceptor = StoreFactory.createInterceptorStore(applicationContext, identifier)

        analytics = analyticsProvider?.let { FeatureFlagAnalytics(it) }

        applicationStateTracker = ApplicationStateTrackerImpl()

        appInfo = AppInfoHeadersProviderFactory.createFromPackageInfo(context)

        scheduleRemoveExpiredStore(applicationContext)
    }

    constructor(
        context: Context,
        user: FeatureFlagUser,
        fetcherApiKey: String,
        fetcherEnvironment: FetcherEnvironment,
        identifier: String,
        analyticsProvider: AnalyticsContextProvider? = null
    ) {
        val applicationContext = context.applicationContext
        this.identifier = identifier

        // This must be assigned before the fetcher is built, because the fetcher receives it.
        appInfo = AppInfoHeadersProviderFactory.createFromPackageInfo(context)
        fetcher = FeatureFlagFetcherImpl(fetcherApiKey, user, fetcherEnvironment, appInfo)

        store = StoreFactory.createFeatureFlagStore(applicationContext, identifier)
        interceptor = StoreFactory.createInterceptorStore(applicationContext, identifier)

        analytics = analyticsProvider?.let { FeatureFlagAnalytics(it) }

        applicationStateTracker = ApplicationStateTrackerImpl()

        // A changed hash, which includes the case where no hash is stored yet, drops the version
        // data so the next fetch does not send the previous user's version. Stored flags are not
        // removed here.
        val newHash = user.computeSHA256Hash()

        if (store.featureFlagUserHash != newHash) {
            Sawyer.safe.i("FeatureFlagClient", "Stored user hash doesn't match with new one. Version data is reset.")
            store.removeVersionData()
            store.putFeatureFlagUserHash(newHash)
        }

        scheduleRemoveExpiredStore(applicationContext)
    }

    /**
     * Throttles the purge by wall-clock time. If the last purge was 23 hours ago nothing is
     * launched, and at more than 86,400,000 ms one is scheduled. The timestamp is taken before the
     * delay but saved only after the purge succeeds, so a purge that throws is retried the next
     * time a client is created.
     */
    private fun scheduleRemoveExpiredStore(applicationContext: Context) {
        val sharedStore = Dependencies.getSharedFeatureFlagStore(applicationContext)
        val lastRemoveTime = sharedStore.removeExpiredStoreTime
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastRemoveTime > MIN_TIME_REMOVE_EXPIRED_STORE) {
            launch {
                // Pushes the disk work 500 ms past construction.
                delay(DELAY_REMOVE_EXPIRED_STORE)
                StorePurgerImpl(applicationContext).removeExpiredStore()
                sharedStore.removeExpiredStoreTime = currentTime
            }
        }
    }

    override fun <T : Any> getInitialFlagValue(key: FeatureFlagKey<T>, default: T, sendExposureEvent: Boolean): T =
        getInitialFlag(key, default, sendExposureEvent).value

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getInitialFlag(key: FeatureFlagKey<T>, default: T, sendExposureEvent: Boolean): FeatureFlag<T> {
        val interceptedFlag = getInterceptedFlag(key, sendExposureEvent)
        if (interceptedFlag != null) {
            return interceptedFlag
        }

        // Set only when this call computed and cached the value. In that case getCurrentFlag has
        // already sent the exposure event, so the check further down skips a second one.
        var shouldSendAnalyticEvent = false

        // Double-checked lookup so the first read of a key is computed and cached only once
        val storedFlag = initialCache[key.identifier] ?: synchronized(initialCache) {
            initialCache[key.identifier] ?: getCurrentFlag(key, default, sendExposureEvent).also {
                initialCache[key.identifier] = it
                shouldSendAnalyticEvent = true
            }
        }

        var flag: FeatureFlag<*> = storedFlag
        // The cached entry may have been stored by a call whose default had a different type. For
        // example, with a cached Boolean and a String default, this call returns the default with
        // WRONG_TYPE and leaves the cache unchanged.
        if (flag.value::class != default::class) {
            Sawyer.safe.d("FeatureFlagClient", "Wrong type for feature flag with key '%s' is used, default value '%s' returned.", key, default)
            flag = FeatureFlag(default, EvaluationReason.Error(ErrorKind.WRONG_TYPE))
        }
        Sawyer.safe.d("FeatureFlagClient", "Feature flag with key '%s' found, value '%s' returned.", key.identifier, flag.value)

        if (sendExposureEvent && !shouldSendAnalyticEvent) {
            analytics?.sendExposureEvent(key.identifier, flag.value, flag.evaluationReason)
        }

        return flag as FeatureFlag<T>
    }

    /**
     * Returns the feature flag value associated with certain key. If no flag is found or the value
     * is from a different type as it is tried to be stored, the default value is returned.
     */
    override fun <T : Any> getCurrentFlagValue(key: FeatureFlagKey<T>, default: T, sendExposureEvent: Boolean): T =
        getCurrentFlag(key, default, sendExposureEvent).value

    /**
     * The outcome depends on what the store returns. No flag gives FLAG_NOT_FOUND, a value of a
     * different runtime class gives WRONG_TYPE, and any exception gives EXCEPTION. Each of these
     * returns the default, and otherwise the stored flag is returned, with one exposure event for
     * whichever result wins.
     */
    override fun <T : Any> getCurrentFlag(key: FeatureFlagKey<T>, default: T, sendExposureEvent: Boolean): FeatureFlag<T> {
        val interceptedFlag = getInterceptedFlag(key, sendExposureEvent)
        if (interceptedFlag != null) {
            return interceptedFlag
        }

        val flag = try {
            val storedFlag = store.getFeatureFlag(key.identifier, key.type)
            if (storedFlag == null) {
                Sawyer.safe.d("FeatureFlagClient", "Feature flag with key '%s' not found, default value '%s' returned.", key, default)
                FeatureFlag(default, EvaluationReason.Error(ErrorKind.FLAG_NOT_FOUND))
            } else if (storedFlag.value::class != default::class) {
                Sawyer.safe.d("FeatureFlagClient", "Wrong type for feature flag with key '%s' is used, default value '%s' returned.", key, default)
                FeatureFlag(default, EvaluationReason.Error(ErrorKind.WRONG_TYPE))
            } else {
                Sawyer.safe.d("FeatureFlagClient", "Feature flag with key '%s' found, value '%s' returned.", key, storedFlag.value)
                storedFlag
            }
        } catch (e: Exception) {
            Sawyer.unsafe.e(
                "FeatureFlagClient",
                e,
                "Exception occurred when retrieving feature flag with key '%s', default value '%s' returned.",
                key,
                default
            )
            FeatureFlag(default, EvaluationReason.Error(ErrorKind.EXCEPTION))
        }

        if (sendExposureEvent) {
            analytics?.sendExposureEvent(key.identifier, flag.value, flag.evaluationReason)
        }

        return flag
    }

    override suspend fun <T : Any> getLatestFlagValue(key: FeatureFlagKey<T>, default: T, sendExposureEvent: Boolean): T =
        getLatestFlag(key, default, sendExposureEvent).value

    override suspend fun <T : Any> getLatestFlag(key: FeatureFlagKey<T>, default: T, sendExposureEvent: Boolean) = withContext(ioDispatcher) {
        // The interceptor is checked first, so an overridden key never triggers a fetch. The fetch
        // result is ignored, and on a failed fetch the previously stored value or the default is
        // returned.
        getInterceptedFlag(key, sendExposureEvent) ?: run {
            fetchFlags(Cause.MANUAL)
            getCurrentFlag(key, default, sendExposureEvent)
        }
    }

    override suspend fun performBackgroundFetch() = withContext(ioDispatcher) { fetchFlags(Cause.POLLING) }

    /**
     * Blocks on the fetcher, so callers run it on the IO dispatcher. It updates the store but not
     * initialCache, so getInitialFlag keeps returning the earlier value.
     */
    private fun fetchFlags(cause: Cause): com.atlassian.mobilekit.model.Result<Unit> {
        Sawyer.safe.d("FeatureFlagClient", "Feature flag background fetch, cause: %s", cause)

        // A null app name or version is sent as UNKNOWN.
        val metadata = FetcherMetadata(
            appInfo.appName ?: UNKNOWN,
            appInfo.appVersion ?: UNKNOWN,
            store.getVersionData(),
            applicationStateTracker.getApplicationState().toFetcherVisibility(),
            cause
        )

        // An error is returned unchanged, and the store is left untouched.
        return when (val result = fetcher.fetch(metadata)) {
            is Result.Success -> {
                val response = result.value
                // Writes the version first, then deletions, then puts. A key that appears both in
                // deletedFlags and in featureFlags ends up stored, because the puts come last.
                store.withLock {
                    response.version?.let { version ->
                        store.putVersionData(version)
                    }

                    for (deletedFlag in response.deletedFlags) {
                        store.removeFeatureFlag(deletedFlag)
                    }

                    for ((key, flag) in response.featureFlags) {
                        store.putFeatureFlag(key.identifier, key.type, flag)
                    }
                }
                Result.Success(Unit)
            }
            is Result.Error -> result
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> observeFlag(key: FeatureFlagKey<T>, default: T): Flow<T> {
        // For example, a stored 3.0 is emitted as 3, and an absent flag emits the default.
        return if (default is Int) { // Int flags are observed as Double values and converted back
            store
                .observeFlag(key.identifier, Double::class)
                .map { it?.toInt() as? T ?: default }
        } else {
            store
                .observeFlag(key.identifier, key.type)
                .map { it ?: default }
        }
    }

    /**
     * Cancels only the children, such as a pending purge, and leaves the job active so the scope
     * can still launch later.
     */
    override fun clear() {
        initialCache.clear()
        store.clear()
        interceptor.clear()
        coroutineContext.cancelChildren()
    }

    /**
     * The only exposure path that forwards caller-supplied exposureData.
     */
    override fun <T : Any> sendExposureEvent(
        key: FeatureFlagKey<T>,
        value: T,
        reason: EvaluationReason,
        exposureData: Map<String, Any>?
    ) {
        analytics?.sendExposureEvent(key.identifier, value, reason, exposureData)
    }

    /**
     * Sends the exposure event itself when it finds a flag, so callers return its result without
     * sending again. If the key is present but getFeatureFlag returns null, the result is null and
     * the caller goes on to the regular store.
     */
    private fun <T : Any> getInterceptedFlag(key: FeatureFlagKey<T>, sendExposureEvent: Boolean): FeatureFlag<T>? {
        var interceptedFlag: FeatureFlag<T>? = null

        if (interceptor.containsFeatureFlag(key.identifier)) {
            interceptedFlag = interceptor.getFeatureFlag(key.identifier, key.type)
        }

        if (interceptedFlag != null && sendExposureEvent) {
            analytics?.sendExposureEvent(key.identifier, interceptedFlag.value, interceptedFlag.evaluationReason)
        }

        return interceptedFlag
    }

    companion object {
        private const val UNKNOWN = "UNKNOWN"
        /**
         * Delay in milliseconds before a scheduled purge starts.
         */
        private const val DELAY_REMOVE_EXPIRED_STORE = 500L
        /**
         * 24 hours in milliseconds, which is 86,400,000.
         */
        private const val MIN_TIME_REMOVE_EXPIRED_STORE = 24 * 60 * 60 * 1000L
    }
}
