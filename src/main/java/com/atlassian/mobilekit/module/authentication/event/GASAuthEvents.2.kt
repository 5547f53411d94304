package com.atlassian.mobilekit.module.authentication.event

import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId

/**
 * Each property wraps a fixed string, and only that string is carried by the id; the Kotlin name
 * is not part of it. Renaming a property leaves the value unchanged, while editing a string
 * changes it. Several names and strings differ, for example LoginErrorAccountConsumed holds
 * "loginAccountConsumed".
 */
public val NoneSubjectId: AuthActionSubjectId = AuthActionSubjectId("none")
/**
 * The string is "mobileLogin", not the property name; SignUpButton likewise holds "mobileSignup".
 */
public val LoginButton: AuthActionSubjectId = AuthActionSubjectId("mobileLogin")
public val SignUpButton: AuthActionSubjectId = AuthActionSubjectId("mobileSignup")
public val CancelAtlassianAccountLogin: AuthActionSubjectId = AuthActionSubjectId("cancelAtlassianAccountLogin")
public val CreateSite: AuthActionSubjectId = AuthActionSubjectId("createSite")
/**
 * The subject id is the caller's account id itself, not a fixed name. CompleteProcessInvite,
 * CompleteSignup, CompleteProcessVerifyEmail and SiteReadyComplete build theirs the same way, so
 * for one account id all five give the same string and the id alone does not tell those flows
 * apart. An empty account id yields an empty subject id; nothing here rejects it.
 */
public fun CompleteLogin(accountId: kotlin.String): AuthActionSubjectId = AuthActionSubjectId(accountId)
public val LoginCancel: AuthActionSubjectId = AuthActionSubjectId("cancelLogin")
public val LoginErrorStorageFailed: AuthActionSubjectId = AuthActionSubjectId("loginErrorStorageFailed")
/**
 * The same "AccountRestored" suffix appears with the signup, invite, verify-email, site-ready and
 * password-reset prefixes. Each prefix gives a separate value.
 */
public val LoginAccountRestored: AuthActionSubjectId = AuthActionSubjectId("loginAccountRestored")
public val LoginErrorAccountConsumed: AuthActionSubjectId = AuthActionSubjectId("loginAccountConsumed")
public val LoginSuccess: AuthActionSubjectId = AuthActionSubjectId("loginSuccess")
public val SignUpInvalidResult: AuthActionSubjectId = AuthActionSubjectId("signupNoValidResultAvailable")
public val StartDirectLoginApiCalled: AuthActionSubjectId = AuthActionSubjectId("startDirectLoginApiCalled")
public val LoginApiCalled: AuthActionSubjectId = AuthActionSubjectId("loginApiCalled")
public val LoginHelp: AuthActionSubjectId = AuthActionSubjectId("loginHelp")
public val LoginCarousel: AuthActionSubjectId = AuthActionSubjectId("loginCarousel")
public val LoginUserNoticeLink: AuthActionSubjectId = AuthActionSubjectId("loginUserNoticeLink")
public val LoginPrivacyPolicyLink: AuthActionSubjectId = AuthActionSubjectId("loginPrivacyPolicyLink")
public val SessionAccountsDetected: AuthActionSubjectId = AuthActionSubjectId("sessionAccountsDetected")
public val LogoutSubjectId: AuthActionSubjectId = AuthActionSubjectId("logout")
public fun CompleteProcessInvite(accountId: kotlin.String): AuthActionSubjectId = AuthActionSubjectId(accountId)
public val VerifyEmailCalled: AuthActionSubjectId = AuthActionSubjectId("verifyEmailCalled")
public fun CompleteSignup(accountId: kotlin.String): AuthActionSubjectId = AuthActionSubjectId(accountId)
public val SignUpCalled: AuthActionSubjectId = AuthActionSubjectId("signupCalled")
public val InviteApiCalled: AuthActionSubjectId = AuthActionSubjectId("inviteApiCalled")
public val ProcessInvitationAccountRestored: AuthActionSubjectId = AuthActionSubjectId("inviteReceiveAccountRestored")
public val ProcessInvitationStorageFailed: AuthActionSubjectId = AuthActionSubjectId("inviteReceiveStorageFailed")
public val ProcessInvitationInvalidInvitation: AuthActionSubjectId = AuthActionSubjectId("inviteReceiveInvitationInvalid")
public val ProcessInvitationExpiredInvitation: AuthActionSubjectId = AuthActionSubjectId("inviteReceiveInvitationExpired")
/**
 * The name ends in "Error", but the string ends in "WithUnexpectedHost".
 */
