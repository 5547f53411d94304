/*
 * Defines the closed set of one-off events the login flow emits for the UI to act on. Object
 * events carry no data, while data classes carry a URL, a message, an email with an account id, or
 * the local auth module.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi
import com.brinolix.stategenie.Event

sealed class LoginEvent : Event {
    object ExitLoginScreen : LoginEvent()
    object HideKeyboard : LoginEvent()
    data class StartLocalAuth(val localAuthApi: LocalAuthModuleApi) : LoginEvent()
    data class OpenAtlassianOAuth(val email: String, val localAccountId: String) : LoginEvent()
    data class OpenSSOUrl(val url: String) : LoginEvent()
    data class ForgotPassword(val url: String) : LoginEvent()
    data class ShowUpdateAppDialog(val message: String) : LoginEvent()
}
