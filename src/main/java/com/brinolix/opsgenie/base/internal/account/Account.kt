/*
 * Parcelable account model that carries user identity, token, login state and customer details
 * between Android components.
 */
package com.brinolix.opsgenie.base.internal.account

import android.os.Parcelable
import com.brinolix.opsgenie.base.internal.db.MigratedString
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * A new account is logged in but not current unless stated otherwise.
 */
@Parcelize
data class Account constructor(
    val userId: String,
    val username: String,
    val token: String,
    val isLoggedIn: Boolean = true,
    val isCurrent: Boolean = false,
    val receivedDate: Date = Date(),
    val customer: Customer,
    val atlassianLocalAuthId: String?,
    val atlassianAccountId: MigratedString
) : Parcelable