public val ProcessInvitationUnexpectedHostError: AuthActionSubjectId = AuthActionSubjectId("inviteReceiveInvitationWithUnexpectedHost")
public val ProcessInvitationAccountExistsWithEmailAndSite: AuthActionSubjectId = AuthActionSubjectId("inviteReceiveAccountExistsWithEmailAndSite")
public val ProcessInvitationFailed: AuthActionSubjectId = AuthActionSubjectId("inviteReceiveInvitationFailed")
/**
 * Unlike the other ProcessInvitation strings, this one has no "Receive" in it.
 */
public val ProcessInvitationEmailMismatch: AuthActionSubjectId = AuthActionSubjectId("inviteEmailMismatch")
public val SiteNoConnectivity: AuthActionSubjectId = AuthActionSubjectId("siteNoConnectivity")
/**
 * This string spells "TimeOut" with a capital O, as does TokenInfoTimeOut. UserProfile,
 * JoinableSites, JoinSite, the OAuth families, CanClose and DeleteAccount use "Timeout". The
 * strings are case-sensitive, so the two spellings stay distinct values.
 */
public val SiteTimeOut: AuthActionSubjectId = AuthActionSubjectId("siteTimeOut")
public val SiteIO: AuthActionSubjectId = AuthActionSubjectId("siteIO")
public val SiteBadRequest: AuthActionSubjectId = AuthActionSubjectId("siteBadRequest")
/**
 * NoSites is an outcome specific to site fetching; the other families have no equivalent.
 */
public val SiteNoSites: AuthActionSubjectId = AuthActionSubjectId("siteNoSites")
public val SiteWrongCredentials: AuthActionSubjectId = AuthActionSubjectId("siteWrongCredentials")
public val SiteUnknown: AuthActionSubjectId = AuthActionSubjectId("siteUnknown")
public val UserProfileNoConnectivity: AuthActionSubjectId = AuthActionSubjectId("userProfileNoConnectivity")
public val UserProfileTimeout: AuthActionSubjectId = AuthActionSubjectId("userProfileTimeout")
public val UserProfileIO: AuthActionSubjectId = AuthActionSubjectId("userProfileIO")
public val UserProfileBadRequest: AuthActionSubjectId = AuthActionSubjectId("userProfileBadRequest")
public val UserProfileWrongCredentials: AuthActionSubjectId = AuthActionSubjectId("userProfileWrongCredentials")
public val UserProfileUnknown: AuthActionSubjectId = AuthActionSubjectId("userProfileUnknown")
public val JoinableSitesNoConnectivity: AuthActionSubjectId = AuthActionSubjectId("joinableSitesNoConnectivity")
public val JoinableSitesTimeout: AuthActionSubjectId = AuthActionSubjectId("joinableSitesTimeout")
public val JoinableSitesIO: AuthActionSubjectId = AuthActionSubjectId("joinableSitesIO")
public val JoinableSitesBadRequest: AuthActionSubjectId = AuthActionSubjectId("joinableSitesBadRequest")
public val JoinableSitesWrongCredentials: AuthActionSubjectId = AuthActionSubjectId("joinableSitesWrongCredentials")
public val JoinableSitesUnknown: AuthActionSubjectId = AuthActionSubjectId("joinableSitesUnknown")
/**
 * JoinableSites is the only family here with a Server member.
 */
