package com.atlassian.mobilekit.module.featureflags

/**
 * Feature flag data
 */
data class FeatureFlag<out T : Any>(val value: T, val evaluationReason: EvaluationReason)
