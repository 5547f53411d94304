/*
 * Runs when login yields an Account: it records the login mode, then asks the view model to load
 * user information for that account.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.base.internal.account.Account

internal class AccountCallback(
    private val viewModel: LoginViewModel,
    private val token: String?,
    private val atlassianLocalAuthId: String?,
    private val state: LoginState
) : (Account) -> Unit {

    override fun invoke(account: Account) {
        // Passing a null error records this attempt as a success for the captured token, auth id
        // and state.
        viewModel.anonymousLoginAnalyticTracker.trackLoginMode(
            error = null,
            token = token,
            atlassianLocalAuthId = atlassianLocalAuthId,
            state = state
        )
        viewModel.getUserInformation(account)
    }
}
