/*
 * Finds installed browser apps by asking the package manager which activities handle a view intent
 * for an https address. getForcedTargetPackageName takes the single default match and returns its
 * package only if isBrowser accepts it. getBrowsersList keeps every match that isBrowser accepts.
 * isBrowser rejects setup-wizard packages, unexported activities, and filters that lack the view
 * action, lack both the browsable and app-browser categories, have no schemes, or name
 * authorities. It accepts only filters that list both http and https.
 */
package com.atlassian.mobilekit.module.authentication.openid

import android.app.Application
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.Intent.CATEGORY_APP_BROWSER
import android.content.Intent.CATEGORY_BROWSABLE
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.TransactionTooLargeException
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

internal class BrowserFinder(val application: Application) {

    fun getForcedTargetPackageName(): String? {
        if (application.packageManager == null) {
            return null
        }

        // GET_RESOLVED_FILTER is requested so that resolveInfo.filter is filled in, because
        // isBrowser returns false when the filter is null.
        val resolveInfo = application.packageManager.resolveActivity(
            BROWSER_INTENT,
            PackageManager.MATCH_DEFAULT_ONLY or PackageManager.GET_RESOLVED_FILTER,
        )

        return if (resolveInfo != null && resolveInfo.isBrowser()) {
            resolveInfo.activityInfo?.packageName
        } else null
    }

    /**
     * Returns an empty list when the package manager is null; if the query throws
     * TransactionTooLargeException, the exception is logged and the browsers gathered so far are
     * returned.
     */
    fun getBrowsersList(): ArrayList<ResolveInfo> {
        val appList = ArrayList<ResolveInfo>()
        try {
            if (application.packageManager != null) {
                val queriedList = application.packageManager.queryIntentActivities(
                    BROWSER_INTENT,
                    // Do not change PackageManager constants unless you know what you're doing.
                    PackageManager.MATCH_ALL or PackageManager.GET_RESOLVED_FILTER,
                )
                for (resolveInfo in queriedList) {
                    if (resolveInfo.isBrowser()) {
                        appList.add(resolveInfo)
                    }
                }
            }
        } catch (e: TransactionTooLargeException) {
            Sawyer.safe.wtf(TAG, e, "Retrieving browsers list failed")
        }
        return appList
    }

    private fun ResolveInfo.isBrowser(): Boolean {
        activityInfo?.apply {
            if (packageName?.contains(SETUP_WIZARD_PACKAGE) == true || exported.not()) {
                return false
            }
        }

        val filter = filter ?: return false

        // A filter that names authorities handles only specific hosts rather than any web link, so
        // it does not count as a browser.
        if (!filter.hasAction(ACTION_VIEW) || !filter.hasCategory(CATEGORY_BROWSABLE) && !filter.hasCategory(CATEGORY_APP_BROWSER) || filter.schemesIterator() == null || filter.authoritiesIterator() != null) {
            return false
        }

        var hasHttpScheme = false
        var hasHttpsScheme = false

        with(filter.schemesIterator()) {
            while (hasNext()) {
                when (next()) {
                    HTTP_SCHEME -> hasHttpScheme = true
                    HTTPS_SCHEME -> hasHttpsScheme = true
                }

                // Returns as soon as both schemes have been seen; a filter with only one of them,
                // such as https alone, falls through to false.
                if (hasHttpScheme && hasHttpsScheme) return true
            }
        }

        return false
    }

    companion object {
        private const val TAG = "BrowserFinder"

        val BROWSER_INTENT = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com"))

        private const val HTTP_SCHEME = "http"
        private const val HTTPS_SCHEME = "https"
        private const val SETUP_WIZARD_PACKAGE = "setupwizard"
    }
}
