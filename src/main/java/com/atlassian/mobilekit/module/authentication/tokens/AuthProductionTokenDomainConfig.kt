/*
 * Builds the production token domain config from AtlassianConfig.PROD's values, and only the OAuth
 * client id comes from the caller.
 */
package com.atlassian.mobilekit.module.authentication.tokens

/**
 * Only the id, OAuth, sign-up and login-provider values are passed on. Domain, cookie names,
 * loginSuffix and forceWebLogin are not.
 */
data class AuthProductionTokenDomainConfig(
    override val oauthClientId: String,
) : AuthTokenDomainConfig(
    idHost = AtlassianConfig.PROD.idHost,
    signupSuffix = AtlassianConfig.PROD.signupSuffix,
    oauthHost = AtlassianConfig.PROD.oauthHost,
    oauthAudience = AtlassianConfig.PROD.oauthAudience,
    loginWithMicrosoftSuffix = AtlassianConfig.PROD.loginWithMicrosoftSuffix,
    loginWithGoogleSuffix = AtlassianConfig.PROD.loginWithGoogleSuffix,
    loginWithAppleSuffix = AtlassianConfig.PROD.loginWithAppleSuffix,
    loginWithSlackSuffix = AtlassianConfig.PROD.loginWithSlackSuffix,
    verifyEmailSuffix = AtlassianConfig.PROD.verifyEmailSuffix,
    authEnvironment = AuthEnvironment.PROD,
    removeAccountSuffix = AtlassianConfig.PROD.removeAccountSuffix
)
