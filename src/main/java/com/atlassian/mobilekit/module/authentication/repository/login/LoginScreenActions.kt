package com.atlassian.mobilekit.module.authentication.repository.login

/**
 * Button actions of the login screen, each for the flow entry of the given request id.
 */
interface LoginScreenActions {
    fun loginButtonClicked(requestId: String)

    fun signUpButtonClicked(requestId: String)

    fun devSettingsButtonClicked(requestId: String)
}
