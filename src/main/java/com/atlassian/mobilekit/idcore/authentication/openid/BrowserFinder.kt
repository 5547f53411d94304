/*
 * Finds installed activities that can act as general web browsers. forcedTargetPackageName
 * resolves the default handler for a sample https view intent. getBrowsersList queries every
 * handler of that intent. Both pass their candidates through isBrowser, which rejects setup wizard
 * packages and non-exported activities. It also requires the filter to have the VIEW action, the
 * BROWSABLE or APP_BROWSER category, schemes but no authorities, and both http and https among its
 * schemes.
 */
package com.atlassian.mobilekit.idcore.authentication.openid

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.TransactionTooLargeException
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class BrowserFinder(val application: Context) {

    /**
     * Returns null when there is no package manager, nothing resolves, or the resolved entry fails
     * isBrowser. GET_RESOLVED_FILTER fills info.filter, which isBrowser needs; without it every
     * entry is rejected.
     */
    val forcedTargetPackageName: String?
        get() = if (application.packageManager == null) {
            null
        } else {
            val browser = application.packageManager.resolveActivity(BROWSER_INTENT, PackageManager.MATCH_DEFAULT_ONLY or PackageManager.GET_RESOLVED_FILTER)
            if (browser != null && isBrowser(browser)) browser.activityInfo?.packageName else null
        }

    fun getBrowsersList(): ArrayList<ResolveInfo> {
        val resolvedInfoList = ArrayList<ResolveInfo>()
        try {
            val packageManager = application.packageManager ?: return ArrayList()

            // MATCH_ALL also returns handlers that are not marked as default, so apps other than
            // the default browser are listed.
            for (info in packageManager.queryIntentActivities(BROWSER_INTENT, PackageManager.MATCH_ALL or PackageManager.GET_RESOLVED_FILTER)) {
                if (isBrowser(info)) {
                    resolvedInfoList.add(info)
                }
            }
        } catch (e: TransactionTooLargeException) {
            // On this failure the method logs and returns whatever was collected before it, so
            // callers can get an empty list.
            Sawyer.safe.wtf(TAG, e, "Retrieving browsers list failed")
        }

        return resolvedInfoList
    }

    /**
     * Entries without activityInfo skip the package and export checks and are judged only on their
     * intent filter.
     */
    private fun isBrowser(info: ResolveInfo): Boolean {
        info.activityInfo?.let {

            it.packageName?.let { pkgName ->
                if (pkgName.contains(SETUP_WIZARD_PACKAGE)) {
                    return false
                }
            }

            // A non-exported activity cannot be started by another app, so it cannot serve as a
            // browser.
            if (!it.exported) {
                return false
            }
        }

        info.filter ?: return false

        if (!info.filter.hasAction(Intent.ACTION_VIEW)
                || !(info.filter.hasCategory(Intent.CATEGORY_BROWSABLE) || info.filter.hasCategory(Intent.CATEGORY_APP_BROWSER))
                || info.filter.schemesIterator() == null
                || info.filter.authoritiesIterator() != null) {
            return false
        }

        val schemesIt = info.filter.schemesIterator()
        var foundHttp = false
        var foundHttps = false
        // Returns as soon as both schemes are seen. For example, [http, https] returns true on the
        // second item, while [https] alone ends the loop and returns false.
        while (schemesIt.hasNext()) {
            val scheme = schemesIt.next()
            foundHttp = foundHttp or (HTTP_SCHEME == scheme)
            foundHttps = foundHttps or (HTTPS_SCHEME == scheme)
            if (foundHttp && foundHttps) {
                return true
            }
        }

        return false
    }

    companion object {
        /**
         * The URL only serves to build a typical https link for resolution; its host does not
         * matter.
         */
        val BROWSER_INTENT = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com")).addCategory(Intent.CATEGORY_BROWSABLE)

        private const val TAG = "BrowserFinder"
        private const val HTTP_SCHEME = "http"
        private const val HTTPS_SCHEME = "https"
        private const val SETUP_WIZARD_PACKAGE = "setupwizard"
    }
}
