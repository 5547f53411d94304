/*
 * Stored form of a user, field for field the same as User.
 */
package com.brinolix.opsgenie.base.internal.user

data class UserEntity(
    val userId: String,
    val jsmStatus: String
)
