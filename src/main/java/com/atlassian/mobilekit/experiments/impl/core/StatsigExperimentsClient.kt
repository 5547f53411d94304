/*
 * Wraps a Statsig client behind the MutableExperimentsClient interface and tracks SDK startup and
 * user changes in two state flows. initializeAsync and updateUserAsync move the states forward
 * around the Statsig call. A shared callback moves them to FetchComplete when Statsig reports
 * fetched values, which can happen before or after that call returns. The suspending methods wait
 * on these flows before running their block. Gate, config and experiment lookups pass the key's
 * identifier to Statsig and use the exposure-logging or non-logging variant according to the flag.
 */
package com.atlassian.mobilekit.experiments.impl.core

import android.app.Application
import android.content.Context
import com.atlassian.mobilekit.experiments.DynamicConfigResult
import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentResult
import com.atlassian.mobilekit.experiments.FeatureGate
import com.atlassian.mobilekit.experiments.impl.MutableExperimentsClient
import com.atlassian.mobilekit.module.analytics.atlassian.AtlassianStableId
import com.statsig.androidsdk.IStatsigCallback
import com.statsig.androidsdk.InitializationDetails
import com.statsig.androidsdk.StatsigClient
import com.statsig.androidsdk.StatsigOptions
import com.statsig.androidsdk.StatsigUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

