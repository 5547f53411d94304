package com.atlassian.mobilekit.module.authentication.openid

import android.content.pm.ResolveInfo
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Information about a browser app.
 *
 * @param packageName The package name of the browser app
 *   (e.g. "com.android.chrome", "org.mozilla.firefox")
 * @param resolveInfo The resolved activity information of the browser app.
 */
@Parcelize
data class BrowserData(
    val packageName: String,
    val resolveInfo: ResolveInfo
) : Parcelable
