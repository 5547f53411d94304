package com.atlassian.mobilekit.module.authentication.config

import com.atlassian.mobilekit.experiments.DynamicConfigResult
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import com.atlassian.mobilekit.module.authentication.sessiontimeout.toInterval
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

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
 * If toInterval throws on any single entry, the whole list is dropped and the result is empty, not
 * just the bad entry.
 */
private fun DynamicConfigResult.getIntervals() = try {
    getArray("intervals", emptyArray<String>())?.map { toInterval(it.toString()) } ?: emptyList()
} catch (e: Throwable) {
    emptyList<Interval>()
}

internal fun DynamicConfigResult.getTrackRestApiCalls(default: Boolean) =
    getBoolean("trackRestApiCalls", default)

/**
 * A destination missing from overrides falls back to config. But a non-null whitelist from
 * overrides, even an empty one, replaces the config whitelist.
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
 * Fractional minutes are kept: 1.5 becomes 90 seconds.
 */
private fun DynamicConfigResult.getTimeout(default: Duration) =
    getDouble("timeoutMinutes", default.toDouble(DurationUnit.MINUTES)).toDuration(DurationUnit.MINUTES)

private fun DynamicConfigResult.getPollInterval(default: Duration) =
    getDouble("pollIntervalSeconds", default.toDouble(DurationUnit.SECONDS)).toDuration(DurationUnit.SECONDS)

private fun createTimeout(
    config: DynamicConfigResult?,
    overrides: DynamicConfigResult?,
    defaultTimeout: Duration,
    defaultPollInterval: Duration
): Timeout {
    // When overrides is non-null it always yields a duration, so config is read only if overrides
    // is absent. A key missing from overrides gives the default.
    val timeout = (overrides?.getTimeout(defaultTimeout) ?: config?.getTimeout(defaultTimeout)) ?: defaultTimeout
    val pollInterval = (overrides?.getPollInterval(defaultPollInterval) ?: config?.getPollInterval(defaultPollInterval)) ?: defaultPollInterval
    return Timeout(
        timeout = timeout,
        pollInterval = pollInterval
    )
}

/**
 * Default timeouts are 7 minutes for createSite and 1 minute for refreshSites. Poll intervals
 * default to the local timeouts.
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
 * Returns null when the environmentOverrides block or the entry for this environment is missing.
 */
internal fun DynamicConfigResult.getEnvironmentOverrides(environment: AuthEnvironment): DynamicConfigResult? {
    val environmentOverrides = getDynamicConfigResult("environmentOverrides") ?: return null

    return when (environment) {
        AuthEnvironment.DEV -> environmentOverrides.getDynamicConfigResult("dev")
        AuthEnvironment.STG -> environmentOverrides.getDynamicConfigResult("stg")
        AuthEnvironment.PROD -> environmentOverrides.getDynamicConfigResult("prod")
    }
}
