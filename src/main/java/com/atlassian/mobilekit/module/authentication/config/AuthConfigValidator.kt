/*
 * Checks an AuthConfig before use and either returns it unchanged or throws one
 * IllegalStateException that lists every problem found. validate runs the top-level field checks
 * and then checkAllDomains, and all of them write into one shared StringBuilder, so an early
 * failure does not hide later ones. The per-domain checks also return whether they appended
 * anything, and checkAllDomains uses those flags to insert a numbered header above that entry's
 * messages. The companion holds the delimiter and whitespace helpers that most checks share, and
 * the build mode affects only the HTTP rule for external domains.
 */
package com.atlassian.mobilekit.module.authentication.config

import com.atlassian.mobilekit.module.authentication.BuildMode
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import java.net.URI
import java.net.URISyntaxException
import java.util.regex.Pattern

internal class AuthConfigValidator(private val authConfig: AuthConfig) {

    /**
     * Messages are collected instead of failing fast, so the thrown text lists problems in the
     * order the checks run. On success the same instance given to the constructor is returned.
     */
    fun validate(buildMode: BuildMode): AuthConfig {
        val err = StringBuilder()

        if (authConfig.productName.isEmpty()) {
            err.append("productName should not be empty." + "\n")
        }

        // null means the field is unset and is accepted. Only a present but empty value is
        // rejected, and the same rule holds for provisioningSource and provisioningProductIds
        // below.
        if (authConfig.provisioningSoftwareName != null && authConfig.provisioningSoftwareName.isEmpty()) {
            err.append("provisioningSoftwareName should not be an empty String." + "\n")
        }
        if (authConfig.productIds.isEmpty()) {
            err.append("productIds list should not be empty." + "\n")
        }
        checkOAuthRedirectUrl(authConfig.oauthRedirectUrl, err)
        checkOAuthScopes(authConfig.oauthScopes, err)
        if (authConfig.provisioningSource != null && authConfig.provisioningSource.isEmpty()) {
            err.append("provisioningSource, if present, should not be empty.").append("\n")
        }
        if (authConfig.provisioningProductIds != null && authConfig.provisioningProductIds.isEmpty()) {
            err.append("provisioningProductIds, if present, should not be empty.").append("\n")
        }
        if (authConfig.clientId.isEmpty()) {
            err.append("ClientId should not be empty.").append("\n")
        }
        if (authConfig.clientVersion.isEmpty()) {
            err.append("ClientVersion should not be empty.").append("\n")
        }
        checkOAuthInstantAppRedirectUrl(authConfig.oauthInstantAppRedirectUrl, err)
        checkAllDomains(authConfig.domains, buildMode, err)

        // Any appended text, even a single message, fails validation. Nothing is thrown when err
        // stayed empty.
        if (err.isNotEmpty()) throw IllegalStateException(err.toString())

        return authConfig
    }

    /**
     * An empty URL returns early and gets exactly one message. Otherwise whitespace, delimiter and
     * URI syntax are checked independently, so "app:/cb x" gets both the whitespace message and
     * the URI message, since java.net.URI rejects a space.
     */
    private fun checkOAuthRedirectUrl(oauthRedirectUrl: String, err: StringBuilder) {
        if (oauthRedirectUrl.isEmpty()) {
            err.append("oauthRedirectUrl should not be empty.").append("\n")
            return
        }

        if (hasWhiteSpace(oauthRedirectUrl)) {
            err.append("oauthRedirectUrl should not have whitespace").append("\n")
        }

        if (oauthRedirectUrl.contains(DELIMITER)) {
            err.append("oauthRedirectUrl should not have delimiter").append(DELIMITER).append("\n")
        }

        try {
            URI(oauthRedirectUrl)
        } catch (ex: URISyntaxException) {
            err.append("oauthRedirectUrl should be a valid URI.").append("\n")
        }
    }

    /**
     * Extra scopes are allowed, but all four in MANDATORY_SCOPES must be present. For example,
     * {openid, profile, email} fails because it lacks offline_access.
     */
    private fun checkOAuthScopes(scopes: Set<String>, err: StringBuilder) {
        if (scopes.isEmpty()) {
            err.append("oauthScopes should not be empty.").append("\n")
            return
        }

        val MANDATORY_SCOPES = setOf("openid", "profile", "email", "offline_access")
        if (!scopes.containsAll(MANDATORY_SCOPES)) {
            err.append("oauthScopes missing some or all mandatory scopes.").append("\n")
        }
    }

