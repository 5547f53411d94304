/*
 * Serves users from UserDao, converting between the stored UserEntity and the User model with two
 * injected mappers; Anvil binds it as the app-wide UserProvider.
 */
package com.brinolix.opsgenie.base.internal.user

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.util.Mapper
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

@ContributesBinding(AppScope::class)
@Singleton
class DefaultUserProvider @Inject constructor(
    private val userDao: UserDao,
    private val userToUserEntityMapper: Mapper<User, UserEntity>,
    private val userEntityToUserMapper: Mapper<UserEntity, User>
) : UserProvider {
    override suspend fun getUser(userId: String): User {
        return userEntityToUserMapper.map(userDao.getUserEntity(userId))
    }

    override suspend fun putUser(user: User) {
        // Converted before storing, so the DAO only receives UserEntity values.
        userDao.createUserEntity(userToUserEntityMapper.map(user))
    }
}