public val JoinableSitesServer: AuthActionSubjectId = AuthActionSubjectId("joinableSitesServer") // internal server error
public val JoinSiteNoConnectivity: AuthActionSubjectId = AuthActionSubjectId("joinSiteNoConnectivity")
public val JoinSiteTimeout: AuthActionSubjectId = AuthActionSubjectId("joinSiteTimeout")
public val JoinSiteIO: AuthActionSubjectId = AuthActionSubjectId("joinSiteIO")
public val JoinSiteBadRequest: AuthActionSubjectId = AuthActionSubjectId("joinSiteBadRequest")
public val JoinSiteWrongCredentials: AuthActionSubjectId = AuthActionSubjectId("joinSiteWrongCredentials")
public val JoinSiteUnknown: AuthActionSubjectId = AuthActionSubjectId("joinSiteUnknown")
/**
 * Beyond the common NoConnectivity, Timeout, IO, BadRequest, WrongCredentials and Unknown set,
 * join site has three more outcomes.
 */
public val JoinSiteVerificationRequired: AuthActionSubjectId = AuthActionSubjectId("joinSiteVerificationRequired")
public val JoinSitePreconditionFailed: AuthActionSubjectId = AuthActionSubjectId("joinSitePreconditionFailed")
public val JoinSiteLicenseExceeded: AuthActionSubjectId = AuthActionSubjectId("joinSiteLicenseExceeded")
public val TokenInfoNoConnectivity: AuthActionSubjectId = AuthActionSubjectId("tokenInfoNoConnectivity")
public val TokenInfoTimeOut: AuthActionSubjectId = AuthActionSubjectId("tokenInfoTimeOut")
public val TokenInfoIO: AuthActionSubjectId = AuthActionSubjectId("tokenInfoIO")
public val TokenInfoBadRequest: AuthActionSubjectId = AuthActionSubjectId("tokenInfoBadRequest")
public val TokenInfoUnknown: AuthActionSubjectId = AuthActionSubjectId("tokenInfoUnknown")
public val TokenInfoWrongCredentials: AuthActionSubjectId = AuthActionSubjectId("tokenInfoWrongCredentials")
public val SiteNameAvailability: AuthActionSubjectId = AuthActionSubjectId("siteNameAvailability")
public val SiteNameIsAvailable: AuthActionSubjectId = AuthActionSubjectId("siteNameIsAvailable")
public val SiteNameRequested: AuthActionSubjectId = AuthActionSubjectId("siteNameAvailabilityRequested")
/**
 * These unprefixed variants share their suffixes with the area-specific families such as
 * SiteNoConnectivity and UserProfileNoConnectivity, but hold different strings. Choosing a generic
 * one instead of an area one changes the value emitted.
 */
public val NoConnectivity: AuthActionSubjectId = AuthActionSubjectId("noConnectivity")
public val Timeout: AuthActionSubjectId = AuthActionSubjectId("timeout")
public val IoError: AuthActionSubjectId = AuthActionSubjectId("ioError")
public val WrongCredentials: AuthActionSubjectId = AuthActionSubjectId("wrongCredentials")
public val Unknown: AuthActionSubjectId = AuthActionSubjectId("unknown")
public val ProcessSignupAccountRestored: AuthActionSubjectId = AuthActionSubjectId("signupAccountRestored")
public val ProcessSignupStorageFailed: AuthActionSubjectId = AuthActionSubjectId("signupStorageFailed")
public val ProcessSignupPartialAccountStorageFailed: AuthActionSubjectId = AuthActionSubjectId("signupPartialAccountStorageFailed")
/**
 * The property name spells "SignUp", but the string uses lowercase "signup" followed by
 * "ErrorFailed".
 */
