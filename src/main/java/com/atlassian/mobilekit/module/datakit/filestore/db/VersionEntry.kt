/*
 * Row holding a stored version number. The id defaults to a fixed value, so repeated inserts
 * overwrite one row.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "version_entries")
data class VersionEntry(
    @PrimaryKey
    var id: Int = CURRENT_VERSION_ID,
    var versionNumber: Int
) {
    companion object {
        const val CURRENT_VERSION_ID = 1
    }
}
