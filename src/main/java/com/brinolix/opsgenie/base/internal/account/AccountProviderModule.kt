/*
 * Builds the app-wide account provider from the database module's account DAO, a computation
 * scheduler and a mapper wrapping the encryption provider.
 */
package com.brinolix.opsgenie.base.internal.account

import com.brinolix.opsgenie.base.di.qualifier.Computation
import com.brinolix.opsgenie.base.internal.db.OpsgenieDatabaseModule
import com.brinolix.opsgenie.base.internal.encrypter.EncryptionProvider
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import javax.inject.Singleton

@Module(
    includes = [
        OpsgenieDatabaseModule::class
    ]
)
class AccountProviderModule {

    @Provides
    @Singleton
    fun provideAccountProvider(
        @Computation scheduler: Scheduler,
        accountDao: AccountDao,
        encryptionProvider: EncryptionProvider
    ): AccountProvider {
        // The mapper is created here rather than injected, so it uses whichever EncryptionProvider
        // the graph binds.
        return DefaultAccountProvider(scheduler, accountDao, AccountMapper(encryptionProvider))
    }
}
