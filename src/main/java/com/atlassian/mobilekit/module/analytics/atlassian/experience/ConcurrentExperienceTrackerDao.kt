/*
 * Room access to the concurrent_events table. Rows are read by session id or by experience id, and
 * deleted by experience id.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ConcurrentExperienceTrackerDao {
    /**
     * With IGNORE, a conflicting row is skipped and -1 comes back instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(event: ConcurrentSessionEvent): Long

    /**
     * Returns how many rows were removed.
     */
    @Query("DELETE FROM concurrent_events WHERE experienceId = :experienceId")
    fun delete(experienceId: String): Int

    @Query("SELECT * FROM concurrent_events WHERE sessionId = :sessionId")
    fun all(sessionId: String): List<ConcurrentSessionEvent>

    @Query("SELECT * FROM concurrent_events WHERE sessionId <> :sessionId")
    fun others(sessionId: String): List<ConcurrentSessionEvent>

    @Query("SELECT * FROM concurrent_events WHERE experienceId = :experienceId")
    fun find(experienceId: String): ConcurrentSessionEvent?
}
