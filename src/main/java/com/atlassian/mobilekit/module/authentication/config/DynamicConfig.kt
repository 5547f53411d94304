/*
 * Reads the auth library's remote configuration from the experiments client and turns it into
 * typed timeouts, logging, session-timeout and REST-tracking settings. Each public getter calls
 * getDynamicConfig with DYNAMIC_CONFIG_KEY on every invocation and reads a named section.
 * Environment-aware getters also read the matching dev, stg or prod block under
 * environmentOverrides. The top-level factory functions then choose among the override value, the
 * top-level value and a hard-coded or injected default. Two Timeouts types are in play, so the
 * injected utils one and the returned config one are written with full package names.
 */
package com.atlassian.mobilekit.module.authentication.config

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import javax.inject.Inject
import com.atlassian.mobilekit.experiments.DynamicConfigResult
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import com.atlassian.mobilekit.module.authentication.sessiontimeout.toInterval
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DynamicConfig @Inject constructor(
    private val experimentsClient: ExperimentsClient,
    private val localTimeouts: com.atlassian.mobilekit.module.authentication.utils.Timeouts
) {

    /**
     * Passes three things to the Timeouts factory below: the top-level timeouts section, this
     * environment's timeouts section, and the injected local timeouts. The environment section is
     * null when there is no override block.
     */
    fun getTimeouts(environment: AuthEnvironment): com.atlassian.mobilekit.module.authentication.config.Timeouts {
        val dynamicConfigResult = experimentsClient.getDynamicConfig(DYNAMIC_CONFIG_KEY, true)
        val defaultTimeouts = dynamicConfigResult.timeouts
        val environmentOverridesTimeouts = dynamicConfigResult.getEnvironmentOverrides(environment)?.let {
            it.timeouts
        }
        return com.atlassian.mobilekit.module.authentication.config.Timeouts(
            defaultTimeouts,
            environmentOverridesTimeouts,
            localTimeouts
        )
    }

    fun getLogging(environment: AuthEnvironment): Logging {
        val dynamicConfigResult = experimentsClient.getDynamicConfig(DYNAMIC_CONFIG_KEY, true)
        val defaultLogging = dynamicConfigResult.logging
        val environmentOverridesLogging = dynamicConfigResult.getEnvironmentOverrides(environment)?.let {
            it.logging
        }
        return Logging(
            defaultLogging,
            environmentOverridesLogging
        )
    }

    /**
     * The override block is read with the top-level value as its fallback, so an override without
     * the key inherits that value. With no override block, the top-level value is returned, or
     * false when that is absent too.
     */
    fun getTrackRestApiCalls(environment: AuthEnvironment): Boolean {
        val dynamicConfigResult = experimentsClient.getDynamicConfig(DYNAMIC_CONFIG_KEY, true)
        val defaultTrackRestApiCalls = dynamicConfigResult.getTrackRestApiCalls(false)
        val environmentOverridesTrackRestApiCalls = dynamicConfigResult.getEnvironmentOverrides(environment)?.let {
            it.getTrackRestApiCalls(defaultTrackRestApiCalls)
        }
        return environmentOverridesTrackRestApiCalls ?: defaultTrackRestApiCalls
    }

    fun getSessionTimeoutConfig(): SessionTimeoutConfig {
        val dynamicConfigResult = experimentsClient.getDynamicConfig(DYNAMIC_CONFIG_KEY, true)
        val sessionTimeout = dynamicConfigResult.sessionTimeout
        return SessionTimeoutConfig(sessionTimeout)
    }

    companion object {
        val DYNAMIC_CONFIG_KEY = ExperimentKey("mobilekit_auth_config_android", "Auth library configuration")
    }
}

internal val DynamicConfigResult.timeouts: DynamicConfigResult?
    get() = getDynamicConfigResult("timeouts")

private val DynamicConfigResult.createSite: DynamicConfigResult?
    get() = getDynamicConfigResult("createSite")

private val DynamicConfigResult.refreshSites: DynamicConfigResult?
    get() = getDynamicConfigResult("refreshSites")

private fun DynamicConfigResult.getDestination() = getString("destination", null)

private fun DynamicConfigResult.getTagWhitelist() =
    getArray("tagWhitelist", emptyArray<String>())?.map { it.toString() } ?: emptyList()

