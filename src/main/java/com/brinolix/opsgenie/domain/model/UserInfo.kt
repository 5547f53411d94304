/*
 * Holds one user's account, contact, locale, timezone, team and role details as an immutable
 * value, keyed by a non-null userId.
 */
package com.brinolix.opsgenie.domain.model

/**
 * Every property except userId and extendedRole is nullable with no default, so callers must pass
 * each one, even as null; extendedRole falls back to UserExtendedRole.None when omitted.
 */
data class UserInfo(
    val customerName: String?,
    val email: String?,
    val emailAddresses: List<String>?,
    val fullName: String?,
    val locale: String?,
    val localeId: String?,
    val passwordSet: Boolean?,
    val pendingNewUsername: String?,
    val phoneNumbers: List<String>?,
    val role: String?,
    val skypeUsername: String?,
    val ssoEnabled: Boolean?,
    val timezone: String?,
    val timezoneId: String?,
    val timezoneOffset: Int?,
    val userId: String,
    val teams: List<Team>?,
    val admin: Boolean?,
    val owner: Boolean?,
    val extendedRole: UserExtendedRole = UserExtendedRole.None,
    val atlassianAccountId: String?,
)
