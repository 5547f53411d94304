/*
 * A factory-style function that returns the shared instance, so later arguments have no effect
 * once one exists.
 */
package com.atlassian.mobilekit.apptrust

import android.content.Context
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

fun AppTrustModuleApi(
    context: Context,
    tracking: AtlassianAnonymousTracking
) = AppTrustModuleApi.getInstance(context, tracking)
