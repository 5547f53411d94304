/*
 * Dagger-injectable holder that supplies the presenter with the auth config, the dev-data source,
 * an optional user-context provider and the sticky environment preference.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.user.UserContextProvider
import javax.inject.Inject

/**
 * A null userContextProvider is allowed; the presenter then reports no current user.
 */
class DevSettingsPresenterContextImpl @Inject constructor(
    override val authConfig: AuthConfig,
    override val getDevData: GetDevData,
    override val userContextProvider: UserContextProvider?,
    override val stickyAuthEnvironment: StickyAuthEnvironment
) : DevSettingsPresenterContext
