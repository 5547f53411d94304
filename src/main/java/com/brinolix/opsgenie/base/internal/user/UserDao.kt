/*
 * Suspending storage contract that reads and creates UserEntity records keyed by userId.
 */
package com.brinolix.opsgenie.base.internal.user

interface UserDao {
    suspend fun getUserEntity(userId: String): UserEntity
    suspend fun createUserEntity(userEntity: UserEntity)
}
