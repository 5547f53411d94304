package com.atlassian.mobilekit.experiments

import com.atlassian.mobilekit.ExperimentalMobileKitApi

/**
 * reason is mutable but time is not. As a data class, equality and copy cover both fields.
 */
@ExperimentalMobileKitApi
/**
 * This class encapsulates information about how experiment evaluation was carried out.
 */
data class EvaluationDetails(
    /**
     * Provides more detailed information about how an evaluation was processed.
     */
    var reason: EvaluationReason,
    /**
     * The timestamp of the evaluation.
     */
    val time: Long,
)
