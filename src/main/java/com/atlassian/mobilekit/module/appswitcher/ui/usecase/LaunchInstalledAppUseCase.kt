/*
 * Starts an installed app by asking the package manager for its launch intent; when no launch
 * intent exists, nothing happens.
 */
package com.atlassian.mobilekit.module.appswitcher.ui.usecase

import android.content.Context
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianApp

open class LaunchInstalledAppUseCase : AppSwitcherUseCase {
    override fun start(context: Context, app: AtlassianApp) {
        context.packageManager.getLaunchIntentForPackage(app.packageName)?.let {
            context.startActivity(it)
        }
    }
}
