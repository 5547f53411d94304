/*
 * Suspending contract for fetching a user by id and saving one.
 */
package com.brinolix.opsgenie.base.internal.user

interface UserProvider {
    suspend fun getUser(userId: String): User
    suspend fun putUser(user: User)
}
