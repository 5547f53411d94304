/*
 * Public entry point: createModule builds the switcher from an Application and an anonymous
 * analytics tracker, and callers then pass an activity to show.
 */
package com.atlassian.mobilekit.module.appswitcher

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

interface AppSwitcher {
    fun show(activity: FragmentActivity)

    companion object {
        fun createModule(
            context: Application,
            analyticsTracker: AtlassianAnonymousTracking
        ): AppSwitcher {
            return MobileAppSwitcherWrapper(context, analyticsTracker)
        }

        // Each call returns a new AppSwitcherExtUI holding the external button's resource IDs.
        fun getAppSwitcherExternalUI() = AppSwitcherExtUI()
    }
}