public val ProcessSignUpFailed: AuthActionSubjectId = AuthActionSubjectId("signupErrorFailed")
public val ProcessSignupSuccessful: AuthActionSubjectId = AuthActionSubjectId("signupSuccess")
public fun CompleteProcessVerifyEmail(accountId: kotlin.String): AuthActionSubjectId = AuthActionSubjectId(accountId)
public val ProcessVerifyEmailInvalid: AuthActionSubjectId = AuthActionSubjectId("verifyEmailReceiveInvitationInvalid")
public val ProcessVerifyEmailUnExpectedHost: AuthActionSubjectId = AuthActionSubjectId("verifyEmailReceiveInvitationWithUnexpectedHost")
public val ProcessVerifyEmailMismatch: AuthActionSubjectId = AuthActionSubjectId("verifyEmailMismatch")
/**
 * The string begins with "login", while the rest of the verify-email family begins with
 * "verifyEmail".
 */
public val ProcessVerifyEmailPartialAccountExists: AuthActionSubjectId = AuthActionSubjectId("loginVerifyEmailPartialAccountExists")
public val ProcessVerifyEmailAccountRestored: AuthActionSubjectId = AuthActionSubjectId("verifyEmailAccountRestored")
public val ProcessVerifyEmailFailed: AuthActionSubjectId = AuthActionSubjectId("verifyEmailErrorFailed")
/**
 * The string uses "StorageFailed", matching the other storage-failure values rather than the
 * property name.
 */
public val ProcessVerifyEmailPersisteceFailed: AuthActionSubjectId = AuthActionSubjectId("verifyEmailStorageFailed")
public val ProcessVerifyEmailPartialAccountStorageFailed: AuthActionSubjectId = AuthActionSubjectId("verifyEmailPartialAccountStorageFailed")
public val JoinableSitesFlowStarted: AuthActionSubjectId = AuthActionSubjectId("joinableSitesFlowStarted")
public val JoinableSitesFlowNoSites: AuthActionSubjectId = AuthActionSubjectId("joinableSitesFlowNoSites")
/**
 * The string puts "cancel" first, as CreateSiteCanceled does with "cancelCreateSite".
 */
public val JoinableSitesCanceled: AuthActionSubjectId = AuthActionSubjectId("cancelJoinableSites")
public val JoinableSite: AuthActionSubjectId = AuthActionSubjectId("joinableSite")
public val JoinSite: AuthActionSubjectId = AuthActionSubjectId("joinSite")
public val JoinSiteContinueToReverifyEmail: AuthActionSubjectId = AuthActionSubjectId("joinSiteContinueToReverifyEmail")
public val JoinSiteCancelReverifyEmail: AuthActionSubjectId = AuthActionSubjectId("joinSiteCancelReverifyEmail")
public val JoinableSitesComplete: AuthActionSubjectId = AuthActionSubjectId("joinableSitesComplete")
/**
 * This string starts with an uppercase letter, as does "PasswordResetAccountRestored". Case is
 * part of the value, so lowering it would give a different id.
 */
public val CreateSiteStartedForPendingAccount: AuthActionSubjectId = AuthActionSubjectId("CreateSiteStartedForPendingAccount")
public val SiteReadyFatal: AuthActionSubjectId = AuthActionSubjectId("siteReadyFatal")
public val CreateSiteComplete: AuthActionSubjectId = AuthActionSubjectId("createSiteComplete")
/**
 * The tag is passed through unchanged with no prefix, so it can equal any fixed value in this
 * file, such as "unknown".
 */
public fun ErrorTag(tag: kotlin.String): AuthActionSubjectId = AuthActionSubjectId(tag) // attach onto an error subjectId
public val CreateSiteCanceled: AuthActionSubjectId = AuthActionSubjectId("cancelCreateSite")
/**
 * The string names the bottom sheet, not the cancel action that the property name describes.
 */
