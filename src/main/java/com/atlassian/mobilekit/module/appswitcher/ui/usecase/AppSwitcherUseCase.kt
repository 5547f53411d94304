/*
 * Action started for one picked app, such as opening its store page.
 */
package com.atlassian.mobilekit.module.appswitcher.ui.usecase

import android.content.Context
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianApp

interface AppSwitcherUseCase {
    fun start(context: Context, app: AtlassianApp)
}
