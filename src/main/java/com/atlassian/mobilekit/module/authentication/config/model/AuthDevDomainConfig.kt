/*
 * Builds the dev-environment domain entry. Every DomainEntry argument comes from
 * AtlassianConfig.DEV except the OAuth client id, which the caller supplies, and one false passed
 * by position. authEnvironment is fixed to DEV, so AuthConfig.findDomainEntry(env) can find this
 * entry.
 */
package com.atlassian.mobilekit.module.authentication.config.model

import com.atlassian.mobilekit.module.authentication.tokens.AtlassianConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/**
 * Because this is a data class, equals, hashCode and copy are generated only from
 * devOAuthClientId.
 */
data class AuthDevDomainConfig(
    val devOAuthClientId: String,
) : DomainEntry(
    name = AtlassianConfig.DEV.configName,
    domain = AtlassianConfig.DEV.domain,
    external = AtlassianConfig.DEV.external,
    fixedSubdomain = AtlassianConfig.DEV.fixedSubdomain,
    loginSuffix = AtlassianConfig.DEV.loginSuffix,
    restSuffix = AtlassianConfig.DEV.restSuffix,
    apiPrivateHost = AtlassianConfig.DEV.apiPrivateHost,
    forceWebLogin = AtlassianConfig.DEV.forceWebLogin,
    customCookieNames = AtlassianConfig.DEV.customCookieNames,
    false,
    cnasHost = AtlassianConfig.DEV.cnasHost,
    cnasSuffix = AtlassianConfig.DEV.cnasSuffix,
    signUpSuffix = AtlassianConfig.DEV.signupSuffix,
    provisioningDomain = AtlassianConfig.DEV.provisioningDomain,
    oauthHost = AtlassianConfig.DEV.oauthHost,
    audience = AtlassianConfig.DEV.oauthAudience,
    oauthClientId = devOAuthClientId,
    loginWithMicrosoftSuffix = AtlassianConfig.DEV.loginWithMicrosoftSuffix,
    authEnvironment = AuthEnvironment.DEV,
)
