package com.atlassian.mobilekit.experiments

import com.atlassian.mobilekit.ExperimentalMobileKitApi

/**
 * DynamicConfigResult and FeatureGate both extend this, so every result carries a name and
 * evaluation details.
 */
interface BaseConfig {
    /**
     * Returns the name of this config.
     */
    val name: String

    /**
     * Returns the details of the results evaluation.
     */
    @ExperimentalMobileKitApi
    val evaluationDetails: EvaluationDetails
}
