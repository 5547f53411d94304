/*
 * Room row for a stored file. Its optional expiration fields are embedded as columns of the same
 * table and checked against the current clock.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.atlassian.mobilekit.module.datakit.Expiration
import java.util.Date

@Entity(tableName = "file_entries")
data class FileStoreEntry(
    @PrimaryKey
    var id: String,
    var fileName: String,
    var timestamp: Date,
    var entryType: EntryType,
    @Embedded
    var expiration: Expiration?
) {

    fun isExpiredSoft(): Boolean =
        isExpired(expiration?.soft, timestamp.time, System.currentTimeMillis())

    fun isExpiredHard(): Boolean =
        isExpired(expiration?.hard, timestamp.time, System.currentTimeMillis())

    /**
     * The expiration is an offset from creation time. If it is missing, the entry counts as
     * expired. For example, with timestamp 1000 and soft 500, the entry is soft-expired once the
     * clock reaches 1500.
     */
    private fun isExpired(expirationTime: Long?, entityCreationTime: Long?, currentTime: Long): Boolean {
        return (expirationTime == null || entityCreationTime == null ||
                currentTime >= expirationTime + entityCreationTime)
    }

}
