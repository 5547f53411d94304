package com.atlassian.mobilekit.module.authentication.settings.featureflagging

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.OpenClassDebug
import javax.inject.Inject

/**
 * Feature flag for disabling CTA on the help button
 */
@OpenClassDebug
class DisableHelpCtaExperiment @Inject constructor(private val experimentsClient: ExperimentsClient) {
    companion object {
        /**
         * Each isEnabled call looks the experiment up by this key; without an "enabled" value in
         * the variant the flag reads false.
         */
        val experimentKey = ExperimentKey("mobilekit_auth_help_cta", "Determines whether the help CTA is shown on the login screen")
    }
    /**
     * @return true iff the variant from the experiment is enabled
     */
    fun isEnabled() = experimentsClient.getExperiment(experimentKey).getBoolean("enabled", false)
}
