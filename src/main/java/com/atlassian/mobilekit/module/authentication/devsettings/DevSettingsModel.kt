/*
 * Presenter output pairing the settings state with environment-selection and sticky-preference
 * callbacks.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

data class DevSettingsModel(
    val state: DevSettingsState,
    val selectEnvironment: (EnvironmentSelection) -> Unit,
    val setStickyEnvironmentPreference: (Boolean) -> Unit
)
