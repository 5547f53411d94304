/*
 * Domain model of a user, holding an id and jsmStatus string.
 */
package com.brinolix.opsgenie.base.internal.user

data class User(
    val userId: String,
    val jsmStatus: String
)
