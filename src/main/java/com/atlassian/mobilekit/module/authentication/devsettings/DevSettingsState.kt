/*
 * Immutable snapshot of what the dev-settings screen shows.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import com.atlassian.mobilekit.module.user.UserContext
import kotlinx.collections.immutable.ImmutableList

/**
 * devData and currentUserContext are null when their sources have nothing.
 */
data class DevSettingsState(
    val rememberEnvironmentSelection: Boolean,
    val environmentSelection: ImmutableList<EnvironmentSelection>,
    val devData: DevData?,
    val currentUserContext: UserContext?
)
