/*
 * Pairs a user's required id with their full display name.
 */
package com.brinolix.opsgenie.domain.model

data class OnCallUser(
    val id: String,
    val fullName: String
)
