/*
 * Starts email verification for a local account id that is not yet in the auth store's accounts
 * map. The state is read on the IO dispatcher. A new id is added as an account, recorded with the
 * verifyEmailCalled analytics event, and sent with the verification URL to ProcessVerifyEmailView
 * through the launcher and the caller's request code. A reused id is logged and thrown instead.
 */
package com.atlassian.mobilekit.module.authentication.v2

import android.content.Context
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.view.ProcessVerifyEmailView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

internal suspend fun MobileKitAuth.processVerifyEmail(
    localAccountId: String,
    context: Context,
    verifyEmailUrl: String,
    launcher: Launcher,
    requestCode: Int
) {
    val state = withContext(Dispatchers.IO) { authStateStore.state }
    // The check runs on the state read above, and the account is dispatched only after it passes.
    // A duplicate id causes no dispatch, no analytics event and no launch.
    if (!state.accountsMap().containsKey(localAccountId)) {
        authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
        val eventProperties = hashMapOf<String, Any>()
        authAnalytics.trackPlatformEvent(GASAuthEvents.verifyEmailCalled, eventProperties)
        launcher.launch(
            ProcessVerifyEmailView.createNewIntent(
                context,
                localAccountId,
                verifyEmailUrl
            ), requestCode
        )
    } else {
        val msg =
            String.format(
                Locale.US,
                "Cannot start new verify email flow with previously used accountId. [%s]",
                localAccountId
            )
        val error = RuntimeException(msg)
        Sawyer.safe.e("MobileKitAuth", msg)
        throw error
    }
}
