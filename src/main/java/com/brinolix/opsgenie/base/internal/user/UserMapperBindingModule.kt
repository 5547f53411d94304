/*
 * Dagger module, merged into AppScope by Anvil, that exposes both concrete mappers under their
 * Mapper interfaces so DefaultUserProvider can inject them by generic type.
 */
package com.brinolix.opsgenie.base.internal.user

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.util.Mapper
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.Module

@Module
@ContributesTo(AppScope::class)
interface UserMapperBindingModule {
    @Binds
    fun bindUserEntityToUserMapperMapper(mapper: UserEntityToUserMapper): Mapper<UserEntity, User>

    @Binds
    fun bindUserToUserEntityMapperMapper(mapper: UserToUserEntityMapper): Mapper<User, UserEntity>
}
