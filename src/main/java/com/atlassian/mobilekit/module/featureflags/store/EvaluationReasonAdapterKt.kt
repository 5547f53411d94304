/*
 * Maps evaluation reasons to and from plain strings. It turns the network reason string of
 * FeatureFlagData into an EvaluationReason. In the other direction, it exposes a reason's type
 * string, rule id and error kind for flat reporting. The type strings reuse the adapter's
 * constants, so they equal the JSON "type" values.
 */
@file:JvmName("EvaluationReasonAdapterKt")

package com.atlassian.mobilekit.module.featureflags.store

import com.atlassian.mobilekit.module.featureflags.ErrorKind
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.network.FeatureFlagData

/**
 * Only five network strings are recognised. OVERRIDE, INELIGIBLE, ERROR, null and anything else
 * become Error(EVALUATION_REASON_NOT_FOUND).
 */
internal fun FeatureFlagData.toEvaluationReason(): EvaluationReason = when (reason) {
    "TARGET_MATCH" -> EvaluationReason.TargetMatch
    "PREREQUISITE_FAILED" -> EvaluationReason.PrerequisiteFailed
    "OFF" -> EvaluationReason.Off
    "RULE_MATCH" -> EvaluationReason.RuleMatch(ruleId ?: "")
    "FALLTHROUGH" -> EvaluationReason.Fallthrough
    else -> EvaluationReason.Error(ErrorKind.EVALUATION_REASON_NOT_FOUND)
}

fun EvaluationReason.asString(): String = when (this) {
    is EvaluationReason.Error -> EvaluationReasonAdapter.ERROR
    is EvaluationReason.Fallthrough -> EvaluationReasonAdapter.FALLTHROUGH
    is EvaluationReason.TargetMatch -> EvaluationReasonAdapter.TARGET_MATCH
    is EvaluationReason.Off -> EvaluationReasonAdapter.OFF
    is EvaluationReason.Override -> EvaluationReasonAdapter.OVERRIDE
    is EvaluationReason.PrerequisiteFailed -> EvaluationReasonAdapter.PREREQUISITE_FAILED
    is EvaluationReason.RuleMatch -> EvaluationReasonAdapter.RULE_MATCH
    is EvaluationReason.Ineligible -> EvaluationReasonAdapter.INELIGIBLE
}

/**
 * Null for every variant except RuleMatch.
 */
val EvaluationReason.ruleId: String? get() = if (this is EvaluationReason.RuleMatch) this.ruleId else null

/**
 * Gives the ErrorKind constant name for Error reasons and null otherwise.
 */
val EvaluationReason.errorKind: String? get() = if (this is EvaluationReason.Error) this.kind.name else null
