/*
 * Dagger module that builds one OpsgenieDatabase per component with the 1-to-2 migration
 * registered. It hands out AccountDao and UserDao from that same database instance.
 */
package com.brinolix.opsgenie.base.internal.db

import android.content.Context
import androidx.room.Room
import com.brinolix.opsgenie.base.internal.account.AccountDao
import com.brinolix.opsgenie.base.internal.user.UserDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object OpsgenieDatabaseModule {

    @Provides
    @Singleton
    fun provideAccountDatabase(
        context: Context,
        migration1To2: OpsgenieDatabaseMigration1To2
    ): OpsgenieDatabase {
        // No destructive fallback is set, so a version-1 file can only be opened at version 2
        // through this migration.
        return Room.databaseBuilder(context, OpsgenieDatabase::class.java, OpsgenieDatabase.NAME)
            .addMigrations(migration1To2)
            .build()
    }

    @Provides
    @Singleton
    fun provideAccountDao(opsgenieDatabase: OpsgenieDatabase): AccountDao = opsgenieDatabase.accountDao()

    @Provides
    @Singleton
    fun provideUserDao(opsgenieDatabase: OpsgenieDatabase): UserDao = opsgenieDatabase.userDao()
}
