/*
 * Id and name value type with data-class equality and copy.
 */
package com.brinolix.opsgenie.domain.model

data class Team(
    val id: String,
    val name: String
)
