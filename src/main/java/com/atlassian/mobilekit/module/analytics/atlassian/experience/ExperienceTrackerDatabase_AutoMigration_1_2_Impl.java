/*
 * Upgrades the database from version 1 to 2 by adding a NOT NULL startTimeMillis column to events;
 * existing rows get the default 0.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class ExperienceTrackerDatabase_AutoMigration_1_2_Impl extends Migration {
  public ExperienceTrackerDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `events` ADD COLUMN `startTimeMillis` INTEGER NOT NULL DEFAULT 0");
  }
}
