/*
 * Starts invite processing for a local account id that the auth store does not hold yet. The state
 * is read on the IO dispatcher and the id is checked against the accounts map. A new id is added
 * as an account, tracked as an invite API call, and passed with the invitation URL to
 * ProcessInviteView through the launcher.
 */
package com.atlassian.mobilekit.module.authentication.v2

import android.content.Context
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.view.ProcessInviteView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

internal suspend fun MobileKitAuth.processInvitation(
    localAccountId: String,
    context: Context,
    invitationUrl: String,
    launcher: Launcher,
    requestCode: Int
) {
    val state = withContext(Dispatchers.IO) { authStateStore.state }
    // A previously used id never reaches the launcher; instead it is logged and thrown as a
    // RuntimeException below.
    if (!state.accountsMap().containsKey(localAccountId)) {
        authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
        val eventProperties = hashMapOf<String, Any>()
        authAnalytics.trackPlatformEvent(GASAuthEvents.inviteApiCalled, eventProperties)
        launcher.launch(
            ProcessInviteView.createNewIntent(
                context,
                localAccountId,
                invitationUrl
            ), requestCode
        )
    } else {
        // Locale.US keeps the format independent of the device locale, and the same text is both
        // logged and carried by the exception.
        val msg =
            String.format(
                Locale.US,
                "Cannot start new login flow with previously used accountId. [%s]",
                localAccountId
            )
        val error = RuntimeException(msg)
        Sawyer.safe.e("MobileKitAuth", msg)
        throw error
    }
}
