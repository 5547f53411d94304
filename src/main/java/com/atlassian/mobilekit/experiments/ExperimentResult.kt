package com.atlassian.mobilekit.experiments

/**
 * Check isExperimentActive first. When it is false, isUserInExperiment and every inherited value
 * should be ignored.
 */
interface ExperimentResult : DynamicConfigResult {
    /**
     * Checks if the user has been bucketed into this experiment.
     * The value here is meaningless if [isExperimentActive] returns false.
     */
    val isUserInExperiment: Boolean

    /**
     * Checks if the experiment is active. If the experiment is not active then all values returned
     * from this interface should be ignored.
     * The active state for an experiment is determined by the gate, target, and whether it's started.
     */
    val isExperimentActive: Boolean
}
