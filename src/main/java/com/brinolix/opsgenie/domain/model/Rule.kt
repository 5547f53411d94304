/*
 * Holds one rule: a required id, mutable enabled and sameDevice flags, and optional delivery,
 * sound, timing and source settings.
 */
package com.brinolix.opsgenie.domain.model

data class Rule(
        var enabled: Boolean = false,
        val id: String,
        val method: String?,
        val mobileSound: String?,
        val ruleSendAfter: Int?,
        val soundCanBeUpdated: Boolean?,
        val to: String?,
        var sameDevice: Boolean?,
        val ruleTime: RuleTime?,
        val source: String?
)