public val SiteSwitcherCancel: AuthActionSubjectId = AuthActionSubjectId("siteSwitcherBottomSheet") // cancel site switcher without switching
public val SiteSwitcherAddSitesClicked: AuthActionSubjectId = AuthActionSubjectId("addSites")
public val SiteSwitcherAccountInvalid: AuthActionSubjectId = AuthActionSubjectId("siteSwitcherInvalidAccountId")
public val SiteSwitcherInvalidUrl: AuthActionSubjectId = AuthActionSubjectId("siteSwitcherInvalidSiteUrlString")
/**
 * The path becomes the subject id verbatim with no trimming or normalising, so "/a" and "a" give
 * different ids.
 */
public fun RequestPath(path: kotlin.String): AuthActionSubjectId = AuthActionSubjectId(path)
public val SiteSelected: AuthActionSubjectId = AuthActionSubjectId("availableSite")
public val ErrorAccountNotSignedin: AuthActionSubjectId = AuthActionSubjectId("loginErrorAccountNotSignedIn")
public val CancelSelectSite: AuthActionSubjectId = AuthActionSubjectId("cancelSelectSite")
public val SiteReadyAccountRestored: AuthActionSubjectId = AuthActionSubjectId("siteReadyAccountRestored")
/**
 * "WithNewSite" in the name corresponds to "WithSite" in the string. The "WithOut" and "Without"
 * variants below map to strings with no site suffix at all.
 */
public val SiteReadyAccountExistsWithNewSite: AuthActionSubjectId = AuthActionSubjectId("siteReadyAccountExistsWithSite")
public fun SiteReadyComplete(accountId: kotlin.String): AuthActionSubjectId = AuthActionSubjectId(accountId)
public val SiteReadyAccountExistsWithOutNewSite: AuthActionSubjectId = AuthActionSubjectId("siteReadyAccountExists")
public val SiteReadyPartialAccountExistsWithNewSite: AuthActionSubjectId = AuthActionSubjectId("siteReadyPartialAccountExistsWithSite")
/**
 * The name drops "Exists", but the string keeps it as "siteReadyPartialAccountExists".
 */
public val SiteReadyPartialAccountWithoutNewSite: AuthActionSubjectId = AuthActionSubjectId("siteReadyPartialAccountExists")
public val SiteReadyErrorLoginRequired: AuthActionSubjectId = AuthActionSubjectId("siteReadyLoginRequired")
public val SiteReadyErrorInvalidLink: AuthActionSubjectId = AuthActionSubjectId("siteReadyInvalid")
public val SiteReadyErrorStorageFailure: AuthActionSubjectId = AuthActionSubjectId("siteReadyErrorStorageFailure")
public val DataKitMigrationStarted: AuthActionSubjectId = AuthActionSubjectId("dataKitMigrationStarted")
public val DataKitMigrationFailed: AuthActionSubjectId = AuthActionSubjectId("dataKitMigrationFailed")
public val DataKitMigrationSuccess: AuthActionSubjectId = AuthActionSubjectId("dataKitMigrationSuccess")
public val DataKitFallBackToFileStore: AuthActionSubjectId = AuthActionSubjectId("dataKitFallBackToFileStore")
public val DataKitMigrateToJetpack: AuthActionSubjectId = AuthActionSubjectId("dataKitMigrateToJetpack")
public val DataKitMigrateToSecureStore: AuthActionSubjectId = AuthActionSubjectId("dataKitMigrateToSecureStore")
public val DatakitSecureStoreStabilityException: AuthActionSubjectId = AuthActionSubjectId("dataKitSecureStoreStabilityException")
public val DatakitDisableCipherStreams: AuthActionSubjectId = AuthActionSubjectId("dataKitDisableCipherStreams")
public val LoginAccountAddedNew: AuthActionSubjectId = AuthActionSubjectId("loginAccountAdded")
public val LoginAccountRemoved: AuthActionSubjectId = AuthActionSubjectId("loginAccountRemoved")
public val AuthStateMigrated: AuthActionSubjectId = AuthActionSubjectId("authStateMigrated") // auth state is migrated to latest version
public val AuthStateVersionReverted: AuthActionSubjectId = AuthActionSubjectId("authStateVersionReverted") // earlier than current version is used to restore data
public val AuthStateRetrievalFailed: AuthActionSubjectId = AuthActionSubjectId("authStateRetrievalFailed") // for whatever reason,  we could not retrieve the state
public val AccountStatsSubjectId: AuthActionSubjectId = AuthActionSubjectId("accountStats")
public val CustomSchemeRegisteredSubjectId: AuthActionSubjectId = AuthActionSubjectId("customSchemeRegistered")

