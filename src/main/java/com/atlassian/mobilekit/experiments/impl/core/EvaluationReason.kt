/*
 * Translates each Statsig evaluation reason into the library's reason of the same name, one to
 * one, so callers of the library never handle a Statsig type.
 */
package com.atlassian.mobilekit.experiments.impl.core

import com.atlassian.mobilekit.experiments.EvaluationReason

/**
 * The when is used as an expression with no else branch, so it must cover every Statsig value; a
 * new upstream reason breaks compilation here instead of mapping silently.
 */
internal fun EvaluationReason(evaluationReason: com.statsig.androidsdk.EvaluationReason) = when (evaluationReason) {
    com.statsig.androidsdk.EvaluationReason.Bootstrap -> EvaluationReason.Bootstrap
    com.statsig.androidsdk.EvaluationReason.Cache -> EvaluationReason.Cache
    com.statsig.androidsdk.EvaluationReason.Error -> EvaluationReason.Error
    com.statsig.androidsdk.EvaluationReason.InvalidBootstrap -> EvaluationReason.InvalidBootstrap
    com.statsig.androidsdk.EvaluationReason.LocalOverride -> EvaluationReason.LocalOverride
    com.statsig.androidsdk.EvaluationReason.Network -> EvaluationReason.Network
    com.statsig.androidsdk.EvaluationReason.NetworkNotModified -> EvaluationReason.NetworkNotModified
    com.statsig.androidsdk.EvaluationReason.Sticky -> EvaluationReason.Sticky
    com.statsig.androidsdk.EvaluationReason.Uninitialized -> EvaluationReason.Uninitialized
    com.statsig.androidsdk.EvaluationReason.Unrecognized -> EvaluationReason.Unrecognized
}
