/*
 * Declares navigation requests for login, logout, splash and main screens, plus a dispose hook; it
 * holds no state, and each implementation decides what every request does.
 */
package com.brinolix.opsgenie.authentication

import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.domain.model.NavigationPayload
import com.brinolix.opsgenie.domain.model.UserInformation
import com.brinolix.opsgenie.ui.screens.login.ForcedCustomerInfo

interface AuthenticationDelegate {
    /**
     * Only clearAllSessions lacks a default, so every caller must pass it, and must name it unless
     * it also passes each earlier argument by position.
     */
    fun requestLogin(
        forcedCustomerInfo: ForcedCustomerInfo? = null,
        navigationPayload: NavigationPayload? = null,
        errorMessage: String? = null,
        clearAllSessions: Boolean,
        openingFromSwitchAccount: Boolean = false
    )

    fun requestLogout()

    fun requestSplashToChangeAccount(
        account: Account,
        userInformation: UserInformation,
        navigationPayload: NavigationPayload?
    )

    fun requestReLoginForAtlassianAccount(
        account: Account,
        errorMessage: String? = null,
    )

    fun requestSplash(
        account: Account? = null,
        navigationPayload: NavigationPayload? = null
    )

    /**
     * navigationPayload is nullable but has no default, so callers must pass it, even as null,
     * along with clearBackStack.
     */
    fun requestMain(
        account: Account,
        userInformation: UserInformation? = null,
        navigationPayload: NavigationPayload?,
        clearBackStack: Boolean
    )

    fun onDispose()
}
