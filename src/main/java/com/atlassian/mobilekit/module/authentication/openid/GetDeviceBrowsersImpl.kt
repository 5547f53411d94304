/*
 * Queries BrowserFinder on each invoke and wraps the result. The finder's forced target package
 * becomes the default browser, and each found activity is paired with its package name.
 */
package com.atlassian.mobilekit.module.authentication.openid

import com.atlassian.mobilekit.idcore.authentication.openid.BrowserFinder
import javax.inject.Inject

/**
 * Builds the domain object [DeviceBrowsers] using the infrastructure [BrowserFinder]
 */
class GetDeviceBrowsersImpl @Inject constructor(private val finder: BrowserFinder) : GetDeviceBrowsers {
    override operator fun invoke(): DeviceBrowsers = DeviceBrowsers(
        finder.forcedTargetPackageName,
        finder.getBrowsersList().map { BrowserData(it.activityInfo.packageName, it) }
    )
}