internal class StatsigExperimentsClient(private val statsig: StatsigClient) :
    MutableExperimentsClient {
    /**
     * Moves Uninitialized, then Initializing, then Initialized, then FetchComplete; the guard in
     * initializeAsync lets this happen only once.
     */
    private val initState = MutableStateFlow<InitState>(InitState.Uninitialized)
    /**
     * Unlike initState, this can move back to Updating from any state whenever updateUserAsync is
     * called.
     */
    private val userState = MutableStateFlow<UserState>(UserState.Uninitialized)

    // Moves the init and user states to FetchComplete once Statsig reports fetched values.
    private val statsgCallback = object : IStatsigCallback {
        override fun onStatsigInitialize() {
            super.onStatsigInitialize()
        }

        override fun onStatsigInitialize(initDetails: InitializationDetails) {
            // Throws if the report arrives while initState is Uninitialized or already
            // FetchComplete, for example when a second initialize report comes in.
            require(
                initState.compareAndSet(InitState.Initialized, InitState.FetchComplete(initDetails)) ||
                    initState.compareAndSet(InitState.Initializing, InitState.FetchComplete(initDetails))
            )
            // Moves from Initialized, or from Initializing if initializeAsync has not returned yet.
            userState.compareAndSet(UserState.Initialized, UserState.FetchComplete) ||
                userState.compareAndSet(UserState.Initializing, UserState.FetchComplete)
        }

        // If the state is neither Updated nor Updating, it is left unchanged.
        override fun onStatsigUpdateUser() {
            userState.compareAndSet(UserState.Updated, UserState.FetchComplete) ||
                userState.compareAndSet(UserState.Updating, UserState.FetchComplete)
        }
    }

    override val stableId: String
        get() = statsig.stableID

    override fun showDebugUi(context: Context) {
        statsig.openDebugView(context)
    }

    override fun initializeAsync(
        application: Application,
        sdkKey: String,
        user: StatsigUser?,
        options: StatsigOptions,
        onComplete: (() -> Unit)?
    ) {
        // Only the first call passes this check; later calls return at once without calling
        // Statsig, and their onComplete is never invoked.
        if (initState.compareAndSet(InitState.Uninitialized, InitState.Initializing)) {
            // Throws if updateUserAsync has already moved the user state before the first
            // initialization.
            require(userState.compareAndSet(UserState.Uninitialized, UserState.Initializing))
            // Wraps the shared callback so that the caller's onComplete runs only after both
            // states have reached FetchComplete.
            val callback = object : IStatsigCallback {
                private val delegate = statsgCallback

                override fun onStatsigInitialize(initDetails: InitializationDetails) {
                    statsgCallback.onStatsigInitialize(initDetails)
                    onComplete?.invoke()
                }

                override fun onStatsigInitialize() {
                    delegate.onStatsigInitialize()
                }

                override fun onStatsigUpdateUser() {
                    delegate.onStatsigUpdateUser()
                }
            }
            // Changes the caller's options object before it is handed to Statsig.
            options.setOverrideStableID(AtlassianStableId(application).value)
            statsig.initializeAsync(application, sdkKey, user, callback, options)
            // Uses compareAndSet instead of assignment so that a callback that has already set
            // FetchComplete during the call is not overwritten.
            initState.compareAndSet(InitState.Initializing, InitState.Initialized)
            userState.compareAndSet(UserState.Initializing, UserState.Initialized)
        }
    }

    override suspend fun initialize(
        application: Application,
        sdkKey: String,
        user: StatsigUser?,
        options: StatsigOptions
    ) {
        initializeAsync(application, sdkKey, user, options, null)
        // Cannot fail after initializeAsync, because either this call or an earlier one has moved
        // the state out of Uninitialized.
        require(initState.value != InitState.Uninitialized) { "client state corrupted, state cannot be Uninitialized" }
        // Passing true makes this suspend until Statsig's initialize callback has set
        // FetchComplete.
        awaitInitialized(true)
    }

    override fun updateUserAsync(user: StatsigUser?, onComplete: (() -> Unit)?) {
        // Plain assignment also replaces FetchComplete, so that withUpdates waits for this update
        // instead of returning on the earlier fetch.
        userState.value = UserState.Updating
        statsig.updateUserAsync(user, object : IStatsigCallback {
            private val delegate = statsgCallback

            override fun onStatsigUpdateUser() {
                statsgCallback.onStatsigUpdateUser()
                onComplete?.invoke()
            }

            override fun onStatsigInitialize() {
                delegate.onStatsigInitialize()
            }

            override fun onStatsigInitialize(initDetails: InitializationDetails) {
                delegate.onStatsigInitialize(initDetails)
            }
        })
        // As in initializeAsync, this does not undo a FetchComplete that the callback set during
        // the call.
        userState.compareAndSet(UserState.Updating, UserState.Updated)
    }

    override fun checkFeatureGate(key: ExperimentKey, logExposure: Boolean): Boolean =
        if (logExposure) statsig.checkGate(key.identifier) else statsig.checkGateWithExposureLoggingDisabled(key.identifier)

    override fun getFeatureGate(key: ExperimentKey, logExposure: Boolean): FeatureGate {
        return StatsigFeatureGate(
            if (logExposure) {
                statsig.getFeatureGate(key.identifier)
            } else {
                statsig.getFeatureGateWithExposureLoggingDisabled(key.identifier)
            }
        )
    }

    override fun getDynamicConfig(key: ExperimentKey, logExposure: Boolean): DynamicConfigResult =
        if (logExposure) StatsigDynamicConfigResult(statsig.getConfig(key.identifier)) else StatsigDynamicConfigResult(
            statsig.getConfigWithExposureLoggingDisabled(
                key.identifier
            )
        )

    override fun getExperiment(key: ExperimentKey, logExposure: Boolean): ExperimentResult =
        if (logExposure) StatsigExperimentResult(statsig.getExperiment(key.identifier)) else StatsigExperimentResult(
            statsig.getExperimentWithExposureLoggingDisabled(
                key.identifier
            )
        )

    override fun manuallyLogExperimentExposure(key: ExperimentKey, keepDeviceValue: Boolean) {
        statsig.manuallyLogExperimentExposure(key.identifier, keepDeviceValue)
    }

    override suspend fun <T> withUpdates(untilFetchComplete: Boolean, block: () -> T): T {
        // first returns at once if the current value matches. For example, with false and the
        // state Updating, it suspends until the state becomes Updated or FetchComplete.
        userState.first { (!untilFetchComplete && (it == UserState.Updated || it == UserState.Initialized)) || it == UserState.FetchComplete }
        return block()
    }

    override suspend fun <T> whenInitialized(untilFetchComplete: Boolean, block: () -> T): T {
        awaitInitialized(untilFetchComplete)
        println(untilFetchComplete)
        return block()
    }

    /**
     * With false, Initialized or FetchComplete is enough, and Initializing waits; with true, only
     * FetchComplete ends the wait.
     */
    private suspend fun awaitInitialized(untilFetchComplete: Boolean): InitState =
        initState.first { (!untilFetchComplete && it == InitState.Initialized) || it is InitState.FetchComplete }
}
