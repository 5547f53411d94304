package com.atlassian.mobilekit.module.authentication.openid

/**
 * Represents the informational state where the app trust prompt UI is about to be shown.
 */
object OAuthAppTrustStarted : OAuthStep()
