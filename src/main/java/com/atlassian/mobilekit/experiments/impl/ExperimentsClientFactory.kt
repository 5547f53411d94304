/*
 * Builds experiment clients on a Statsig client, plus the users they are evaluated for. The full
 * createStatsigClient wraps the given StatsigClient and builds the first user from identifiers,
 * app and mobilekit metadata. It then sets a stable ID when the options lack one, starts
 * initializeAsync and returns the wrapper without waiting on onComplete. createExperimentsFetcher
 * is a separate internal path that only forwards its arguments to ExperimentsFetcherImpl.
 */
package com.atlassian.mobilekit.experiments.impl

import android.app.Application
import com.atlassian.mobilekit.experiments.impl.core.StatsigExperimentsClient
import com.atlassian.mobilekit.experiments.impl.core.statsigExperimentsUser
import com.atlassian.mobilekit.experiments.impl.service.ExperimentsFetcher
import com.atlassian.mobilekit.experiments.impl.service.ExperimentsFetcherEnvironment
import com.atlassian.mobilekit.experiments.impl.service.ExperimentsFetcherImpl
import com.atlassian.mobilekit.module.analytics.atlassian.AtlassianStableId
import com.statsig.androidsdk.StatsigClient
import com.statsig.androidsdk.StatsigOptions
import com.statsig.androidsdk.StatsigUser
import com.statsig.androidsdk.Tier

object ExperimentsClientFactory {

    /**
     * Default callTimeout handed to ExperimentsFetcherImpl when the caller passes none.
     */
    private const val DEFAULT_CALL_TIMEOUT: Long = 10000L

    internal fun createExperimentsFetcher(
        targetApp: String,
        apiKey: String,
        mobilekitVersion: String? = null,
        environment: ExperimentsFetcherEnvironment = ExperimentsFetcherEnvironment.PRODUCTION,
        callTimeout: Long = DEFAULT_CALL_TIMEOUT,
    ): ExperimentsFetcher {
        return ExperimentsFetcherImpl(
            targetApp = targetApp,
            apiKey = apiKey,
            mobilekitVersion = mobilekitVersion,
            environment = environment,
            callTimeout = callTimeout,
        )
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun createStatsigUser(
        identifiers: Set<AtlassianIdentifier>,
        appVersion: String? = null,
        appId: String? = null,
        mobilekitVersion: String? = null,
        customAttributes: Map<String, Any> = emptyMap(),
    ): StatsigUser {
        // Copies the caller's map so the inserts below never change it; appId and mobilekitVersion
        // overwrite same-named caller keys.
        val mergedCustomAttributes: MutableMap<String, Any> = customAttributes.toMutableMap()
        // Null or blank values are skipped, so appId = " " leaves any caller-supplied appId entry
        // untouched.
        if (!appId.isNullOrBlank()) {
            mergedCustomAttributes["appId"] = appId
        }
        if (!mobilekitVersion.isNullOrBlank()) {
            mergedCustomAttributes["mobilekitVersion"] = mobilekitVersion
        }
        return statsigExperimentsUser(identifiers, appVersion, mergedCustomAttributes)
    }

    /**
     * Does not initialize the client; that is left to initialize or initializeAsync.
     */
    fun createStatsigClient(statsig: StatsigClient): MutableExperimentsClient {
        return StatsigExperimentsClient(statsig)
    }

    /**
     * appId defaults to the package name, and statsig to a new StatsigClient evaluated on each
     * call that omits it.
     */
    fun createStatsigClient(
        application: Application,
        sdkKey: String,
        identifiers: Set<AtlassianIdentifier>,
        tier: Tier = Tier.DEVELOPMENT,
        appVersion: String? = null,
        statsig: StatsigClient = StatsigClient(),
        onComplete: (() -> Unit)? = null,
        appId: String = application.packageName,
        mobilekitVersion: String = "46.10.0"
    ): MutableExperimentsClient {
        val statsigClient = createStatsigClient(statsig)
        val initialUser = createStatsigUser(
            identifiers = identifiers,
            appVersion = appVersion,
            appId = appId,
            mobilekitVersion = mobilekitVersion,
        )
        val options = StatsigOptions().apply {
            this.tier = tier
            // Fills the stable ID only when the new options carry none, taking it from
            // AtlassianStableId for this application.
            if (overrideStableID == null) {
                overrideStableID = AtlassianStableId(application).value
            }
        }
        statsigClient.initializeAsync(application, sdkKey, initialUser, options, onComplete)
        return statsigClient
    }
}
