/*
 * Fetches the create-site experiment from ExperimentsClient on the first read of configuration,
 * then keeps it for this instance. Each read of configuration builds a new CreateSiteConfiguration
 * from that cached result.
 */
package com.atlassian.mobilekit.module.authentication.createsite

import com.atlassian.mobilekit.experiments.DynamicConfigResult
import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient
import dagger.Reusable
import javax.inject.Inject

@Reusable
class CreateSiteExperiment @Inject constructor(private val experimentsClient: ExperimentsClient) {

    private val experiment by lazy {
        experimentsClient.getExperiment(experimentKey)
    }

    internal val configuration: CreateSiteConfiguration
        get() = CreateSiteConfiguration(experiment as DynamicConfigResult)

    companion object {
        val experimentKey = ExperimentKey(
            identifier = "mobilekit_auth_should_use_bxp_signup_android",
            description = "Indicates whether bxp signup server should be used for create site flow"
        )
    }
}

/**
 * Each flag is true only when its string is exactly "true", so "TRUE" or any other value gives
 * false. The platform string is passed on unchanged.
 */
internal fun CreateSiteConfiguration(experimentResult: DynamicConfigResult): CreateSiteConfiguration =
    CreateSiteConfiguration(
        isBxpSignupEnabled = experimentResult.getString("enabled") == "true",
        platform = experimentResult.getString("cloud_platform"),
        requireConsent = experimentResult.getString("require_consent_bxp") == "true"
    )
