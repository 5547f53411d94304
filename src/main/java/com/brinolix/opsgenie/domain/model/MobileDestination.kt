/*
 * Describes one delivery target for a rule: address and method, plus sharing flags and preferences
 * that may be null.
 */
package com.brinolix.opsgenie.domain.model

data class MobileDestination(
    val id: String, val isSharedByMultipleUser: Boolean?, val isNew: Boolean?, val ruleId: String,
    val to: String,
    val method: String,
    val preferences: List<Preference>?
)
