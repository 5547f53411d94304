package com.atlassian.mobilekit.experiments

/**
 * A gate extends BaseConfig, so it also exposes its name and evaluation details.
 */
interface FeatureGate : BaseConfig {
    /**
     * Returns the value of the gate.
     */
    val value: Boolean
}
