/*
 * Provides a singleton UserProvider built from the database module's user DAO plus two mapper
 * objects constructed here rather than injected.
 */
package com.brinolix.opsgenie.base.internal.user

import com.brinolix.opsgenie.base.internal.db.OpsgenieDatabaseModule
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(
    includes = [
        OpsgenieDatabaseModule::class,
    ]
)
class UserProviderModule {

    @Provides
    @Singleton
    fun provideAccountProvider(userDao: UserDao): UserProvider {
        return DefaultUserProvider(userDao, UserToUserEntityMapper(), UserEntityToUserMapper())
    }

}
