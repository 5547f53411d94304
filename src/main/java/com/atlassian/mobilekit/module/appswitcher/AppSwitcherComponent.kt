/*
 * Singleton-scoped Dagger component built from AppSwitcherDaggerModule; its inject methods fill
 * the @Inject fields of the switcher fragment, wrapper, adapter and view model.
 */
package com.atlassian.mobilekit.module.appswitcher

import com.atlassian.mobilekit.module.appswitcher.ui.AppSwitcherAdapter
import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AppSwitcherViewModel
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppSwitcherDaggerModule::class])
interface AppSwitcherComponent {
    fun inject(target: AppSwitcherImpl)
    fun inject(target: MobileAppSwitcherWrapper)
    fun inject(target: AppSwitcherAdapter)
    fun inject(target: AppSwitcherViewModel)
}
