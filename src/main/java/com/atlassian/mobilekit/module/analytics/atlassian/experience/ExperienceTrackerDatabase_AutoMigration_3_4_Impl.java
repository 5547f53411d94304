/*
 * Upgrades the database from version 3 to 4 by rebuilding concurrent_events with the same columns
 * and key: it creates a new table, copies every row into it, drops the old table and renames the
 * copy. Dropping the old table also drops its index, and no index is recreated.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class ExperienceTrackerDatabase_AutoMigration_3_4_Impl extends Migration {
  public ExperienceTrackerDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_concurrent_events` (`experienceId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `startTimeMillis` INTEGER NOT NULL, PRIMARY KEY(`experienceId`))");
    db.execSQL("INSERT INTO `_new_concurrent_events` (`experienceId`,`sessionId`,`name`,`type`,`startTimeMillis`) SELECT `experienceId`,`sessionId`,`name`,`type`,`startTimeMillis` FROM `concurrent_events`");
    // The copy must run before this drop, and the rename must come after it, when the name is
    // free.
    db.execSQL("DROP TABLE `concurrent_events`");
    db.execSQL("ALTER TABLE `_new_concurrent_events` RENAME TO `concurrent_events`");
  }
}
