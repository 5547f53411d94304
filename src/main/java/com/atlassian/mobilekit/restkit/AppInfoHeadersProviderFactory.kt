/*
 * Builds an AppInfoHeadersProvider from one of two sources: app string resources, or the package
 * name and version from the package manager.
 */
package com.atlassian.mobilekit.restkit

import android.content.Context
import android.os.DeadObjectException
import com.atlassian.mobilekit.androidextensions.PackageManagerCompat
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class AppInfoHeadersProviderFactory {
    companion object {
        /**
         * Any resource that is missing is left null. A platform resource that is missing or not
         * recognised falls back to android.
         */
        fun createFromResources(context: Context): AppInfoHeadersProvider =
            AppInfoHeadersProvider(
                appName = obtainAppName(context),
                appVersion = obtainAppVersion(context),
                platform = obtainAppPlatform(context) ?: AppInfoHeadersProvider.androidPlatform
            )

        fun createFromPackageInfo(context: Context): AppInfoHeadersProvider =
            AppInfoHeadersProvider(
                appName = context.packageName,
                appVersion = try {
                    // The app's own package is queried with flags 0. A null versionName becomes
                    // "unknown".
                    PackageManagerCompat.getPackageInfo(
                        context,
                        context.packageName,
                        0
                    ).versionName ?: "unknown"
                } catch (e: DeadObjectException) {
                    // Only DeadObjectException is caught and logged. The version then falls back
                    // to "unknown", so the provider is still built.
                    Sawyer.safe.wtf("AppInfoHeadersProvider", e, "Failed to retrieve app version.")
                    "unknown"
                },
                platform = AppInfoHeadersProvider.androidPlatform
            )
    }
}
