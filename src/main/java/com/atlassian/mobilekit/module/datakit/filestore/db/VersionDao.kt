/*
 * Reads and writes the version record. An insert replaces any existing row that has the same id.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface VersionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(version: VersionEntry)

    @Query("SELECT * FROM version_entries")
    fun getVersion(): VersionEntry
}
