package com.atlassian.mobilekit.module.authentication.tokens

/**
 * Pointing at the DEV authz domain.
 */
data class AuthDevTokenDomainConfig(
    override val oauthClientId: String
) : AuthTokenDomainConfig(
    idHost = AtlassianConfig.DEV.idHost,
    signupSuffix = AtlassianConfig.DEV.signupSuffix,
    oauthHost = AtlassianConfig.DEV.oauthHost,
    oauthAudience = AtlassianConfig.DEV.oauthAudience,
    loginWithMicrosoftSuffix = AtlassianConfig.DEV.loginWithMicrosoftSuffix,
    loginWithGoogleSuffix = AtlassianConfig.DEV.loginWithGoogleSuffix,
    loginWithAppleSuffix = AtlassianConfig.DEV.loginWithAppleSuffix,
    loginWithSlackSuffix = AtlassianConfig.DEV.loginWithSlackSuffix,
    verifyEmailSuffix = AtlassianConfig.DEV.verifyEmailSuffix,
    authEnvironment = AuthEnvironment.DEV,
    removeAccountSuffix = AtlassianConfig.DEV.removeAccountSuffix
)
