/*
 * Builds a JSON string that describes the device and the app for OAuth metadata, taking build
 * info, the package's version name and the tracking device id.
 */
package com.atlassian.mobilekit.module.authentication.provider

import android.content.Context
import com.atlassian.mobilekit.androidextensions.PackageManagerCompat
import com.atlassian.mobilekit.idcore.BuildInfo
import com.atlassian.mobilekit.idcore.DefaultBuildInfo
import com.google.gson.Gson
import javax.inject.Inject

open class OAuthMetaDataProvider @Inject constructor(
    private val context: Context,
    private val atlassianTrackingIdentifiers: AtlassianTrackingIdentifiers,
    private val buildInfo: BuildInfo = DefaultBuildInfo(),
) {

    companion object {
        const val DEVICE_MODEL = "deviceModel"
        const val APP_VERSION = "appVersion"
        const val DEVICE_ID = "deviceId"
        const val DEVICE_OS_VERSION = "deviceOSVersion"
        const val DEVICE_MANUFACTURER = "deviceManufacturer"
    }

    /**
     * A LinkedHashMap keeps keys in insertion order: model, app version, OS version, manufacturer,
     * then device id. Gson by default drops map entries with null values, so a null value from
     * buildInfo leaves its key out.
     */
    internal fun getOAuthMetaData(): String {
        val gson = Gson()
        val deviceModel = buildInfo.deviceModel
        val appVersion = getAppVersion(context)
        val deviceId = atlassianTrackingIdentifiers.deviceId ?: ""
        val deviceOSVersion = buildInfo.versionRelease
        val deviceManufacturer = buildInfo.deviceManufacturer

        val deviceInfo: MutableMap<String, String?> = LinkedHashMap()
        deviceInfo[DEVICE_MODEL] = deviceModel
        deviceInfo[APP_VERSION] = appVersion
        deviceInfo[DEVICE_OS_VERSION] = deviceOSVersion
        deviceInfo[DEVICE_MANUFACTURER] = deviceManufacturer
        // The device id is only included when it is known
        if (deviceId.isNotEmpty()) deviceInfo[DEVICE_ID] = deviceId

        return gson.toJson(deviceInfo)
    }

    private fun getAppVersion(context: Context): String {
        val packageName: String = context.packageName
        // Flag 0 asks for no extra package details, and a null versionName becomes an empty
        // string, so appVersion is never null.
        return PackageManagerCompat.getPackageInfo(context, packageName, 0).versionName ?: ""
    }
}
