/*
 * Room access to the events table, where rows are addressed by name, type and session id; one
 * lookup also matches experienceId.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface ExperienceTrackerDao {
    /**
     * With IGNORE, a conflicting row is skipped and -1 is returned in place of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(event: SessionEvent): Long

    /**
     * Deletes every row matching all three columns and returns the count.
     */
    @Query("DELETE FROM events WHERE name = :name AND type = :type AND sessionId = :sessionId")
    fun delete(name: String, type: String, sessionId: String): Int

    @Query("SELECT * FROM events WHERE sessionId = :sessionId")
    fun all(sessionId: String): List<SessionEvent>

    @Query("SELECT * FROM events WHERE sessionId <> :sessionId")
    fun others(sessionId: String): List<SessionEvent>

    /**
     * Returns the SQLite rowid of a row matching all four columns, or null when none matches.
     */
    @Query("SELECT rowid FROM events WHERE name = :name AND type = :type AND sessionId = :sessionId AND experienceId = :experienceId")
    fun find(name: String, type: String, sessionId: String, experienceId: String): Long?

    @Query("SELECT * FROM events WHERE name = :name AND type = :type AND sessionId = :sessionId")
    fun find(name: String, type: String, sessionId: String): SessionEvent?
}