    private fun checkOAuthInstantAppRedirectUrl(oauthInstantAppRedirectUrl: String?, err: StringBuilder) {
        if (oauthInstantAppRedirectUrl == null || oauthInstantAppRedirectUrl.isEmpty()) return

        if (hasWhiteSpace(oauthInstantAppRedirectUrl)) {
            err.append("oauthInstantAppRedirectUrl should not have whitespace").append("\n")
        }

        try {
            URI(oauthInstantAppRedirectUrl)
        } catch (ex: URISyntaxException) {
            err.append("oauthInstantAppRedirectUrl should be a valid URI.").append("\n")
        }

        if (!oauthInstantAppRedirectUrl.startsWith("market://details?id=") ||
            !oauthInstantAppRedirectUrl.endsWith("&launch=true")) {
            err.append("oauthInstantAppRedirectUrl must be of format market://details?id=<PackageName>&launch=true")
                .append("\n")
        }
    }

    /**
     * Validates each entry, then requires exactly one external entry. An empty list returns after
     * one message, so the external-count rule is never reported for it.
     */
    private fun checkAllDomains(domains: List<DomainEntry>, buildMode: BuildMode, err: StringBuilder) {
        if (domains.isEmpty()) {
            err.append("domains list should not be empty.").append("\n")
            return
        }
        val externalDomainEntries = mutableListOf<DomainEntry>()
        // 1-based position, used only in the per-entry header.
        var index = 1

        domains.forEach { domain ->
            if (domain.external) {
                externalDomainEntries.add(domain)
            }

            // position where the header for this entry's errors is inserted
            val errorStart = err.length

            // Boolean.or does not short-circuit, so every check in this chain runs and appends its
            // messages even after an earlier one has failed.
            val errHasError = checkName(domain.name, err) or
                    checkDomainSuffix(domain.domainSuffix, err) or
                    checkFixedSubdomain(domain.subdomain, err) or
                    checkLoginSuffix(domain.loginSuffix, err) or
                    checkLoginWithMicrosoftSuffix(domain.loginWithMicrosoftSuffix, err) or
                    checkRestSuffix(domain.restSuffix, err) or
                    checkApiPrivateHost(domain.apiPrivateHost, err) or
                    checkCustomCookies(domain.cookieNames, err) or
                    checkHttpUsage(domain, buildMode, err)
            // either cnas or cnas rest endpoint check needs to be made
            val cnasHostError = checkCNASHost(domain.cnasHost, err)
            val cnasSuffixError = checkCNASSuffix(domain.external, domain.cnasSuffix, err)
            // The rest endpoint is checked only when both host and suffix passed, so a bad CNAS
            // host or suffix hides any rest endpoint message for this entry.
            var cnasError = cnasHostError || cnasSuffixError
            if (!cnasError) {
                cnasError = checkCNASRestEndPoint(domain.cnasRestEndPoint, err)
            }
            val cnasAndPrivateLoginRequired =
                errHasError or
                        cnasError or
                        checkSignUpSuffix(domain.signUpSuffix, err) or
                        checkProvisioningDomain(domain.provisioningDomain, err)

            // Short-circuit || means checkOAuthRestEndPoint runs only when checkOAuthHost found
            // nothing. An empty oauthHost therefore hides any rest endpoint problem.
            val oauthFieldError = (checkOAuthHost(domain.oauthHost, err) ||
                    checkOAuthRestEndPoint(domain.oAuthRestEndPoint, err))

            // This combined flag only decides whether a header is needed, because each check has
            // already appended its own messages.
            val publicLoginRequired =
                cnasAndPrivateLoginRequired or checkOAuthAudience(domain.audience, err) or
                        checkOAuthClientId(domain.oauthClientId, err)

            // Inserting at errorStart puts the header above this entry's messages, and the
            // trailing newline separates them from the next entry. For example, entry 2 with an
            // empty name gets "===== Error in DomainEntry [2] ..." followed by "name should not be
            // empty.". An entry with no errors adds nothing.
            if (publicLoginRequired or oauthFieldError) {
                err.insert(
                    errorStart,
                    "\n===== Error in DomainEntry [$index] with domain " + domain.domainSuffix + "\n"
                )

                err.append("\n")
            }
            index++
        }

        // Counted over all entries, including ones that had errors. Zero external entries fails,
        // and so does more than one; for example, two external entries give "Found 2".
        if (externalDomainEntries.isEmpty()) {
            err.append("No external domains found\n")
        } else if (externalDomainEntries.size > 1) {
            val amountExternal = externalDomainEntries.size
            err.append("Only 1 external domain is allowed. Found ").append(amountExternal).append("\n")
        }
    }

