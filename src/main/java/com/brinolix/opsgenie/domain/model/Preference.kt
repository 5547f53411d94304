/*
 * Named preference with a mutable enabled flag and a nullable rule list.
 */
package com.brinolix.opsgenie.domain.model

data class Preference(
    var enabled: Boolean = false,
    val id: String,
    val name: String,
    val rules: List<Rule>?
)
