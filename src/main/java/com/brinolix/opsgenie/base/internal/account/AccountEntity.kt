/*
 * Room table row for an account: user identity, an embedded token, login and current flags, and
 * flattened customer fields that AccountDao queries by column.
 */
package com.brinolix.opsgenie.base.internal.account

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * user_id alone is the primary key, so a user id has one row across all customers, and REPLACE
 * inserts overwrite by it.
 */
@Entity(tableName = "accounts")
data class AccountEntity constructor(
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    val userId: String,
    val username: String,
    @Embedded
    val token: OpsgenieTokenEntity,
    @ColumnInfo(name = "is_logged_in", defaultValue = "1")
    val isLoggedIn: Boolean = true,
    @ColumnInfo(name = "is_current", defaultValue = "0")
    val isCurrent: Boolean = false,
    @ColumnInfo(name = "last_logged_in_millis", defaultValue = "0")
    val receivedDate: Date = Date(),
    val customerId: String,
    val customerName: String,
    val customerDomain: String,
    val customerBaseUrl: String,
    val customerRegionUrl: String,
    val atlassianAccountId: String?,
    val atlassianCloudId: String?,
    @ColumnInfo(name = "atlassian_local_auth_id")
    val atlassianLocalAuthId: String?
)
