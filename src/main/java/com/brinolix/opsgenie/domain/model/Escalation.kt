/*
 * Plain id and name value; equality compares both strings.
 */
package com.brinolix.opsgenie.domain.model

data class Escalation(
    val id: String,
    val name: String
)
