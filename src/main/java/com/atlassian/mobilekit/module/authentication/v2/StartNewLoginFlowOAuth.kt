/*
 * Starts a direct OAuth login for a new account id. It reads the auth state and refuses an id that
 * is already present. It then adds the account to the store, tracks an analytics event and
 * launches the OAuth login screen built from the environment, signup flag, base URI, flow type and
 * optional OpenID parameters. The screen uses the launcher's own context, because this function
 * takes no separate one.
 */
package com.atlassian.mobilekit.module.authentication.v2

import android.net.Uri

import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.atlassian.mobilekit.module.authentication.view.OAuthLoginView

internal suspend fun MobileKitAuth.startNewLoginFlowOAuth(
    localAccountId: String,
    launcher: Launcher,
    authEnvironment: AuthEnvironment,
    signupEnabled: Boolean,
    baseUri: Uri?,
    oauthFlowType: OAuthFlowType?,
    openIdOptionalParams: OpenIdOptionalParams?,
    requestCode: Int
) {
    val state = newLoginFlowOAuthAuthState()
    // An id seen before is logged and thrown as a RuntimeException before any state or analytics
    // change.
    if (state.accountsMap().containsKey(localAccountId)) {
        val message =
            "Cannot start new login flow with previously used accountId. [${localAccountId}]"
        Sawyer.safe.e("MobileKitAuth", message)
        throw RuntimeException(message)
    }
    authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
    // This event is directLoginApiCalled, unlike the local flow's loginApiCalled, and the local id
    // is its only property.
    authAnalytics.trackPlatformEvent(
        GASAuthEvents.directLoginApiCalled,
        hashMapOf("localId" to localAccountId)
    )
    // requireNotNull throws IllegalArgumentException if the launcher has no context, and by then
    // the account is already in the store.
    val intent = OAuthLoginView.newIntent(
        requireNotNull(launcher.context),
        authEnvironment,
        localAccountId,
        signupEnabled,
        baseUri,
        oauthFlowType,
        openIdOptionalParams
    )
    launcher.launch(intent, requestCode)
}
