/*
 * Pairs the app lock switch's checked state with whether it is enabled.
 */
package com.brinolix.opsgenie.ui.screens.main.settings

data class AppLockState(
    val isChecked: Boolean,
    val isEnabled: Boolean,
)
