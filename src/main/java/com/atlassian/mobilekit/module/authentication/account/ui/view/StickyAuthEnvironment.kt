package com.atlassian.mobilekit.module.authentication.account.ui.view

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import kotlinx.coroutines.flow.Flow

interface StickyAuthEnvironment {
    /**
     * The current user's selected [AuthEnvironment], or `null` if a selection should not persist.
     */
    val currentAuthEnvironment: Flow<AuthEnvironment?>
    /**
     * The stored choice shows in currentAuthEnvironment only while the remember preference is on.
     */
    fun setAuthEnvironment(environment: AuthEnvironment)

    /**
     * Whether user prefers to have the chosen [AuthEnvironment] to persist across app restarts.
     */
    val rememberAuthEnvironmentSelection: Flow<Boolean>

    fun setShouldRememberAuthEnvironmentPreference(shouldRemember: Boolean)
}