// Managed browser session action subject ids
public val ManageBrowserSessionApiCalled: AuthActionSubjectId = AuthActionSubjectId("manageBrowserSession")
public val ManageBrowserSessionCanceled: AuthActionSubjectId = AuthActionSubjectId("manageBrowserSessionCanceled")

// Delete account action subject ids
public val DeleteAccountCanCloseContinue: AuthActionSubjectId = AuthActionSubjectId("continueDeleteAccount")
public val DeleteAccountCannotDelete: AuthActionSubjectId = AuthActionSubjectId("cannotDeleteAccount")
public val DeleteAccountManaged: AuthActionSubjectId = AuthActionSubjectId("managedAccount")
public val DeleteAccountDialogCancel: AuthActionSubjectId = AuthActionSubjectId("cancelDeleteAccount")
public val DeleteAccountDialogConfirm: AuthActionSubjectId = AuthActionSubjectId("confirmDeleteAccount")
public val DeleteAccountFlowCancel: AuthActionSubjectId = AuthActionSubjectId("deleteAccountScreenClosed")
public val DeleteAccount: AuthActionSubjectId = AuthActionSubjectId("deleteAccount")
public val DeleteAccountApiCalled: AuthActionSubjectId = AuthActionSubjectId("deleteAccountApiCalled")

// Delete account error action subject ids
public val CanCloseTimeout: AuthActionSubjectId = AuthActionSubjectId("canCloseTimeout")
public val CanCloseNoConnectivity: AuthActionSubjectId = AuthActionSubjectId("canCloseNoConnectivity")
public val CanCloseIO: AuthActionSubjectId = AuthActionSubjectId("canCloseIO")
public val CanCloseUnknown: AuthActionSubjectId = AuthActionSubjectId("canCloseUnknown")
public val CanCloseWrongCredentials: AuthActionSubjectId = AuthActionSubjectId("canCloseWrongCredentials")
public val CanCloseBadRequest: AuthActionSubjectId = AuthActionSubjectId("canCloseBadRequest")
/**
 * CanClose and DeleteAccount both add Forbidden to the common error set. Only DeleteAccount also
 * has TooManyRequests.
 */
public val CanCloseForbidden: AuthActionSubjectId = AuthActionSubjectId("canCloseForbidden")
public val DeleteAccountTimeout: AuthActionSubjectId = AuthActionSubjectId("deleteAccountTimeout")
public val DeleteAccountNoConnectivity: AuthActionSubjectId = AuthActionSubjectId("deleteAccountNoConnectivity")
public val DeleteAccountIO: AuthActionSubjectId = AuthActionSubjectId("deleteAccountIO")
public val DeleteAccountUnknown: AuthActionSubjectId = AuthActionSubjectId("deleteAccountUnknown")
public val DeleteAccountWrongCredentials: AuthActionSubjectId = AuthActionSubjectId("deleteAccountWrongCredentials")
public val DeleteAccountBadRequest: AuthActionSubjectId = AuthActionSubjectId("deleteAccountBadRequest")
public val DeleteAccountForbidden: AuthActionSubjectId = AuthActionSubjectId("deleteAccountForbidden")
public val DeleteAccountTooManyRequests: AuthActionSubjectId = AuthActionSubjectId("deleteAccountTooManyRequests")
public val DeleteAccountSupportLink: AuthActionSubjectId = AuthActionSubjectId("deleteAccountSupportLink")
public val DeleteAccountExceptionLink: AuthActionSubjectId = AuthActionSubjectId("deleteAccountExceptionLink")
public val DeleteAccountForbiddenLink: AuthActionSubjectId = AuthActionSubjectId("deleteAccountForbiddenLink")

