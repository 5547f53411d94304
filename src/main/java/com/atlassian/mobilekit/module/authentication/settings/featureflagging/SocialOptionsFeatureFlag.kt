package com.atlassian.mobilekit.module.authentication.settings.featureflagging

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.OpenClassDebug
import javax.inject.Inject

/**
 * Feature flag for enabling the social options such as google and apple ID
 */
@OpenClassDebug
class SocialOptionsFeatureFlag @Inject constructor(private val experimentsClient: ExperimentsClient) {
    /**
     * Each isEnabled call looks the experiment up by this key, and a variant without an "enabled"
     * value leaves the social options flag false.
     */
    companion object {
        val experimentKey = ExperimentKey("mobilekit_auth_social_options", "Determines whether the social options are shown on the login screen")
    }
    /**
     * @return true iff the variant from the experiment is enabled
     */
    internal fun isEnabled() = experimentsClient.getExperiment(experimentKey).getBoolean("enabled", false)
}
