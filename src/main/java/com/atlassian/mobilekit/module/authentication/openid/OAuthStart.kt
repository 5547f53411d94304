package com.atlassian.mobilekit.module.authentication.openid

import android.net.Uri

/** Step that starts the OAuth flow at [startUri]. */
data class OAuthStart(val startUri: Uri, val codeVerifier: String, val deviceBrowsers: DeviceBrowsers) : OAuthStep()
