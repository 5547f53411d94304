/*
 * Turns the User model into its stored UserEntity form by copying both fields as they are, the
 * reverse of UserEntityToUserMapper.
 */
package com.brinolix.opsgenie.base.internal.user

import com.brinolix.opsgenie.base.util.Mapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserToUserEntityMapper @Inject constructor(
) : Mapper<User, UserEntity> {
    override fun map(obj: User): UserEntity {
        return UserEntity(
            userId = obj.userId,
            jsmStatus = obj.jsmStatus
        )
    }
}
