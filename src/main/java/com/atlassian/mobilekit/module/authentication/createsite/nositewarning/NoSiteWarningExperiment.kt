/*
 * Reads the boolean "enabled" value of the experiment that turns on a warning screen shown before
 * site creation to accounts with no sites, with false as the default.
 */
package com.atlassian.mobilekit.module.authentication.createsite.nositewarning

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.OpenClassDebug
import dagger.Reusable
import javax.inject.Inject

@OpenClassDebug
@Reusable
class NoSiteWarningExperiment @Inject constructor(private val experimentsClient: ExperimentsClient) {

    val shouldShowWarning: Boolean get() {
        // Looked up again on each read rather than cached.
        return experimentsClient.getExperiment(createSiteWarningFlag).getBoolean("enabled", false)
    }

    companion object {
        val createSiteWarningFlag = ExperimentKey(
            identifier = "mobilekit_auth_no_sites_warning",
            description = "Shows a warning screen before create sites when logging in with an account with no sites"
        )
    }
}
