/*
 * Starts a local login flow for a new account id. It reads the current auth state and rejects an
 * id already in its accounts map. It then registers the id with the store, records an analytics
 * event and launches the login screen through the given launcher. The steps run in that order, so
 * a rejected id leaves the store, analytics and UI untouched.
 */
package com.atlassian.mobilekit.module.authentication.v2

import android.content.Context

import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.atlassian.mobilekit.module.authentication.view.LoginView

internal suspend fun MobileKitAuth.startNewLoginFlowLocal(
    localAccountId: String,
    context: Context,
    authSignInConfig: AuthSignInConfig,
    oauthFlowType: OAuthFlowType?,
    launcher: Launcher,
    requestCode: Int
) {
    val state = newLoginFlowLocalAuthState()
    // A reused id fails fast: the error is logged and thrown, so each attempt needs a fresh id.
    if (state.accountsMap().containsKey(localAccountId)) {
        val message =
            "Cannot start new login flow with previously used accountId. [${localAccountId}]"
        Sawyer.safe.e("MobileKitAuth", message)
        throw RuntimeException(message)
    }
    // Once the account is added here, any later call with the same id fails the check above.
    authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
    authAnalytics.trackPlatformEvent(
        GASAuthEvents.loginApiCalled,
        hashMapOf("localId" to localAccountId)
    )
    val intent = LoginView.createNewIntent(
        context,
        localAccountId,
        authSignInConfig,
        oauthFlowType
    )
    launcher.launch(intent, requestCode)
}
