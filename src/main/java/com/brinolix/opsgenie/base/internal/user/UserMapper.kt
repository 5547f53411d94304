package com.brinolix.opsgenie.base.internal.user

import com.brinolix.opsgenie.base.util.Mapper

/**
 * Only userId and jsmStatus are copied each way; a field added to either model is dropped until
 * mapped here.
 */
internal class UserMapper : Mapper<User, UserEntity> {

    override fun to(obj: User): UserEntity {
        return UserEntity(userId = obj.userId, jsmStatus = obj.jsmStatus)
    }

    override fun from(obj: UserEntity): User {
        return User(userId = obj.userId, jsmStatus = obj.jsmStatus)
    }

}
