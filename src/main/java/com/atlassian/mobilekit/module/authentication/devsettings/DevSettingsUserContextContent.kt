/*
 * Renders UserContext from the state's current user context, passed through unchanged.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import androidx.compose.runtime.Composable

private class DevSettingsUserContextContent(
    private val state: DevSettingsState
) {
    @Composable
    operator fun invoke() {
        UserContext(state.currentUserContext)
    }
}