    private fun checkName(name: String, err: StringBuilder): Boolean {
        if (name.isEmpty()) {
            err.append("name should not be empty.").append("\n")
            return true
        }
        return false
    }

    /**
     * Only PRODUCTION build mode rejects HTTP, and only for external domains. Internal domains,
     * and every domain in other modes, may use HTTP.
     */
    private fun checkHttpUsage(domain: DomainEntry, buildMode: BuildMode, err: StringBuilder): Boolean {
        if (BuildMode.PRODUCTION == buildMode) {
            if (domain.external && domain.useHttp) {
                err.append("For security reasons, no domains using HTTP are allowed in Release builds").append("\n")
                return true
            }
        }

        return false
    }

    /**
     * Accepts either a host suffix starting with . or a port starting with :. A lone "." or ":"
     * fails the length rule. For the port form, the rest must parse as an Int within 0..65535, so
     * ":8080" passes, ":70000" and ":-1" get the range message, and ":abc" gets the parse message.
     */
    private fun checkDomainSuffix(domainSuffix: String, err: StringBuilder): Boolean {
        var hasError = false
        if (domainSuffix.isEmpty()) {
            err.append("domain should not be empty.").append("\n")
            hasError = true
        } else {
            if (!domainSuffix.startsWith(".") && !domainSuffix.startsWith(":")) {
                err.append("domain should start with . or :").append("\n")
                hasError = true
            }
            if (hasWhiteSpace(domainSuffix)) {
                err.append("domain should not have whitespace.").append("\n")
                hasError = true
            }

            if (domainSuffix.contains(DELIMITER)) {
                err.append("domain should not have delimiter ").append(DELIMITER).append("\n")
                hasError = true
            }
            if (domainSuffix.length <= 1) {
                err.append("Invalid domain length.").append("\n")
                hasError = true
            } else if (domainSuffix.startsWith(":")) {
                try {
                    val port = domainSuffix.substring(1).toInt()
                    if (port < 0 || port > 65535) {
                        err.append("domain should have valid port number between 0-65535").append("\n")
                        hasError = true
                    }
                } catch (ex: NumberFormatException) {
                    err.append("domain should have valid port number").append("\n")
                    hasError = true
                }
            }
        }
        return hasError
    }

    /**
     * Empty and whitespace are reported separately. An empty string gets only the first message,
     * since it holds no whitespace.
     */
    private fun checkFixedSubdomain(fixedSubdomain: String, err: StringBuilder): Boolean {
        var hasError = false
        if (fixedSubdomain.isEmpty()) {
            err.append("fixedSubdomain, if present, should not be empty.").append("\n")
            hasError = true
        }
        if (hasWhiteSpace(fixedSubdomain)) {
            err.append("fixedSubdomain, if present, should not have whitespace.").append("\n")
            hasError = true
        }
        return hasError
    }

    private fun checkApiPrivateHost(apiPrivateHost: String, err: StringBuilder): Boolean {
        var hasError = false
        if (apiPrivateHost.isEmpty()) {
            err.append("API Private host should not be empty.").append("\n")
            hasError = true
        } else {
            if (hasWhiteSpace(apiPrivateHost)) {
                err.append("API Private host should not have whitespace").append("\n")
                hasError = true
            }
            if (apiPrivateHost.contains(DELIMITER)) {
                err.append("API Private host should not have delimiter").append(DELIMITER).append("\n")
                hasError = true
            }

            try {
                val uri = "https://$apiPrivateHost"
                URI(uri)
            } catch (ex: URISyntaxException) {
                err.append("API private host should be a valid URI.").append("\n")
                hasError = true
            }
        }
        return hasError
    }

