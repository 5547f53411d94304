/*
 * Describes one environment's identity and OAuth hosts and derives full https URLs from them each
 * time a property is read. Subclasses supply oauthClientId, and AuthTokenConfig appends a product
 * id to the derived URLs.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import android.net.Uri

abstract class AuthTokenDomainConfig(
    val idHost: String,
    val signupSuffix: String,
    val oauthHost: String,
    val oauthAudience: String,
    val loginWithMicrosoftSuffix: String,
    val loginWithGoogleSuffix: String,
    val loginWithAppleSuffix: String,
    val loginWithSlackSuffix: String,
    val verifyEmailSuffix: String,
    val authEnvironment: AuthEnvironment,
    val removeAccountSuffix: String
) {
    val oauthAuthorizationEndpoint: String
        get() = Uri.Builder()
            .scheme("https")
            .encodedAuthority("$oauthHost/authorize/")
            .build()
            .toString()

    val oauthRestEndpoint: String
        get() = Uri.Builder()
            .scheme("https")
            .encodedAuthority(oauthHost)
            .build()
            .toString()

    abstract val oauthClientId: String

    internal val signupUrl: String
        get() = Uri.parse("https://$idHost$signupSuffix").toString()

    internal val microsoftUrl: String
        get() = Uri.parse("https://$idHost$loginWithMicrosoftSuffix").toString()

    internal val googleUrl: String
        get() = Uri.parse("https://$idHost$loginWithGoogleSuffix").toString()

    internal val appleUrl: String
        get() = Uri.parse("https://$idHost$loginWithAppleSuffix").toString()

    internal val slackUrl: String
        get() = Uri.parse("https://$idHost$loginWithSlackSuffix").toString()

    internal val reverifyEmailUrl: String
        get() = Uri.parse("https://$idHost$verifyEmailSuffix").toString()

    internal val removeAccountUrl: String
        get() = Uri.parse("https://$idHost$removeAccountSuffix").toString()
}
