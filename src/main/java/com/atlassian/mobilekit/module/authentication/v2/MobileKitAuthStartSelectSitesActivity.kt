/*
 * Opens the site-selection screen for an account. selectSitesAuthState runs on the IO dispatcher
 * first, then the intent is built and launched back on the caller's dispatcher, which
 * MobileKitAuth sets to Main.
 */
package com.atlassian.mobilekit.module.authentication.v2

import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.activity.SelectSitesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MobileKitAuth.startSelectSitesActivity(
    launcher: Launcher,
    localAccountId: String,
    updateSites: Boolean,
    requestCode: Int
) {
    withContext(Dispatchers.IO) {
        selectSitesAuthState()
    }
    val intent = SelectSitesActivity.createIntent(
        requireNotNull(launcher.context),
        localAccountId,
        1,
        updateSites
    )
    launcher.launch(intent, requestCode)
}
