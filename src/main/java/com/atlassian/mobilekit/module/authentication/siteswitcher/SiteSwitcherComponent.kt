/*
 * Dagger subcomponent, scoped with SiteSwitcherScope, that supplies the presenter, the analytics
 * and a shared mutable flow holding the current delegate, which is null when none is set.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate
import dagger.Subcomponent
import kotlinx.coroutines.flow.MutableStateFlow

@SiteSwitcherScope
@Subcomponent(modules = [SiteSwitcherModule::class])
interface SiteSwitcherComponent {

    val siteSwitcherPresenter: SiteSwitcherPresenter

    val siteSwitcherAnalytics: SiteSwitcherAnalytics

    val siteSwitcherDelegateFlow: MutableStateFlow<SiteSwitcherDelegate?>

    @Subcomponent.Factory
    fun interface Factory {
        fun create(): SiteSwitcherComponent
    }
}
