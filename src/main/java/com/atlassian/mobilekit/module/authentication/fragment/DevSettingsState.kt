/*
 * Holds whether developer settings are visible and which AuthEnvironment is selected.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

internal data class DevSettingsState(
    val isVisible: Boolean,
    val environment: AuthEnvironment
)
