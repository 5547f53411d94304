package com.atlassian.mobilekit.module.featureflags

/**
 * SDK representation of why a flag was evaluated to the current value
 */
sealed class EvaluationReason {
    object Ineligible : EvaluationReason()
    object Override : EvaluationReason()
    object Off : EvaluationReason()
    object Fallthrough : EvaluationReason()
    object TargetMatch : EvaluationReason()
    object PrerequisiteFailed : EvaluationReason()
    /**
     * Only RuleMatch and Error carry data, so their equality compares ruleId or kind; the other
     * reasons are singletons.
     */
    data class RuleMatch(val ruleId: String) : EvaluationReason()
    data class Error(val kind: ErrorKind) : EvaluationReason()
}
