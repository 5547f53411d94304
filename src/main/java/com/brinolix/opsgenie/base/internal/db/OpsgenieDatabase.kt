/*
 * Declares the Room database that OpsgenieDatabaseModule builds under NAME. OpsgenieDatabase_Impl
 * implements both DAO getters and creates the accounts and users tables.
 */
package com.brinolix.opsgenie.base.internal.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.brinolix.opsgenie.base.internal.account.AccountDao
import com.brinolix.opsgenie.base.internal.account.AccountEntity
import com.brinolix.opsgenie.base.internal.user.UserDao

/**
 * The app's own database: the signed-in accounts and the cached user details.
 */
@Database(entities = [AccountEntity::class], version = OpsgenieDatabase.VERSION, exportSchema = false)
@TypeConverters(OpsgenieDatabaseDateTypeConverter::class)
abstract class OpsgenieDatabase : RoomDatabase() {

    abstract fun accountDao(): AccountDao

    abstract fun userDao(): UserDao

    companion object {
        const val NAME = "opsgenie_database"
        /**
         * The open-helper delegate in OpsgenieDatabase_Impl also declares 2, so the two must
         * change together with a new migration.
         */
        const val VERSION = 2
    }
}