// OAuth Prompt
public val OAuthSignUpOption: AuthActionSubjectId = AuthActionSubjectId("oauthSignupOption")
public val OAuthLoginOption: AuthActionSubjectId = AuthActionSubjectId("oauthLoginOption")
public val OAuthBottomSheet: AuthActionSubjectId = AuthActionSubjectId("oauthBottomSheet")


/**
 * The string starts with an uppercase letter, unlike most values in this file; see
 * CreateSiteStartedForPendingAccount.
 */
public val PasswordResetAccountRestored: AuthActionSubjectId = AuthActionSubjectId("PasswordResetAccountRestored")

// Cloud auth lib action subject IDs
public val MobileKitAuthLibSubjectId: AuthActionSubjectId = AuthActionSubjectId("mobileKitAuthLib")
public val OAuthStartApiCalled: AuthActionSubjectId = AuthActionSubjectId("oauthStartApiCalled")
public val CancelOAuthSignIn: AuthActionSubjectId = AuthActionSubjectId("cancelOAuthSignIn")
public val OAuthFetchingTokens: AuthActionSubjectId = AuthActionSubjectId("oauthFetchingTokens")
public val OAuthLoginSuccessful: AuthActionSubjectId = AuthActionSubjectId("oauthLoginSuccessful")
public val OAuthStartSignupApiCalled: AuthActionSubjectId = AuthActionSubjectId("oauthStartSignupApiCalled")
public val OAuthContinueWithApiCalled: AuthActionSubjectId = AuthActionSubjectId("oauthContinueWithApiCalled")
public val OAuthVerifyEmailApiCalled: AuthActionSubjectId = AuthActionSubjectId("oauthVerifyEmailApiCalled")
public val OAuthEmailReverificationApiCalled: AuthActionSubjectId = AuthActionSubjectId("oauthEmailReverificationApiCalled")
public val OAuthPasswordResetApiCalled: AuthActionSubjectId = AuthActionSubjectId("oauthPasswordResetApiCalled")
public val OAuthNoBrowserFound: AuthActionSubjectId = AuthActionSubjectId("oauthNoBrowserFound")
public val OAuthUnsupportedBrowserFound: AuthActionSubjectId = AuthActionSubjectId("oauthUnsupportedBrowserFound")
public val OAuthBrowserLaunched: AuthActionSubjectId = AuthActionSubjectId("oauthBrowserLaunched")
public val OAuthRevokeTokensApiCalled: AuthActionSubjectId = AuthActionSubjectId("oauthRevokeTokensApiCalled")
/**
 * Logout and token refresh each have their own id for a missing refresh token, so the two cases
 * are reported separately.
 */
