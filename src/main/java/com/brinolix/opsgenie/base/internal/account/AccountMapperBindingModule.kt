/*
 * Dagger module that Anvil merges into AppScope. It binds both account mappers to their Mapper
 * interfaces, so callers inject Mapper<AccountEntity, Account> or Mapper<Account, AccountEntity>.
 */
package com.brinolix.opsgenie.base.internal.account

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.util.Mapper
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.Module

@ContributesTo(AppScope::class)
@Module
interface AccountMapperBindingModule {
    @Binds
    fun bindAccountEntityToAccountMapper(
        mapper: AccountEntityToAccountMapper
    ): Mapper<AccountEntity, Account>

    @Binds
    fun bindAccountToAccountEntityMapper(
        mapper: AccountToAccountEntityMapper
    ): Mapper<Account, AccountEntity>
}
