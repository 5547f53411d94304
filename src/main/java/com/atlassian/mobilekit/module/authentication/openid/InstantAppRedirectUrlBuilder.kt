package com.atlassian.mobilekit.module.authentication.openid

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig
import java.util.Locale

class InstantAppRedirectUrlBuilder(
    val config: AuthTokenConfig,
    val context: Context
) {

    private val marketIntent: Intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("market://details?id=${context.packageName}")
    )

    /**
     * Builds the redirect url given  the configuration in place.
     * If the client app is published on multiple app stores and
     * it supports deep links through app links, then it uses
     * https scheme, if not it fallback on the market scheme
     */
    fun build(): String {
        return if (hasMultipleAppStores() && hasBrowsersWithAppLinksSupport())
            String.format(Locale.US, HTTPS_REDIRECT_URI_TEMPLATE, context.packageName)
        else
            config.oauthInstantAppRedirectUrl?.takeIf { it.isNotEmpty() }
                ?: String.format(Locale.US, MARKET_REDIRECT_URI_TEMPLATE, context.packageName)
    }

    /**
     * Counting a set of package names makes several activities from one store count once.
     */
    private fun hasMultipleAppStores(): Boolean = getPackages(marketIntent).size > 1

    private fun hasBrowsersWithAppLinksSupport(): Boolean =
        getPackages(BROWSER_INTENT).let { packages ->
            packages.contains(PKG_CHROME_BROWSER) || packages.contains(PKG_SAMSUNG_BROWSER)
        }

    /**
     * A null package manager gives an empty set, so both checks return false.
     */
    private fun getPackages(intent: Intent) = context.packageManager?.run {
        queryIntentActivities(intent, PackageManager.MATCH_ALL)
    }.orEmpty().map { it.activityInfo.packageName }.toSet()

    companion object {
        private const val MARKET_REDIRECT_URI_TEMPLATE = "market://details?id=%s&launch=true"
        private const val HTTPS_REDIRECT_URI_TEMPLATE = "https://play.google.com/store/apps/details?id=%s&launch=true"
        private val BROWSER_INTENT: Intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com"))
        private const val PKG_CHROME_BROWSER = "com.android.chrome"
        private const val PKG_SAMSUNG_BROWSER = "com.sec.android.app.sbrowser"
    }
}
