/*
 * Adapts the context-receiver presenter function into an injectable DevSettingsPresenter.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import javax.inject.Inject

class DevSettingsPresenterImpl @Inject constructor(
    private val context: DevSettingsPresenterContext
) : DevSettingsPresenter {
    /**
     * with(context) puts the injected context in scope, which the internal composable needs as its
     * context receiver.
     */
    @Composable
    override fun invoke(selectedEnvironment: AuthEnvironment): DevSettingsModel =
        with(context) { DevSettingsPresenter(selectedEnvironment) }
}
