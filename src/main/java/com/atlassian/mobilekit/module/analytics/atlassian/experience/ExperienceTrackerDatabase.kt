/*
 * Declares the Room database that holds the session_event table at schema version 4 and exposes
 * its two DAOs.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [SessionEvent::class], version = 4, exportSchema = false)
internal abstract class ExperienceTrackerDatabase : RoomDatabase() {

    companion object {
        private const val databaseName = "experienceTrackerDatabase"

        fun default(context: Context): ExperienceTrackerDatabase {
            // The three migrations are registered so that a database file at schema version 1, 2
            // or 3 is upgraded step by step to version 4.
            return Room.databaseBuilder(
                    context,
                    ExperienceTrackerDatabase::class.java,
                    databaseName
            ).addMigrations(
                    ExperienceTrackerDatabase_AutoMigration_1_2_Impl(),
                    ExperienceTrackerDatabase_AutoMigration_2_3_Impl(),
                    ExperienceTrackerDatabase_AutoMigration_3_4_Impl()
            ).build()
        }
    }

    abstract fun experienceTrackerDao(): ExperienceTrackerDao

    abstract fun concurrentExperienceTrackerDao(): ConcurrentExperienceTrackerDao
}
