/*
 * Fills a DomainEntry from the PROD constants of AtlassianConfig, with three exceptions: a literal
 * false in the tenth position, the caller's prodOAuthClientId after oauthAudience, and
 * AuthEnvironment.PROD last. This means only the client id differs between instances.
 */
package com.atlassian.mobilekit.module.authentication.config.model

import com.atlassian.mobilekit.module.authentication.tokens.AtlassianConfig.PROD
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

data class AuthProductionDomainConfig(
    val prodOAuthClientId: String
) : DomainEntry(
        PROD.configName,
        PROD.domain,
        PROD.external,
        PROD.fixedSubdomain,
        PROD.loginSuffix,
        PROD.restSuffix,
        PROD.apiPrivateHost,
        PROD.forceWebLogin,
        PROD.customCookieNames,
        false,
        PROD.cnasHost,
        PROD.cnasSuffix,
        PROD.signupSuffix,
        PROD.provisioningDomain,
        PROD.oauthHost,
        PROD.oauthAudience,
        prodOAuthClientId,
        PROD.loginWithMicrosoftSuffix,
        AuthEnvironment.PROD
    )