public val OAuthLogoutApiMissingRefreshToken: AuthActionSubjectId = AuthActionSubjectId("oauthLogoutApiMissingRefreshToken")
public val OAuthRefreshTokensApiMissingRefreshToken: AuthActionSubjectId = AuthActionSubjectId("oauthRefreshTokensApiMissingRefreshToken")
public val OAuthDomainNotFound: AuthActionSubjectId = AuthActionSubjectId("oauthDomainNotFound")
public val OAuthSetup: AuthActionSubjectId = AuthActionSubjectId("oauthSetup")
public val EnforceLoginAccount: AuthActionSubjectId = AuthActionSubjectId("enforceLoginAccount")
public val DevicePolicy: AuthActionSubjectId = AuthActionSubjectId("devicePolicy")
public val OAuthCreateSessionNoConnectivity: AuthActionSubjectId = AuthActionSubjectId("oauthCreateSessionNoConnectivity")
public val OAuthCreateSessionTimeout: AuthActionSubjectId = AuthActionSubjectId("oauthCreateSessionTimeout")
public val OAuthCreateSessionIO: AuthActionSubjectId = AuthActionSubjectId("oauthCreateSessionIO")
public val OAuthCreateSessionBadRequest: AuthActionSubjectId = AuthActionSubjectId("oauthCreateSessionBadRequest")
public val OAuthCreateSessionUnknown: AuthActionSubjectId = AuthActionSubjectId("oauthCreateSessionUnknown")
public val OAuthCreateSessionWrongCredentials: AuthActionSubjectId = AuthActionSubjectId("oauthCreateSessionWrongCredentials")
public val OAuthRefreshTokenNoConnectivity: AuthActionSubjectId = AuthActionSubjectId("oauthRefreshTokenNoConnectivity")
public val OAuthRefreshTokenTimeout: AuthActionSubjectId = AuthActionSubjectId("oauthRefreshTokenTimeout")
public val OAuthRefreshTokenIO: AuthActionSubjectId = AuthActionSubjectId("oauthRefreshTokenIO")
public val OAuthRefreshTokenBadRequest: AuthActionSubjectId = AuthActionSubjectId("oauthRefreshTokenBadRequest")
public val OAuthRefreshTokenUnknown: AuthActionSubjectId = AuthActionSubjectId("oauthRefreshTokenUnknown")
public val OAuthRefreshTokenWrongCredentials: AuthActionSubjectId = AuthActionSubjectId("oauthRefreshTokenWrongCredentials")
public val OAuthLogoutNoConnectivity: AuthActionSubjectId = AuthActionSubjectId("oauthLogoutNoConnectivity")
public val OAuthLogoutTimeout: AuthActionSubjectId = AuthActionSubjectId("oauthLogoutTimeout")
public val OAuthLogoutIO: AuthActionSubjectId = AuthActionSubjectId("oauthLogoutIO")
public val OAuthLogoutBadRequest: AuthActionSubjectId = AuthActionSubjectId("oauthLogoutBadRequest")
public val OAuthLogoutUnknown: AuthActionSubjectId = AuthActionSubjectId("oauthLogoutUnknown")
public val OAuthLogoutWrongCredentials: AuthActionSubjectId = AuthActionSubjectId("oauthLogoutWrongCredentials")

// App trust signature verification results
public val AppTrustJWTSuccessActionSubjectId: AuthActionSubjectId = AuthActionSubjectId("appTrustJWTSuccess")
public val AppTrustJWTFailActionSubjectId: AuthActionSubjectId = AuthActionSubjectId("appTrustJWTFail")

// handle session timeout and notifications in modules
public val SessionTimeoutNotificationId: AuthActionSubjectId = AuthActionSubjectId("sessionTimeoutNotification")
public val SessionExpiredNotificationId: AuthActionSubjectId = AuthActionSubjectId("sessionExpiredNotification")
public val SessionTimeoutAlertLoginButtonId: AuthActionSubjectId = AuthActionSubjectId("sessionTimeoutAlertLoginButton")
public val SessionTimeoutAlertId: AuthActionSubjectId = AuthActionSubjectId("sessionTimeoutAlert")
/**
 * This is a property holding a lambda, not a function. Callers still write
 * SessionTimeoutAccountCreated(id) like the builders above, and it can also be passed around as a
 * value. It unwraps the RemoteAccountId and uses its value as the subject id, so it shares the
 * account-id caveat of CompleteLogin.
 */
public val SessionTimeoutAccountCreated: (RemoteAccountId) -> AuthActionSubjectId = { remoteAccountId ->
    AuthActionSubjectId(remoteAccountId.value)
}