    /**
     * Unlike the private host and the rest endpoints, this host gets no URI parse. Only emptiness,
     * whitespace and the delimiter are checked.
     */
    private fun checkCNASHost(cnasHost: String, err: StringBuilder): Boolean {
        var hasError = false
        if (cnasHost.isEmpty()) {
            err.append("API CNAS host should not be empty.").append("\n")
            hasError = true
        } else {
            if (hasWhiteSpace(cnasHost)) {
                err.append("API CNAS host should not have whitespace").append("\n")
                hasError = true
            }
            if (cnasHost.contains(DELIMITER)) {
                err.append("API CNAS host should not have delimiter").append(DELIMITER).append("\n")
                hasError = true
            }
        }
        return hasError
    }

    /**
     * Every rule depends on isExternal, so for internal entries any suffix passes, including an
     * empty one.
     */
    private fun checkCNASSuffix(isExternal: Boolean, cnasSuffix: String, err: StringBuilder): Boolean {
        var hasError = false
        if (isExternal && cnasSuffix.isEmpty()) {
            err.append("API CNAS suffix should not be empty.").append("\n")
            hasError = true
        }
        if (isExternal && hasWhiteSpace(cnasSuffix)) {
            err.append("API CNAS suffix should not have whitespace").append("\n")
            hasError = true
        }
        if (isExternal && cnasSuffix.contains(DELIMITER)) {
            err.append("API CNAS suffix should not have delimiter").append(DELIMITER).append("\n")
            hasError = true
        }
        return hasError
    }

    private fun checkCNASRestEndPoint(cnasRestEndPoint: String, err: StringBuilder): Boolean {
        var hasError = false
        if (cnasRestEndPoint.isEmpty()) {
            err.append("CNAS Rest End Point should not be empty.").append("\n")
            hasError = true
        } else {
            if (hasWhiteSpace(cnasRestEndPoint)) {
                err.append("CNAS Rest End Point should not have whitespace").append("\n")
                hasError = true
            }
            if (cnasRestEndPoint.contains(DELIMITER)) {
                err.append("CNAS Rest End Point should not have delimiter").append(DELIMITER).append("\n")
                hasError = true
            }

            try {
                val uri = "https://$cnasRestEndPoint"
                URI(uri)
            } catch (ex: URISyntaxException) {
                err.append("API CNAS host should be a valid URI.").append("\n")
                hasError = true
            }
        }
        return hasError
    }

    private fun checkOAuthHost(oauthHost: String, err: StringBuilder): Boolean {
        var hasError = false
        if (oauthHost.isEmpty()) {
            err.append("OAuth Host cannot be null or empty")
            hasError = true
        } else {
            if (hasWhiteSpace(oauthHost)) {
                err.append("OAuth Host should not have whitespace").append("\n")
                hasError = true
            }

            if (oauthHost.contains(DELIMITER)) {
                err.append("OAuth Host should not have delimiter ").append(DELIMITER).append("\n")
                hasError = true
            }
        }
        return hasError
    }

    /**
     * Parsed as given, with no scheme prepended, unlike the private host and the CNAS rest
     * endpoint.
     */
    private fun checkOAuthRestEndPoint(oauthRestEndPoint: String, err: StringBuilder): Boolean {
        var hasError = false
        if (oauthRestEndPoint.isEmpty()) {
            err.append("OAuth Rest End Point should not be empty.").append("\n")
            hasError = true
        } else {
            if (hasWhiteSpace(oauthRestEndPoint)) {
                err.append("OAuth Rest End Point should not have whitespace").append("\n")
                hasError = true
            }
            if (oauthRestEndPoint.contains(DELIMITER)) {
                err.append("OAuth Rest End Point should not have delimiter").append(DELIMITER).append("\n")
                hasError = true
            }
            try {
                URI(oauthRestEndPoint)
            } catch (ex: URISyntaxException) {
                err.append("OAuth host should be a valid URI.").append("\n")
                hasError = true
            }
        }
        return hasError
    }

