/*
 * Turns a stored UserEntity into the User model by copying userId and jsmStatus unchanged; one
 * instance is shared per component.
 */
package com.brinolix.opsgenie.base.internal.user

import com.brinolix.opsgenie.base.util.Mapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserEntityToUserMapper @Inject constructor() : Mapper<UserEntity, User> {
    override fun map(obj: UserEntity): User {
        return User(
            userId = obj.userId,
            jsmStatus = obj.jsmStatus
        )
    }
}
