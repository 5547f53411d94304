/*
 * Renders Device from the state's devData, passing it through even when it is null.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import androidx.compose.runtime.Composable

private class DevSettingsDeviceContent(
    private val state: DevSettingsState
) {
    @Composable
    operator fun invoke() {
        Device(state.devData)
    }
}
