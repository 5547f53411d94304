/*
 * Row type for running experiences; the composite key allows one row per name and type in each
 * session, and older rows read a start time of 0.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "session_event", primaryKeys = ["name", "type", "session_id"])
internal data class SessionEvent(
        val name: String,
        val type: String,
        @ColumnInfo(name = "session_id") val sessionId: String,
        @ColumnInfo(name = "start_time_millis", defaultValue = "0") val startTimeMillis: Long,
        @ColumnInfo(name = "experience_id") val experienceId: String?
)
