/*
 * Starts the site-is-ready email flow for a local account id that the auth store does not hold
 * yet. The state is read on the IO dispatcher. A new id is added as an account and passed with the
 * URL to SiteIsReadyEmailView through the launcher and request code. An id already in the accounts
 * map is logged and thrown as a RuntimeException.
 */
package com.atlassian.mobilekit.module.authentication.v2

import android.content.Context
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.view.SiteIsReadyEmailView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

internal suspend fun MobileKitAuth.processSiteIsReady(
    localAccountId: String,
    context: Context,
    siteIsReadyUrl: String,
    launcher: Launcher,
    requestCode: Int
) {
    val state = withContext(Dispatchers.IO) { authStateStore.state }
    if (!state.accountsMap().containsKey(localAccountId)) {
        authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
        launcher.launch(
            SiteIsReadyEmailView.createNewIntent(
                context,
                localAccountId,
                siteIsReadyUrl
            ), requestCode
        )
    } else {
        val msg =
            String.format(
                Locale.US,
                "Cannot start new site creation email flow with previously used accountId. [%s]",
                localAccountId
            )
        val error = RuntimeException(msg)
        // The error is logged under the MobileKitAuth tag before it is thrown, and on this path no
        // account is added and no screen opens.
        Sawyer.safe.e("MobileKitAuth", msg)
        throw error
    }
}
