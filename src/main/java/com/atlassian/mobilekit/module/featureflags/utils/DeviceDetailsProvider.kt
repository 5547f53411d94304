/*
 * Builds DeviceDetails from the app's package info, the default locale, the screen configuration
 * and the Build constants. from throws NameNotFoundException if the package manager cannot find
 * the app's own package.
 */
package com.atlassian.mobilekit.module.featureflags.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import java.util.Locale

/**
 * Creates [DeviceDetails].
 */
internal class DeviceDetailsProvider {

    companion object {
        private const val SW600DP = 600
        private const val TABLET = "tablet"
        private const val PHONE = "phone"

        @Throws(PackageManager.NameNotFoundException::class)
        fun from(context: Context): DeviceDetails {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

            val appId = context.packageName
            val appVersion = packageInfo.versionName
            // The long version code is narrowed to Int, so a value above Int.MAX_VALUE keeps only
            // its low 32 bits.
            val appVersionCode = PackageInfoCompat.getLongVersionCode(packageInfo).toInt()
            // displayLanguage is the language's readable name in the default locale, such as
            // English, not a code such as en.
            val language = Locale.getDefault().displayLanguage
            val deviceType = if (isTablet(context)) TABLET else PHONE
            val deviceInfo = "${Build.MANUFACTURER} ${Build.BRAND} ${Build.MODEL}"
            val country = Locale.getDefault().country
            val osVersion = Build.VERSION.SDK_INT

            return DeviceDetails(
                appId = appId,
                appVersion = appVersion,
                appVersionCode = appVersionCode,
                language = language,
                deviceType = deviceType,
                deviceInfo = deviceInfo,
                country = country,
                osVersion = osVersion
            )
        }

        /**
         * The tablet threshold is a smallest width of 600 dp or more, so a 600 dp screen is a
         * tablet and a 599 dp screen is a phone.
         */
        private fun isTablet(context: Context) = context.resources.configuration.smallestScreenWidthDp >= SW600DP
    }
}
