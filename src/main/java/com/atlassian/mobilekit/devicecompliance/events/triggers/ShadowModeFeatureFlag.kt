/*
 * Answers whether shadow mode is on by asking the experiments client to check one feature gate,
 * whose key is held as a private constant; the class and its method are open, so they can be
 * overridden.
 */
package com.atlassian.mobilekit.devicecompliance.events.triggers

import com.atlassian.mobilekit.devicecompliance.OpenClassDebug
import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient

@OpenClassDebug
open class ShadowModeFeatureFlag(private val experimentsClient: ExperimentsClient) {

    open fun isShadowModeEnabled(): Boolean {
        // The gate is checked again on every call; no result is cached here.
        return experimentsClient.checkFeatureGate(
            shouldUseShadowModeFeatureFlag
        )
    }
    private companion object {
        /**
         * Shadow Mode feature flag.
         */
        private val shouldUseShadowModeFeatureFlag = ExperimentKey(
            identifier = "mobilekit_mam_shadow_mode",
            description = "Feature Flag for enabling mam shadow mode device compliance detection"
        )
    }
}
