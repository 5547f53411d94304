/*
 * Supplies the app-identifying headers: name and version when set, and a platform value that is
 * always sent. Callers provide the values directly or through the factory, which reads them from
 * resources or package info. The companion object holds the header keys, the resource names that
 * the lookup functions search for, and the mapping of accepted platform strings.
 */
package com.atlassian.mobilekit.restkit

class AppInfoHeadersProvider(
    val appName: String? = null,
    val appVersion: String? = null,
    @AppInfoPlatform private val platform: String = androidPlatform
) : HeadersProvider {

    @Suppress("PrivatePropertyName")
    companion object {

        /**
         * Public because it is the constructor default and the fallback used by the factory.
         */
        const val androidPlatform = "android"
        private const val webPlatform = "web"
        private const val iosPlatform = "ios"

        private const val appNameHeaderKey = "x-app-name"
        private const val appVersionHeaderKey = "x-app-version"
        private const val platformHeaderKey = "x-app-platform"

        /**
         * Names of string resources in the app package, looked up by the obtain functions; a
         * missing resource gives null.
         */
        const val appNameHeaderValueResId = "mobilekit_restkit_app_name_header_value"
        const val appVersionHeaderValueResId = "mobilekit_restkit_app_version_header_value"
        const val appPlatformHeaderValueResId = "mobilekit_restkit_app_platform_header_value"

        /**
         * Matches exactly and is case-sensitive, so "android" maps to itself but "Android" or "tv"
         * gives null.
         */
        internal fun appInfoPlatformFromString(platform: String): String? = when (platform) {
            androidPlatform -> androidPlatform
            iosPlatform -> iosPlatform
            webPlatform -> webPlatform
            else -> null
        }

        @Target(
            AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY
        )
        /**
         * With SOURCE retention the annotation is gone at runtime, so nothing checks the platform
         * string given to the constructor.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class AppInfoPlatform
    }

    /**
     * Builds a new map on each call. For appName "app" and a null appVersion, it returns two
     * entries: x-app-name=app and x-app-platform=android.
     */
    override fun getHeaders(): Map<String, String> = mutableMapOf<String, String>().apply {
        if (appName != null) put(appNameHeaderKey, appName)
        if (appVersion != null) put(appVersionHeaderKey, appVersion)
        put(platformHeaderKey, platform)
    }
}
