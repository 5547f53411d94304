/*
 * Pairs a time unit with its amount, both held as strings.
 */
package com.brinolix.opsgenie.domain.model

data class RuleTime(
        val timeUnit: String,
        val timeAmount: String
)
