/*
 * Copies userId and jsmStatus one to one between the User model and UserEntity, in both
 * directions.
 */
package com.brinolix.opsgenie.base.internal.user

internal class UserMapper {

    fun to(obj: User): UserEntity {
        return UserEntity(userId = obj.userId, jsmStatus = obj.jsmStatus)
    }

    fun from(obj: UserEntity): User {
        return User(userId = obj.userId, jsmStatus = obj.jsmStatus)
    }

}
