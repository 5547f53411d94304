/*
 * Supplies boolean feature flags from an FX3 FeatureFlagClient that is rebuilt for whichever
 * account is current. The init block collects the account flow: each distinct account clears the
 * old client, stops its fetcher, then builds a client from user, customer and device attributes
 * and starts a fetcher tied to the process lifecycle at RESUMED. featureFlagClient and fetcherJob
 * are the state shared with refresh, isEnabled and observe. Queries return false when the device
 * SDK is below the flag's minSdk, and otherwise fall back to enableIfNotLoaded when no client
 * exists.
 */
package com.brinolix.opsgenie.featureflag

import android.content.Context
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import com.atlassian.mobilekit.module.authentication.MobileKitAuth
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.DeviceDetail
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.module.featureflags.FeatureFlagIdentifier
import com.atlassian.mobilekit.module.featureflags.FeatureFlagUser
import com.atlassian.mobilekit.module.featureflags.FetcherEnvironment
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.internal.account.AccountProvider
import com.brinolix.opsgenie.base.internal.account.Customer
import com.brinolix.opsgenie.di.qualifier.GlobalLifecycleCoroutineScope
import com.brinolix.opsgenie.ui.common.addLiveLauncher
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * FX3 backed implementation of the [Features].
 * */
@Suppress("ImplicitNullableNothingType")
class DefaultFeatures @Inject constructor(
    private val context: Context,
    accountProvider: AccountProvider,
    private val mobileKitAuth: MobileKitAuth,
    @GlobalLifecycleCoroutineScope private val coroutineScope: LifecycleCoroutineScope
) : Features {

    /**
     * Client for the current account, or null when there is no account; every query and fetch
     * null-checks it.
     */
    private var featureFlagClient: FeatureFlagClient? = null
    /**
     * Launcher that performs background fetches; cancelled and cleared whenever the client is
     * replaced.
     */
    private var fetcherJob: Job? = null

    init {
        // distinctUntilChanged means re-emitting the same account keeps the existing client. A
        // null account leaves no client, so flags fall back to their defaults.
        accountProvider.getCurrentAccountFlow()
            .distinctUntilChanged()
            .onEach { account ->
                // Stop previous flag container
                featureFlagClient?.clear()
                // Nulled before the fetcher stops, so a fetch still running afterwards reads null
                // and does nothing.
                featureFlagClient = null
                stopFetcher()

                // The feature flag service is tied to an account so we need to setup a new featureFlagClient for every account
                if (account != null) {
                    // The client is assigned before startFetcher, because the fetch body reads
                    // this field each time it runs.
                    featureFlagClient = createClient(account)
                    startFetcher()
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Example: an Atlassian account with remote id "abc" gives AtlassianAccountId("abc"),
     * isAtlassian true and userId "abc"; without a remote id, the account's userId is used as an
     * anonymous id.
     */
    private fun createClient(account: Account): FeatureFlagClient {
        val userIdentifier = getUserIdentifier(account)
        val featureFlagIdentifier = getFeatureFlagIdentifier(userIdentifier)
        val customAttributes = getCustomAttributes(
            account.customer,
            userIdentifier.isAtlassianUser
        ).toMutableMap()
            .apply {
                // Added on top of the immutable base map, which is why it is first copied with
                // toMutableMap.
                put("userId", userIdentifier.id)
            }
        return FeatureFlagClient(
            context,
            FeatureFlagUser(
                featureFlagIdentifier,
                customAttributes = customAttributes,
                deviceDetailsAttributes = getDeviceDetailsAttributes()
            ),
            getFx3APIKey(),
            getFx3Env()
        )
    }

    private fun startFetcher() {
        // Cancels any previous launcher so that at most one fetcher is active.
        stopFetcher()
        ProcessLifecycleOwner.get().apply {
            fetcherJob = addLiveLauncher(
                Lifecycle.State.RESUMED,
                coroutineScope.coroutineContext
            ) {
                // Reads the field on each run, so it fetches for whichever client is current at
                // that moment.
                featureFlagClient?.performBackgroundFetch()
            }
        }
    }

    private fun stopFetcher() {
        fetcherJob?.cancel()
        fetcherJob = null
    }

    override fun refresh() {
        // Fetch new values for flags
        coroutineScope.launch {
            // Does nothing when no account is set.
            featureFlagClient?.performBackgroundFetch()
        }
    }

    override fun isEnabled(flag: FeatureFlag): Boolean {
        // The SDK check comes first: minSdk 33 on SDK 31 returns false even if enableIfNotLoaded
        // is true.
        if (flag.minSdk > Build.VERSION.SDK_INT) return false
        // Each call sends an exposure event. The default is used when the client is null or
        // returns a null value.
        return featureFlagClient?.getCurrentFlag(
            key = BooleanKey(flag.key, flag.explanation),
            defaultValue = flag.enableIfNotLoaded,
            sendExposureEvent = true
        )?.value ?: flag.enableIfNotLoaded
    }

    override fun observe(flag: FeatureFlag): Flow<Boolean?> {
        if (flag.minSdk > Build.VERSION.SDK_INT) return flowOf(false)
        // Without a client this returns a single-value flow built at call time, so it does not
        // update when a client is created later.
        return featureFlagClient?.observeFlag(
            key = BooleanKey(flag.key, flag.explanation),
            defaultValue = flag.enableIfNotLoaded
        ) ?: flowOf(flag.enableIfNotLoaded)
    }

    override fun openEditor(context: Context) {
    }

    /**
     * Falls back to the anonymous userId when there is no local auth id, no matching MobileKit
     * account, or no remote id.
     */
    private fun getUserIdentifier(account: Account): RemoteConfigUserIdentifier {
        return account.atlassianLocalAuthId?.let {
            mobileKitAuth.getAuthAccount(it)?.remoteId?.let { atlassianAccountId ->
                RemoteConfigUserIdentifier(atlassianAccountId, true)
            } ?: RemoteConfigUserIdentifier(account.userId, false)
        } ?: RemoteConfigUserIdentifier(account.userId, false)
    }

    private fun getFeatureFlagIdentifier(userIdentifier: DefaultFeatures.RemoteConfigUserIdentifier): FeatureFlagIdentifier {
        return if (userIdentifier.isAtlassianUser) {
            FeatureFlagIdentifier.AtlassianAccountId(userIdentifier.id)
        } else {
            FeatureFlagIdentifier.ClientAnonymousId(userIdentifier.id)
        }
    }

    private fun getCustomAttributes(
        customer: Customer,
        isAtlassianUser: Boolean
    ): Map<String, Any> {
        return mapOf(
            PLATFORM to ANDROID,
            ATLASSIAN to isAtlassianUser,
            CUSTOMER_ID to customer.id,
            CUSTOMER_NAME to customer.domain,
        )
    }

    private fun getDeviceDetailsAttributes(): List<DeviceDetail> {
        return listOf(
            DeviceDetail.LANGUAGE,
            DeviceDetail.OS_VERSION,
            DeviceDetail.APP_VERSION,
            DeviceDetail.APP_VERSION_CODE,
            DeviceDetail.DEVICE_INFO,
            DeviceDetail.DEVICE_TYPE
        )
    }

    private fun getFx3Env() = FetcherEnvironment.PROD

    private fun getFx3APIKey() = FX3_PROD_API_KEY

    /**
     * An id together with whether it is an Atlassian account id, which decides the identifier type
     * and the isAtlassian attribute.
     */
    private data class RemoteConfigUserIdentifier(val id: String, val isAtlassianUser: Boolean)

    companion object {
        private const val CUSTOMER_ID = "customerId"
        private const val CUSTOMER_NAME = "customerName"
        private const val ATLASSIAN = "isAtlassian"
        private const val PLATFORM = "platform"
        private const val ANDROID = "android"

        const val FX3_DEV_API_KEY =
            "YOUR_FX3_DEV_API_KEY"

        const val FX3_STAG_API_KEY =
            "YOUR_FX3_STAG_API_KEY"

        const val FX3_PROD_API_KEY =
            "YOUR_FX3_PROD_API_KEY"
    }
}
