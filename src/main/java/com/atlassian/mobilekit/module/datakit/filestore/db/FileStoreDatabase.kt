/*
 * Defines the Room database at schema version 3, which holds file entries and the version record
 * and uses the converters for dates and entry types. newInstance opens it at a given file. An
 * upgrade from version 2 adds the version table in place. Any other schema change that has no
 * migration wipes and recreates the data.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.File

@Database(
    entities = [FileStoreEntry::class, VersionEntry::class],
    version = 3,
    exportSchema = false
)
@TypeConverters(FileStoreTypeConverters::class)
abstract class FileStoreDatabase : RoomDatabase() {

    abstract fun fileStoreDao(): FileStoreDao

    abstract fun versionDao(): VersionDao

    companion object {

        /**
         * Builds on the application context and uses the file's absolute path as the database
         * name.
         */
        internal fun newInstance(context: Context, file: File): FileStoreDatabase =
                Room.databaseBuilder(
                        context.applicationContext,
                        FileStoreDatabase::class.java,
                        file.absolutePath
                )
                        .fallbackToDestructiveMigration()
                        .addMigrations(migration2To3)
                        .build()

        // Adds the version table introduced in schema version 3
        internal val migration2To3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // IF NOT EXISTS makes the step harmless when the table already exists. The columns
                // must match VersionEntry, or Room's schema check fails after migrating.
                db.execSQL("CREATE TABLE IF NOT EXISTS version_entries (id INTEGER NOT NULL, versionNumber INTEGER NOT NULL, PRIMARY KEY(id))")
            }
        }
    }
}
