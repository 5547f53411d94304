/*
 * Exposes the app switcher through a Dagger component, built from an application and tracker or
 * passed in ready-made. Either constructor stores the component in AppSwitcherContainer and
 * injects a provider, and each show call fetches an AppSwitcher from that provider and delegates
 * to it.
 */
package com.atlassian.mobilekit.module.appswitcher

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import javax.inject.Inject
import javax.inject.Provider

class MobileAppSwitcherWrapper : AppSwitcher {

    @Inject
    lateinit var appSwitcherProvider: Provider<AppSwitcher>

    constructor(component: AppSwitcherComponent) {
        // Must be assigned first, because the next line injects through the container's component.
        AppSwitcherContainer.component = component
        AppSwitcherContainer.component.inject(this)
    }

    constructor(
        application: Application,
        analyticsTracking: AtlassianAnonymousTracking
    ) : this(
        DaggerAppSwitcherComponent.builder()
            .appSwitcherDaggerModule(AppSwitcherDaggerModule(application, analyticsTracking)).build()
    )

    override fun show(activity: FragmentActivity) {
        appSwitcherProvider.get().show(activity)
    }
}
