/*
 * Upgrades the database from version 2 to 3 by creating the concurrent_events table, keyed by
 * experienceId, plus an index on experienceId and sessionId; IF NOT EXISTS turns each statement
 * into a no-op when that table or index already exists.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class ExperienceTrackerDatabase_AutoMigration_2_3_Impl extends Migration {
  public ExperienceTrackerDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `concurrent_events` (`experienceId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `startTimeMillis` INTEGER NOT NULL, PRIMARY KEY(`experienceId`))");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_concurrent_events_experienceId_sessionId` ON `concurrent_events` (`experienceId`, `sessionId`)");
  }
}
