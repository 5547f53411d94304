/*
 * Renders one DevSetting by calling its composable invoke, adding nothing around it.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import androidx.compose.runtime.Composable

private class DevSettingsSettingContent(
    private val devSetting: DevSetting
) {
    @Composable
    operator fun invoke() {
        devSetting()
    }
}
