/*
 * Exposes whether the site switcher experiment is on. It reads the boolean "enabled" from the
 * experiments client and defaults to false.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient
import dagger.Reusable
import javax.inject.Inject

@Reusable
class SiteSwitcherExperiment @Inject constructor(
    private val experimentsClient: ExperimentsClient
) {
    /**
     * Evaluated on first access only, so later changes to the experiment are not reflected in this
     * instance.
     */
    val isEnabled: Boolean by lazy {
        experimentsClient.getExperiment(experimentKey).getBoolean("enabled", false)
    }

    companion object {
        val experimentKey = ExperimentKey(
            "mobilekit_auth_site_switcher",
            "Indicates whether the site switcher refactor should be enabled"
        )
    }
}
