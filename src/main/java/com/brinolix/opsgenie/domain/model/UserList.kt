/*
 * Pairs a list of users with a separately supplied user count.
 */
package com.brinolix.opsgenie.domain.model

data class UserList(val users: List<User>, val userCount: Int)
