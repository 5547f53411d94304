package com.atlassian.mobilekit.module.datakit.filestore.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Metadata of the entries of one file store: one row per stored value or temporary file.
 */
@Dao
interface FileStoreDao {
    /**
     * Returns the row id, or -1 when nothing was written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entry: FileStoreEntry): Long

    @Query("SELECT * FROM file_entries WHERE id = :id")
    fun getById(id: String): FileStoreEntry?

    @Query("SELECT * FROM file_entries")
    fun getAll(): List<FileStoreEntry>

    @Query("SELECT id FROM file_entries")
    fun getAllIdentifiers(): List<String>

    @Query("SELECT id, soft, hard FROM file_entries")
    fun getAllIdExpiration(): List<FileStoreIdExpiration>

    @Query("SELECT * FROM file_entries WHERE soft IS NOT NULL AND hard IS NOT NULL")
    fun getAllWithExpiration(): List<FileStoreEntry>

    @Query("DELETE FROM file_entries WHERE id = :id")
    fun deleteById(id: String)

    @Query("DELETE FROM file_entries WHERE id IN (:ids)")
    fun deleteByIds(ids: List<String>)
}
