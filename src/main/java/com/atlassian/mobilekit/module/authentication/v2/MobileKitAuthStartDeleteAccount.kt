package com.atlassian.mobilekit.module.authentication.v2

import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.deleteaccount.ui.DeleteAccountActivity
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts the delete account flow and tracks that it was requested.
 */
internal suspend fun MobileKitAuth.startDeleteAccount(
    launcher: Launcher,
    requestCode: Int,
    localId: String
) {
    // The state is read on the IO dispatcher; its value is not used here.
    withContext(Dispatchers.IO) { authStateStore.state }
    // The activity starts before tracking, so if start throws, deleteAccountApiCalled is never
    // tracked.
    DeleteAccountActivity.start(launcher, requestCode, localId)
    authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountApiCalled, hashMapOf())
}
