/*
 * Checks an AuthTokenConfig for empty, blank or malformed values and fails with one message that
 * lists every problem found. validate runs the top-level checks and then the per-entry checks, and
 * all of them write into one shared StringBuilder; each helper appends its own message and returns
 * true when it found an error. Only after everything has run does check throw an
 * IllegalStateException carrying the whole text, so the caller sees all problems at once.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.net.URI
import java.net.URISyntaxException

internal class AuthTokenConfigValidator(private val authTokenConfig: AuthTokenConfig) {
    fun validate() {
        val err = StringBuilder()
        checkCollectionProperty("productIds", authTokenConfig.productIds, err)
        checkCollectionProperty("oauthScopes", authTokenConfig.oauthScopes, err)
        checkUrlProperty("oauthRedirectUrl", authTokenConfig.oauthRedirectUrl, err)
        // The instant-app URL is optional: null or empty skips its checks entirely.
        authTokenConfig.oauthInstantAppRedirectUrl?.takeIf { it.isNotEmpty() }?.run {
            checkOAuthInstantAppRedirectUrl(this, err)
        }
        checkAllDomains(authTokenConfig.tokenDomains, err)

        check(err.isEmpty()) { err.toString() }
    }

    private fun checkOAuthInstantAppRedirectUrl(oauthInstantAppRedirectUrl: String, err: StringBuilder) {
        // checkUrlProperty returns true when it reported an error, so the market-format check
        // below runs only when the value was non-blank and parsed as a URI.
        val hasValidUrl = checkUrlProperty("oauthInstantAppRedirectUrl", oauthInstantAppRedirectUrl, err)
        if (!hasValidUrl) {
            if (!oauthInstantAppRedirectUrl.startsWith("market://details?id=") || !oauthInstantAppRedirectUrl.endsWith("&launch=true")) {
                err.append("oauthInstantAppRedirectUrl must be of format market://details?id=<PackageName>&launch=true").appendLine()
            }
        }
    }

    private fun checkAllDomains(domains: Set<AuthTokenDomainConfig>, err: StringBuilder) {
        // checkCollectionProperty returns true for an empty set, so the per-entry checks run only
        // when at least one domain exists.
        val hasValidDomains = checkCollectionProperty("domains", domains, err)
        if (!hasValidDomains) {
            domains.forEachIndexed { index, domain ->
                val errorPosition = err.length
                val domainDetailHasErrors =
                    checkIdHost(domain.idHost, err) or
                        checkPathSuffix(domain.signupSuffix, "signupSuffix", err) or
                        checkPathSuffix(domain.loginWithMicrosoftSuffix, "loginWithMicrosoftSuffix", err) or
                        checkPathSuffix(domain.loginWithGoogleSuffix, "loginWithGoogleSuffix", err) or
                        checkPathSuffix(domain.loginWithAppleSuffix, "loginWithAppleSuffix", err) or
                        checkPathSuffix(domain.loginWithSlackSuffix, "loginWithSlackSuffix", err) or
                        checkPathSuffix(domain.verifyEmailSuffix, "reverifyEmailSuffix", err) or
                        checkPathSuffix(domain.removeAccountSuffix, "removeAccountSuffix", err) or
                        checkProperty("oauthHost", domain.oauthHost, err) or
                        checkUrlProperty("oauthRestEndPoint", domain.oauthRestEndpoint, err) or
                        checkProperty("oauthAudience", domain.oauthAudience, err) or
                        checkProperty("oauthClientId", domain.oauthClientId, err)

                if (domainDetailHasErrors) {
                    // The header lands at errorPosition, ahead of this entry's messages; an entry
                    // with no errors adds nothing.
                    err.insert(errorPosition, "\n===== Error in DomainEntry [$index] with environment ${domain.authEnvironment}\n")
                        .appendLine()
                }
            }
        }
    }

    private fun checkIdHost(idHost: String, err: StringBuilder): Boolean {
        val hasIdHostError = checkProperty("idHost", idHost, err)
        if (!hasIdHostError) {
            try {
                // idHost is a bare host, so a scheme is prefixed to let URI parse it; for example,
                // "a b" passes checkProperty but fails here on the space.
                URI("https://$idHost")
            } catch (e: URISyntaxException) {
                err.append("idHost should be a valid URI.").appendLine()
                Sawyer.unsafe.d(TAG, "Exception while retrieving idHost", e)
                return true
            }
        }
        return hasIdHostError
    }

    private fun checkPathSuffix(pathSuffix: String, suffixName: String, err: StringBuilder): Boolean {
        val hasSuffixPathError = checkProperty(suffixName, pathSuffix, err)
        if (!hasSuffixPathError) {
            // Suffixes are concatenated directly after idHost in AuthTokenDomainConfig, so without
            // a leading slash they would run into the host name.
            if (!pathSuffix.startsWith("/")) {
                err.append("$suffixName should start with /").appendLine()
                return true
            }
        }
        return hasSuffixPathError
    }

    private fun <E> checkCollectionProperty(name: String, value: Collection<E>, err: StringBuilder): Boolean {
        return if (value.isEmpty()) {
            err.append("$name should not be empty.").appendLine()
            true
        } else {
            false
        }
    }

    private fun checkUrlProperty(name: String, value: String, err: StringBuilder): Boolean {
        val hasUrlError = checkProperty(name, value, err)
        if (!hasUrlError) {
            try {
                URI(value)
            } catch (e: URISyntaxException) {
                err.append("$name should be a valid URI.").appendLine()
                Sawyer.unsafe.d(TAG, "Exception while retrieving url", e)
                return true
            }
        }
        return hasUrlError
    }

    /**
     * Empty strings and strings of only whitespace are rejected with different messages; a value
     * with inner spaces passes this check.
     */
    private fun checkProperty(name: String, value: String, err: StringBuilder): Boolean {
        return if (value.isEmpty()) {
            err.append("$name should not be empty.").appendLine()
            true
        } else if (value.isBlank()) {
            err.append("$name should not have whitespace.").appendLine()
            true
        } else {
            false
        }
    }

    companion object {
        private const val TAG = "AuthTokenConfigValidator"
    }
}
