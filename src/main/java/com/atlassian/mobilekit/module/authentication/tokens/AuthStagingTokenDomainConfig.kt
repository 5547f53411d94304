/*
 * Builds the staging token domain config from AtlassianConfig.STG, and only the OAuth client id
 * comes from the caller.
 */
package com.atlassian.mobilekit.module.authentication.tokens

/**
 * As a data class, its equality and copy use only oauthClientId, because the inherited values are
 * fixed by the STG constant.
 */
data class AuthStagingTokenDomainConfig(
    override val oauthClientId: String
) : AuthTokenDomainConfig(
    idHost = AtlassianConfig.STG.idHost,
    signupSuffix = AtlassianConfig.STG.signupSuffix,
    oauthHost = AtlassianConfig.STG.oauthHost,
    oauthAudience = AtlassianConfig.STG.oauthAudience,
    loginWithMicrosoftSuffix = AtlassianConfig.STG.loginWithMicrosoftSuffix,
    loginWithGoogleSuffix = AtlassianConfig.STG.loginWithGoogleSuffix,
    loginWithAppleSuffix = AtlassianConfig.STG.loginWithAppleSuffix,
    loginWithSlackSuffix = AtlassianConfig.STG.loginWithSlackSuffix,
    verifyEmailSuffix = AtlassianConfig.STG.verifyEmailSuffix,
    authEnvironment = AuthEnvironment.STG,
    removeAccountSuffix = AtlassianConfig.STG.removeAccountSuffix
)
