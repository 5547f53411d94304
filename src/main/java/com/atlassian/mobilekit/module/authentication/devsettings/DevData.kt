/*
 * Developer diagnostics snapshot: three nullable identifiers, the account list and a non-null
 * version string.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

data class DevData(
    val stableId: String?,
    val deviceId: String?,
    val anonymousId: String?,
    val accounts: List<AuthAccount>,
    val mkVersion: String,
)
