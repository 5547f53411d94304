package com.atlassian.mobilekit.module.authentication.config

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import javax.inject.Inject

/**
 * Builds auth settings from the experiments client's dynamic config. Environment-specific
 * overrides sit beside the defaults.
 */
class DynamicConfig @Inject constructor(
    private val experimentsClient: ExperimentsClient,
    private val localTimeouts: com.atlassian.mobilekit.module.authentication.utils.Timeouts
) {

    /**
     * Fully qualified because a second Timeouts class in the utils package is injected as
     * localTimeouts.
     */
    fun getTimeouts(environment: AuthEnvironment): com.atlassian.mobilekit.module.authentication.config.Timeouts {
        // Fetched on every call, so each result reflects whatever the client returns at that
        // moment.
        val dynamicConfigResult = experimentsClient.getDynamicConfig(DYNAMIC_CONFIG_KEY, true)
        val defaultTimeouts = getTimeouts(dynamicConfigResult)
        // Null when the config has no overrides for this environment.
        val environmentOverridesTimeouts = getEnvironmentOverrides(dynamicConfigResult, environment)?.let {
            getTimeouts(it)
        }
        return com.atlassian.mobilekit.module.authentication.config.Timeouts(
            defaultTimeouts,
            environmentOverridesTimeouts,
            localTimeouts
        )
    }

    fun getLogging(environment: AuthEnvironment): Logging {
        val dynamicConfigResult = experimentsClient.getDynamicConfig(DYNAMIC_CONFIG_KEY, true)
        val defaultLogging = getLogging(dynamicConfigResult)
        val environmentOverridesLogging = getEnvironmentOverrides(dynamicConfigResult, environment)?.let {
            getLogging(it)
        }
        return Logging(
            defaultLogging,
            environmentOverridesLogging
        )
    }

    fun getTrackRestApiCalls(environment: AuthEnvironment): Boolean {
        val dynamicConfigResult = experimentsClient.getDynamicConfig(DYNAMIC_CONFIG_KEY, true)
        // Defaults to false when the config has no value.
        val defaultTrackRestApiCalls = getTrackRestApiCalls(dynamicConfigResult, false)
        val environmentOverridesTrackRestApiCalls = getEnvironmentOverrides(dynamicConfigResult, environment)?.let {
            // The default is passed as the fallback, so an override block without this value still
            // yields the default.
            getTrackRestApiCalls(it, defaultTrackRestApiCalls)
        }
        // An override, when present, wins over the default.
        return environmentOverridesTrackRestApiCalls ?: defaultTrackRestApiCalls
    }

    fun getSessionTimeoutConfig(): SessionTimeoutConfig {
        val dynamicConfigResult = experimentsClient.getDynamicConfig(DYNAMIC_CONFIG_KEY, true)
        val sessionTimeout = getSessionTimeout(dynamicConfigResult)
        return SessionTimeoutConfig(sessionTimeout)
    }

    companion object {
        val DYNAMIC_CONFIG_KEY = ExperimentKey("mobilekit_auth_config_android", "Auth library configuration")
    }
}
