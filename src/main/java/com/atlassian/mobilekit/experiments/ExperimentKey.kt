package com.atlassian.mobilekit.experiments

/**
 * Equality compares identifier and description, so equal identifiers with different descriptions
 * give unequal keys.
 */
data class ExperimentKey(
    /**
     * Feature to evaluate
     */
    val identifier: String,
    /**
     * Description of the feature
     */
    val description: String,
)