/**
 * Any exception while parsing an entry discards the whole list, not just the bad entry.
 */
private fun DynamicConfigResult.getIntervals() = try {
    getArray("intervals", emptyArray<String>())?.map { it.toString().toInterval() } ?: emptyList()
} catch (e: Throwable) {
    emptyList<Interval>()
}

internal fun DynamicConfigResult.getTrackRestApiCalls(default: Boolean) =
    getBoolean("trackRestApiCalls", default)

/**
 * destination falls back from the override, to the top level, to null. getTagWhitelist never
 * returns null, so when an override block exists its list wins even if empty, and the top-level
 * list is read only when overrides is null.
 */
internal fun Logging(config: DynamicConfigResult?, overrides: DynamicConfigResult?) = Logging(
    destination = overrides?.getDestination() ?: config?.getDestination(),
    tagWhitelist = overrides?.getTagWhitelist() ?: config?.getTagWhitelist() ?: emptyList()
)

internal fun SessionTimeoutConfig(
    config: DynamicConfigResult?
) = SessionTimeoutConfig(
    intervals = config?.getIntervals() ?: emptyList()
)

/**
 * timeoutMinutes is a Double in minutes, so 2.5 becomes 2 minutes 30 seconds. The default is
 * converted to minutes so it can serve as getDouble's fallback.
 */
private fun DynamicConfigResult.getTimeout(default: Duration) =
    getDouble("timeoutMinutes", default.toDouble(DurationUnit.MINUTES)).toDuration(DurationUnit.MINUTES)

private fun DynamicConfigResult.getPollInterval(default: Duration) =
    getDouble("pollIntervalSeconds", default.toDouble(DurationUnit.SECONDS)).toDuration(DurationUnit.SECONDS)

/**
 * getTimeout and getPollInterval return non-null values. So when overrides is present its result
 * is used and config is never consulted, and the plain defaults apply directly only when both
 * sections are null.
 */
private fun createTimeout(
    config: DynamicConfigResult?,
    overrides: DynamicConfigResult?,
    defaultTimeout: Duration,
    defaultPollInterval: Duration
): Timeout {
    val timeout = (overrides?.getTimeout(defaultTimeout) ?: config?.getTimeout(defaultTimeout)) ?: defaultTimeout
    val pollInterval = (overrides?.getPollInterval(defaultPollInterval) ?: config?.getPollInterval(defaultPollInterval)) ?: defaultPollInterval
    return Timeout(
        timeout = timeout,
        pollInterval = pollInterval
    )
}

/**
 * createSite defaults to a 7-minute timeout polled at localTimeouts.createSitePoll. refreshSites
 * defaults to 1 minute, polled at localTimeouts.eventualConsistencyRefreshDelay.
 */
internal fun Timeouts(
    config: DynamicConfigResult?,
    overrides: DynamicConfigResult?,
    localTimeouts: com.atlassian.mobilekit.module.authentication.utils.Timeouts
) = Timeouts(
    createSite = createTimeout(
        config?.createSite,
        overrides?.createSite,
        7.toDuration(DurationUnit.MINUTES),
        localTimeouts.createSitePoll
    ),
    refreshSites = createTimeout(
        config?.refreshSites,
        overrides?.refreshSites,
        1.toDuration(DurationUnit.MINUTES),
        localTimeouts.eventualConsistencyRefreshDelay
    )
)

internal val DynamicConfigResult.logging: DynamicConfigResult?
    get() = getDynamicConfigResult("logging")

internal val DynamicConfigResult.sessionTimeout: DynamicConfigResult?
    get() = getDynamicConfigResult("sessionTimeout")

/**
 * Returns null when the environmentOverrides block is absent or has no entry for this environment.
 */
internal fun DynamicConfigResult.getEnvironmentOverrides(environment: AuthEnvironment): DynamicConfigResult? {
    val environmentOverrides = getDynamicConfigResult("environmentOverrides") ?: return null

    return when (environment) {
        AuthEnvironment.DEV -> environmentOverrides.getDynamicConfigResult("dev")
        AuthEnvironment.STG -> environmentOverrides.getDynamicConfigResult("stg")
        AuthEnvironment.PROD -> environmentOverrides.getDynamicConfigResult("prod")
    }
}
