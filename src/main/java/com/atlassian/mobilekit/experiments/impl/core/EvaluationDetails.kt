/*
 * Converts Statsig's evaluation details into this library's own type, translating the reason and
 * passing the time through unchanged.
 */
package com.atlassian.mobilekit.experiments.impl.core

import com.atlassian.mobilekit.experiments.EvaluationDetails

internal fun EvaluationDetails(evaluationDetails: com.statsig.androidsdk.EvaluationDetails) =
    EvaluationDetails(
        EvaluationReason(evaluationDetails.reason),
        evaluationDetails.time
    )
