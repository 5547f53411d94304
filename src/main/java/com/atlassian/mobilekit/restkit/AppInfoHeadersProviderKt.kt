/*
 * Reads each header value from a string resource found by name in the context's package. Each
 * function returns null when the context is null or the resource is absent.
 */
@file:JvmName("AppInfoHeadersProviderKt")

package com.atlassian.mobilekit.restkit

import android.content.Context

internal fun obtainAppVersion(context: Context?): String? = context
    ?.run {
        // getIdentifier returns 0 when no string resource with that name exists in the package.
        // That 0 is what the check below tests.
        val id = resources.getIdentifier(
            AppInfoHeadersProvider.appVersionHeaderValueResId,
            "string",
            packageName
        )
        if (id != 0) {
            getString(id)
        } else {
            null
        }
    }

internal fun obtainAppName(context: Context?): String? = context
    ?.run {
        val id = resources.getIdentifier(
            AppInfoHeadersProvider.appNameHeaderValueResId,
            "string",
            packageName
        )
        if (id != 0) {
            getString(id)
        } else {
            null
        }
    }

internal fun obtainAppPlatform(context: Context?) = context
    ?.run {
        val id = resources.getIdentifier(
            AppInfoHeadersProvider.appPlatformHeaderValueResId,
            "string",
            packageName
        )
        if (id != 0) {
            // The raw string goes through appInfoPlatformFromString, so an unknown value yields
            // null just as a missing resource does.
            AppInfoHeadersProvider.appInfoPlatformFromString(getString(id))
        } else {
            null
        }
    }
