/*
 * Renders the Environment section from the state's remembered-selection flag and current
 * selection. It forwards both callbacks unchanged, so the section reports environment choices and
 * sticky-preference toggles back to whoever built this wrapper.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import androidx.compose.runtime.Composable

private class DevSettingsEnvironmentContent(
    private val state: DevSettingsState,
    private val setEnvironment: (EnvironmentSelection) -> Unit,
    private val setStickyEnvironmentPreference: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        Environment(
            rememberEnvironmentSelection = state.rememberEnvironmentSelection,
            environmentSelection = state.environmentSelection,
            setEnvironment = setEnvironment,
            updateStickyEnvironmentSelectionPreference = setStickyEnvironmentPreference
        )
    }
}