    private fun checkOAuthAudience(oauthAudience: String, err: StringBuilder): Boolean {
        var hasError = false
        if (oauthAudience.isEmpty()) {
            err.append("OAuth Audience cannot be null or empty")
            hasError = true
        } else {
            if (hasWhiteSpace(oauthAudience)) {
                err.append("OAuth Audience should not have whitespace").append("\n")
                hasError = true
            }

            if (oauthAudience.contains(DELIMITER)) {
                err.append("OAuth Audience should not have delimiter ").append(DELIMITER).append("\n")
                hasError = true
            }
        }
        return hasError
    }

    private fun checkProvisioningDomain(provisioningDomain: String, err: StringBuilder): Boolean {
        var hasError = false
        if (provisioningDomain.isEmpty()) {
            err.append("Provisioning Domain cannot be null or empty ")
            hasError = true
        }
        return hasError
    }

    private fun checkOAuthClientId(oauthClientId: String, err: StringBuilder): Boolean {
        var hasError = false
        if (oauthClientId.isEmpty()) {
            err.append("oauthClientId should not be empty.").append("\n")
            hasError = true
        }
        return hasError
    }

    /**
     * An empty value is reported here, and non-empty values go through checkSuffixRules. The
     * Microsoft login and sign-up suffixes below follow the same shape.
     */
    private fun checkLoginSuffix(loginSuffix: String, err: StringBuilder): Boolean {
        if (loginSuffix.isEmpty()) {
            err.append("loginSuffix should not be empty.").append("\n")
            return true
        }
        return checkSuffixRules(loginSuffix, "loginSuffix", err)
    }

    private fun checkLoginWithMicrosoftSuffix(loginWithMicrosoftSuffix: String, err: StringBuilder): Boolean {
        if (loginWithMicrosoftSuffix.isEmpty()) {
            err.append("loginWithMicrosoftSuffix should not be empty.").append("\n")
            return true
        }
        return checkSuffixRules(loginWithMicrosoftSuffix, "loginWithMicrosoftSuffix", err)
    }

    private fun checkSignUpSuffix(signUpSuffix: String, err: StringBuilder): Boolean {
        if (signUpSuffix.isEmpty()) {
            err.append("signUp suffix should not be empty").append("\n")
            return true
        }

        return checkSuffixRules(signUpSuffix, "signUpSuffix", err)
    }

    /**
     * There are three cases. null is an error, an empty string means no suffix and passes
     * silently, and anything else must follow checkSuffixRules, so "/rest" passes and "rest"
     * fails.
     */
    private fun checkRestSuffix(restSuffix: String?, err: StringBuilder): Boolean {
        if (restSuffix == null) {
            err.append("restSuffix can not be null.").append("\n")
            return true
        } else if (restSuffix == "") {
            return false
        }
        return checkSuffixRules(restSuffix, "restSuffix", err)
    }

    /**
     * Both rules are checked, so one suffix can get two messages; for example, "api v2" both lacks
     * the leading / and has a space. suffixType only labels the messages.
     */
    private fun checkSuffixRules(suffix: String, suffixType: String, err: StringBuilder): Boolean {
        var hasError = false
        if (!suffix.startsWith("/")) {
            err.append(suffixType).append(" should start with /").append("\n")
            hasError = true
        }
        if (hasWhiteSpace(suffix)) {
            err.append(suffixType).append(" should not have whitespace.").append("\n")
            hasError = true
        }

        return hasError
    }

    /**
     * An empty list is an error. Otherwise a message is appended once for each name that contains
     * whitespace, so two bad names add the same line twice.
     */
    private fun checkCustomCookies(cookieNames: List<String>, err: StringBuilder): Boolean {
        var hasError = false
        if (cookieNames.isEmpty()) {
            err.append("customCookieNames if present, must not be empty.").append("\n")
            return true
        }
        cookieNames.forEach { cookieName ->
            if (hasWhiteSpace(cookieName)) {
                err.append("customCookieNames must not have whitespace.").append("\n")
                hasError = true
            }
        }
        return hasError
    }

    companion object {
        /**
         * A literal dollar sign, which most host, URL and suffix fields reject.
         */
        private const val DELIMITER = "$"
        /**
         * \\s matches one whitespace character, and find() searches the whole string, so a single
         * space or tab anywhere counts.
         */
        private val WHITESPACE_PATTERN = Pattern.compile("\\s")

        private fun hasWhiteSpace(s: String): Boolean {
            val matcher = WHITESPACE_PATTERN.matcher(s)
            return matcher.find()
        }
    }
}
