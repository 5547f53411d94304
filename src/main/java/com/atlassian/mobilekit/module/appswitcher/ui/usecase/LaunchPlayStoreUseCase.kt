package com.atlassian.mobilekit.module.appswitcher.ui.usecase

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianApp

open class LaunchPlayStoreUseCase : AppSwitcherUseCase {
    override fun start(context: Context, app: AtlassianApp) {
        // Opens the app's store page; nothing happens when no app can show it.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.appStoreUrl)))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
