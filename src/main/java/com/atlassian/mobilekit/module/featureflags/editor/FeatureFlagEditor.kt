/*
 * Maps each evaluation reason to two strings for the flag editor: a short label from
 * toDisplayableString and a longer sentence from toDescriptionString. Both functions are `when`
 * expressions with no `else`, so the compiler makes them cover every EvaluationReason case, and a
 * new case breaks the build until both are updated. Most cases map straight to a constant.
 * RuleMatch and Error also add their rule id or error kind, which come from the store's extension
 * properties.
 */
package com.atlassian.mobilekit.module.featureflags.editor

import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.EvaluationReason.Error
import com.atlassian.mobilekit.module.featureflags.EvaluationReason.Fallthrough
import com.atlassian.mobilekit.module.featureflags.EvaluationReason.Ineligible
import com.atlassian.mobilekit.module.featureflags.EvaluationReason.Off
import com.atlassian.mobilekit.module.featureflags.EvaluationReason.Override
import com.atlassian.mobilekit.module.featureflags.EvaluationReason.PrerequisiteFailed
import com.atlassian.mobilekit.module.featureflags.EvaluationReason.RuleMatch
import com.atlassian.mobilekit.module.featureflags.EvaluationReason.TargetMatch
import com.atlassian.mobilekit.module.featureflags.store.errorKind
import com.atlassian.mobilekit.module.featureflags.store.ruleId

/**
 * Short labels for each evaluation reason, shown in the flag list. ERROR is a one-word label,
 * like the labels around it.
 */
const val TARGET_MATCH = "TargetMatch"
const val RULE_MATCH = "RuleMatch"
const val PREREQUISITE_FAILED = "PrerequisiteFailed"
const val FALLTHROUGH = "Fallthrough"
const val OFF = "Off"
const val ERROR =
    "Error"
const val OVERRIDE = "Override"
const val INELIGIBLE = "Ineligible"
const val NOT_PROVIDED = "Feature flag description not provided."

const val OVERRIDE_DESCRIPTION = "The flag is locally overwritten."

const val TARGET_MATCH_DESCRIPTION =
    """The user key was specifically targeted for this flag, in the "Target individual users" section."""
const val RULE_MATCH_DESCRIPTION = "The user matched one of the flag's rules."
const val PREREQUISITE_FAILED_DESCRIPTION =
    """The flag had at least one prerequisite flag that either was off or did not return the desired variation; therefore, the flag returned its "off" value."""
const val FALLTHROUGH_DESCRIPTION =
    """The flag is on, but the user did not match any targets or rules, so it returned the value that appears on the dashboard under "Default rule.""""
const val OFF_DESCRIPTION = """The flag is off and therefore returned its configured off value."""
/**
 * INELIGIBLE_DESCRIPTION is a bare word. toDescriptionString adds the error kind after ERROR_DESCRIPTION.
 */
const val ERROR_DESCRIPTION = "The flag could not be evaluated, so the default value was returned."
const val INELIGIBLE_DESCRIPTION = "Ineligible"

/**
 * RuleMatch and Error are matched with `is` because they are types that carry data, while the
 * other reasons are single objects matched by equality.
 */
public fun EvaluationReason.toDisplayableString(): String = when (this) {
    Fallthrough -> FALLTHROUGH
    is RuleMatch -> RULE_MATCH
    TargetMatch -> TARGET_MATCH
    PrerequisiteFailed -> PREREQUISITE_FAILED
    Off -> OFF
    is Error -> ERROR
    Override -> OVERRIDE
    Ineligible -> INELIGIBLE
}

public fun EvaluationReason.toDescriptionString(): String = when (this) {
    Fallthrough -> FALLTHROUGH_DESCRIPTION
    is RuleMatch -> "$RULE_MATCH_DESCRIPTION Rule id: $ruleId"
    TargetMatch -> TARGET_MATCH_DESCRIPTION
    Off -> OFF_DESCRIPTION
    is Error -> "$ERROR_DESCRIPTION Error kind: $errorKind"
    PrerequisiteFailed -> PREREQUISITE_FAILED_DESCRIPTION
    Override -> OVERRIDE_DESCRIPTION
    Ineligible -> INELIGIBLE_DESCRIPTION
}
