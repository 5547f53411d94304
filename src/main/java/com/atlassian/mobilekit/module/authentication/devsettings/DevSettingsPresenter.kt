/*
 * Composable presenter that builds the DevSettingsModel during composition from the current auth
 * environment.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

interface DevSettingsPresenter {
    @Composable
    operator fun invoke(currentEnvironment: AuthEnvironment): DevSettingsModel
}
