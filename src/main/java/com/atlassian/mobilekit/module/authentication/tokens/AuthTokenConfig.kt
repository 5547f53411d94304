/*
 * Holds the product ids, OAuth redirect and scope settings, plus one domain entry per environment,
 * and turns them into the URLs for signup, outside sign-in providers, email reverification and
 * managing browser sessions. A caller first picks an entry with findDomainEntry, by environment or
 * by host, and then passes it to a URI builder, which appends the first product id to a URL taken
 * from that entry. AuthTokenConfigValidator reads the same fields.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import android.net.Uri
import com.atlassian.mobilekit.module.authentication.openid.LoginDisplay
import com.atlassian.mobilekit.module.authentication.openid.generateBase64EncodedString

/**
 * Configuration needed for authentication (i.e. OAuth, ID)
 *
 * @param productIds list of product ids
 *
 * @param oauthRedirectUrl OAuth redirect url.
 *
 * @param oauthInstantAppRedirectUrl (optional) market Uri of the form market://details?id=<PackageName>&launch=true
 *
 * @param oauthScopes Access scopes
 *
 * @param prodDomainConfig production configuration for tokens
 *
 * @param stageDomainConfig (optional) staging configuration for tokens
 *
 * @param devDomainConfig (optional) dev configuration for tokens
 *
 * @param emailValidationStrategy (Optional) validate email by adding a custom logic. null by default.
 *
 */
class AuthTokenConfig private constructor(
    val productIds: Set<String>,
    val oauthRedirectUrl: String,
    val oauthScopes: Set<String>,
    val oauthInstantAppRedirectUrl: String? = null,
    val emailValidationStrategy: AuthEmailValidationStrategy? = null
) {
    /**
     * Every public constructor assigns this after delegating to the private constructor, which
     * never sets it.
     */
    lateinit var tokenDomains: Set<AuthTokenDomainConfig>

    constructor(
        productIds: Set<String>,
        oauthRedirectUrl: String,
        oauthScopes: Set<String>,
        oauthInstantAppRedirectUrl: String? = null,
        prodDomainConfig: AuthProductionTokenDomainConfig,
        stageDomainConfig: AuthStagingTokenDomainConfig? = null,
        devDomainConfig: AuthDevTokenDomainConfig? = null,
        emailValidationStrategy: AuthEmailValidationStrategy? = null
    ) : this(productIds, oauthRedirectUrl, oauthScopes, oauthInstantAppRedirectUrl, emailValidationStrategy) {
        // buildSet keeps insertion order, so production comes first and wins in findDomainEntry
        // when another entry shares its environment or host; null staging or dev configs are
        // skipped.
        tokenDomains = buildSet {
            add(prodDomainConfig)
            stageDomainConfig?.let(::add)
            devDomainConfig?.let(::add)
        }
    }

    constructor(
        productIds: Set<String>,
        oauthRedirectUrl: String,
        oauthScopes: Set<String>,
        oauthInstantAppRedirectUrl: String? = null,
        tokenDomains: Set<AuthTokenDomainConfig>
    ) : this(productIds, oauthRedirectUrl, oauthScopes, oauthInstantAppRedirectUrl, null) {
        // The caller's set is stored as given, so lookup order follows its iteration order; this
        // form always leaves emailValidationStrategy null.
        this.tokenDomains = tokenDomains
    }

    internal fun findDomainEntry(env: AuthEnvironment): AuthTokenDomainConfig? {
        return tokenDomains.find { it.authEnvironment == env }
    }

    internal fun findDomainEntry(host: String?): AuthTokenDomainConfig? {
        // A null host yields null; only the argument is lowercased, so a stored idHost with
        // capital letters never matches.
        return host?.let { tokenDomains.find { domain -> domain.idHost == it.lowercase() } }
    }

    internal fun signupBaseUri(domainConfig: AuthTokenDomainConfig, email: String? = null, displayName: String? = null): Uri {
        // productIds.first() follows the set's iteration order and throws on an empty set; the id
        // is joined straight onto the URL. Null or empty email and displayName are left out, not
        // sent as empty parameters.
        return with(Uri.parse(domainConfig.signupUrl + productIds.first()).buildUpon()) {
            if (!email.isNullOrEmpty()) {
                appendQueryParameter("email", email)
            }
            if (!displayName.isNullOrEmpty()) {
                appendQueryParameter("displayName", displayName)
            }
            build()
        }
    }

    internal fun microsoftBaseUri(domainConfig: AuthTokenDomainConfig): Uri = Uri.parse(domainConfig.microsoftUrl + productIds.first())

    internal fun googleBaseUri(domainConfig: AuthTokenDomainConfig): Uri = Uri.parse(domainConfig.googleUrl + productIds.first())

    internal fun appleBaseUri(domainConfig: AuthTokenDomainConfig): Uri = Uri.parse(domainConfig.appleUrl + productIds.first())

    internal fun slackBaseUri(domainConfig: AuthTokenDomainConfig): Uri = Uri.parse(domainConfig.slackUrl + productIds.first())

    internal fun reverifyEmailBaseUri(domainConfig: AuthTokenDomainConfig, aaId: String): Uri =
        Uri.parse(domainConfig.reverifyEmailUrl + productIds.first() + "&id=$aaId")

    internal fun removeAccountBaseUri(domainConfig: AuthTokenDomainConfig): Uri =
        Uri.parse(
            domainConfig.removeAccountUrl +
                LoginDisplay(MANAGE_BROWSER_SESSION_DISPLAY_PARAM, productIds.first()).generateBase64EncodedString()
        )

    companion object {
        const val MANAGE_BROWSER_SESSION_DISPLAY_PARAM = "manage_sessions"
    }
}
