/*
 * Declares each auth token action subject id as a singleton object that wraps the string it stands
 * for. Events can then take a typed id instead of a raw string.
 */
package com.atlassian.mobilekit.module.authentication.tokens

/*
 * The action subject ids used by [GASAuthTokenEvent]; the strings match the ids of the same
 * names in GASAuthEvents.
 */
internal object NoneSubjectId : AuthTokenActionSubjectId("none")
/**
 * The string passed to the constructor is the value the id carries. Renaming an object leaves that
 * string unchanged.
 */
internal object CancelOAuthSignIn : AuthTokenActionSubjectId("cancelOAuthSignIn")
/**
 * Object names start with OAuth, while their strings start with a lowercase oauth. Compare ids by
 * their string, not by the object name.
 */
internal object OAuthFetchingTokens : AuthTokenActionSubjectId("oauthFetchingTokens")
internal object OAuthLoginSuccessful : AuthTokenActionSubjectId("oauthLoginSuccessful")
internal object OAuthNoBrowserFound : AuthTokenActionSubjectId("oauthNoBrowserFound")
internal object OAuthUnsupportedBrowserFound : AuthTokenActionSubjectId("oauthUnsupportedBrowserFound")
internal object OAuthBrowserLaunched : AuthTokenActionSubjectId("oauthBrowserLaunched")
internal object OAuthStartApiCalled : AuthTokenActionSubjectId("oauthStartApiCalled")
internal object OAuthStartSignupApiCalled : AuthTokenActionSubjectId("oauthStartSignupApiCalled")
internal object OAuthContinueWithApiCalled : AuthTokenActionSubjectId("oauthContinueWithApiCalled")
internal object OAuthVerifyEmailApiCalled : AuthTokenActionSubjectId("oauthVerifyEmailApiCalled")
internal object OAuthEmailReverificationApiCalled : AuthTokenActionSubjectId("oauthEmailReverificationApiCalled")
internal object OAuthLogoutApiCalled : AuthTokenActionSubjectId("oauthLogoutApiCalled")
/**
 * This id and the next one differ only in the call they name (logout or token refresh). Keep them
 * apart when one is used for the other.
 */
internal object OAuthLogoutApiMissingRefreshToken : AuthTokenActionSubjectId("oauthLogoutApiMissingRefreshToken")
internal object OAuthRefreshTokensApiMissingRefreshToken : AuthTokenActionSubjectId("oauthRefreshTokensApiMissingRefreshToken")
internal object OAuthDomainNotFound : AuthTokenActionSubjectId("oauthDomainNotFound")
internal object OAuthSetup : AuthTokenActionSubjectId("oauthSetup")
/**
 * From here on the strings carry no oauth prefix and use the object name with a lowercase first
 * letter.
 */
internal object EnforceLoginAccount : AuthTokenActionSubjectId("enforceLoginAccount")
internal object DevicePolicy : AuthTokenActionSubjectId("devicePolicy")
internal object Integrity : AuthTokenActionSubjectId("integrity")
