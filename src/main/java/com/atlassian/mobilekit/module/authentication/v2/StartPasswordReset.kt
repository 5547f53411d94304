/*
 * Begins a password reset flow for a new account id. It checks the current auth state for the id
 * and throws if the id is already there. Otherwise it adds the account to the store and launches
 * the reset screen with the optional reset URL. Unlike the login flows, it tracks no analytics
 * event.
 */
package com.atlassian.mobilekit.module.authentication.v2

import android.content.Context

import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.view.ProcessPasswordResetView

internal suspend fun MobileKitAuth.startPasswordReset(
    localAccountId: String,
    context: Context,
    passwordResetUrl: String?,
    launcher: Launcher,
    requestCode: Int
) {
    val state = passwordResetAuthState()
    // The same reuse guard as the login flows applies, with a message naming the password reset
    // flow.
    if (state.accountsMap().containsKey(localAccountId)) {
        val message =
            "Cannot start password reset flow with previously used accountId. [${localAccountId}]"
        Sawyer.safe.e("MobileKitAuth", message)
        throw RuntimeException(message)
    }
    authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
    // passwordResetUrl is passed through as given, even when it is null.
    val intent = ProcessPasswordResetView.createNewIntent(
        context,
        localAccountId,
        passwordResetUrl
    )
    launcher.launch(intent, requestCode)
}
