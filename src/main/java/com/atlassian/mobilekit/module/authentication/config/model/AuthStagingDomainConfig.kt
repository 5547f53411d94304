/*
 * Fills a DomainEntry from the STG constants of AtlassianConfig, with three exceptions: a literal
 * false in the tenth position, the caller's stgOAuthClientId after oauthAudience, and
 * AuthEnvironment.STG last.
 */
package com.atlassian.mobilekit.module.authentication.config.model

import com.atlassian.mobilekit.module.authentication.tokens.AtlassianConfig.STG
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

data class AuthStagingDomainConfig(
    val stgOAuthClientId: String
)  : DomainEntry(
    STG.configName,
    STG.domain,
    STG.external,
    STG.fixedSubdomain,
    STG.loginSuffix,
    STG.restSuffix,
    STG.apiPrivateHost,
    STG.forceWebLogin,
    STG.customCookieNames,
    false,
    STG.cnasHost,
    STG.cnasSuffix,
    STG.signupSuffix,
    STG.provisioningDomain,
    STG.oauthHost,
    STG.oauthAudience,
    stgOAuthClientId,
    STG.loginWithMicrosoftSuffix,
    AuthEnvironment.STG
)
