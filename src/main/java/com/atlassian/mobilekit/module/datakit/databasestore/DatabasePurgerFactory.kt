/*
 * Builds a database purger from either a plain SQLite database or a Room database.
 */
package com.atlassian.mobilekit.module.datakit.databasestore

import android.database.sqlite.SQLiteDatabase

import androidx.room.RoomDatabase

interface DatabasePurgerFactory {
    fun create(database: SQLiteDatabase): DatabasePurger

    fun create(database: RoomDatabase): DatabasePurger
}
