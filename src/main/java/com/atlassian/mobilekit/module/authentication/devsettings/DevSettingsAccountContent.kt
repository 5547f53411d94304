/*
 * Renders Account from the state's accounts, passing an empty list while devData is null.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import androidx.compose.runtime.Composable

private class DevSettingsAccountContent(
    private val state: DevSettingsState
) {
    @Composable
    operator fun invoke() {
        Account(state.devData?.accounts ?: listOf())
    }
}
