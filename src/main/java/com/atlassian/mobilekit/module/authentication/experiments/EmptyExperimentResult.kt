package com.atlassian.mobilekit.module.authentication.experiments

import com.atlassian.mobilekit.experiments.DynamicConfigResult
import com.atlassian.mobilekit.experiments.ExperimentResult

/**
 * Dummy implementation of an inactive experiment that always returns the given default values.
 */
internal object EmptyExperimentResult : ExperimentResult, DynamicConfigResult by EmptyDynamicConfigResult {
    /**
     * Both flags are fixed false; every config read goes through the EmptyDynamicConfigResult
     * delegate.
     */
    override val isUserInExperiment: Boolean = false
    override val isExperimentActive: Boolean = false
}
