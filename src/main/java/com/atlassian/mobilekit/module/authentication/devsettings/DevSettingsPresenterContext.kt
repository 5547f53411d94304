/*
 * Dependencies grouped for the dev-settings presenter: auth config, sticky environment, the
 * dev-data getter, and a user context provider that may be null and must be checked.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.user.UserContextProvider

interface DevSettingsPresenterContext {
    val authConfig: AuthConfig
    val userContextProvider: UserContextProvider?
    val stickyAuthEnvironment: StickyAuthEnvironment
    val getDevData: GetDevData
}
