/*
 * Adapts a Statsig SDK feature gate to the library's FeatureGate interface. Name, value and
 * evaluation details are read from the wrapped gate on every access.
 */
package com.atlassian.mobilekit.experiments.impl.core

import com.atlassian.mobilekit.ExperimentalMobileKitApi
import com.atlassian.mobilekit.experiments.EvaluationDetails
import com.atlassian.mobilekit.experiments.FeatureGate

internal class StatsigFeatureGate(private val featureGate: com.statsig.androidsdk.FeatureGate) : FeatureGate {
    override val name: String
        get() = featureGate.name

    override val value: Boolean
        get() = featureGate.value

    @ExperimentalMobileKitApi
    override val evaluationDetails: EvaluationDetails
        get() = EvaluationDetails(featureGate.evaluationDetails)
}
