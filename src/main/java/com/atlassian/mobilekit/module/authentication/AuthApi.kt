package com.atlassian.mobilekit.module.authentication

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.config.model.AuthDomainConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherLauncher
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.atlassian.mobilekit.module.eus.EUSModuleApi

import rx.Observable
import rx.Single

/**
 * API for Authentication Module
 */
interface AuthApi {
    /**
     * Observes the state of the auth module exposed as an rx [Observable].
     *
     * Use this when you need to know the state of the module
     */
    val authState: Observable<AuthState>

    /**
     * Observes signed in auth accounts
     * Key of map is an account identifier which should be passed into other methods
     */
    val signedInAuthAccounts: Observable<Map<String, AuthAccount>>

    /**
     * Lookup an existing auth account by its local id.
     *
     * @param localAccountId the id of the account
     * @return the [AuthAccount] found
     */
    fun getAuthAccount(localAccountId: String): AuthAccount?

    /**
     * Launches the login flow.
     *
     * @param launcher [Launcher] object used to start the login flow
     * @param localAccountId the local id of the auth account to use
     * @param authEnvironment the auth environment to use
     * @param requestCode the request code that will be used when starting the login flow
     * @param oauthFlowType the type of flow to use
     * @param baseUri the base uri of the login flow
     * @param openIdOptionalParams the optional params object
     * @param signupEnabled - Signup enabled/disabled in login screen
     */
    fun startNewLoginFlow(
        launcher: Launcher,
        localAccountId: String,
        authEnvironment: AuthEnvironment,
        requestCode: Int,
        oauthFlowType: OAuthFlowType?,
        baseUri: Uri?,
        openIdOptionalParams: OpenIdOptionalParams?,
        signupEnabled: Boolean
    )

    /**
     * Launches the login flow.
     *
     * @param launcher [Launcher] object used to start the login flow
     * @param localAccountId the local id of the auth account to use
     * @param authSignInConfig the [AuthSignInConfig] to sign in with
     * @param oauthFlowType the type of flow to use
     * @param requestCode the request code that will be used when starting the login flow
     */
    fun startNewLoginFlow(
        launcher: Launcher,
        localAccountId: String,
        authSignInConfig: AuthSignInConfig,
        oauthFlowType: OAuthFlowType?,
        requestCode: Int
    )

    /**
     * Starts the flow to delete the account with the given local id.
     *
     * @param launcher [Launcher] object used to start the flow
     * @param requestCode the request code that will be used when starting the flow
     * @param localId id of the account user want delete
     */
    fun startDeleteAccount(
        launcher: Launcher,
        requestCode: Int,
        localId: String
    )

    /**
     * Launches the site selection screen for the account.
     *
     * @param launcher [Launcher] object used to start the screen
     * @param localAccountId the id of the account
     * @param requestCode the request code that will be used when starting the screen
     */
    @Deprecated("Use makeSiteSwitcher instead")
    fun startSelectSitesActivity(
        launcher: Launcher,
        localAccountId: String,
        requestCode: Int
    )

    /**
     * Launches the site selection screen for the account and updates its sites.
     *
     * @param launcher [Launcher] object used to start the screen
     * @param localAccountId the id of the account
     * @param requestCode the request code that will be used when starting the screen
     */
    @Deprecated("Use makeSiteSwitcher instead")
    fun startSelectSitesActivityAndUpdateSites(
        launcher: Launcher,
        localAccountId: String,
        requestCode: Int
    )

    /**
     * Updates the account.
     *
     * @param localAccountId the id of the account to update
     * @return Single<AuthAccount> a single encapsulating the [AuthAccount] that has been updated.
     */
    fun updateAccount(localAccountId: String): Single<AuthAccount>

    /**
     * Refresh sites of the account
     *
     * @param localAccountId the id of the account to refresh sites for
     * @return Single<AuthAccount> a single encapsulating the [AuthAccount] that has been updated.
     */
    fun refreshSites(localAccountId: String): Single<AuthAccount>

    /**
     * Refresh user profile information of the account.
     *
     * @param localAccountId the id of the account to update
     * @return Single<AuthAccount> a single encapsulating the [AuthAccount] that has been updated.
     */
    fun updateProfile(localAccountId: String): Single<AuthAccount>

    /**
     * Returns a [SiteSwitcher] for the account.
     *
     * @param siteSwitcherLauncher the launcher used by the switcher
     * @param selectedAuthAccountId the id of the current [AuthAccount]
     * @param selectedSiteUrl the url of the currently selected site
     * @param supportAddSites whether the switcher supports adding sites
     */
    @Deprecated("Use makeSiteSwitcher instead")
    fun getSiteSwitcher(
        siteSwitcherLauncher: SiteSwitcherLauncher,
        selectedAuthAccountId: String,
        selectedSiteUrl: String,
        supportAddSites: Boolean
    ): SiteSwitcher

    /**
     * Instantiates a [SiteSwitcher] which is used to display site switcher UI.
     *
     * @param siteSwitcherLauncher the launcher used by the switcher
     * @param selectedAuthAccountId Logged in user's AuthAccount id
     * @param selectedSiteCloudId Active site's cloud id
     * @param supportAddSites whether the switcher supports adding sites
     */
    fun makeSiteSwitcher(
        siteSwitcherLauncher: SiteSwitcherLauncher,
        selectedAuthAccountId: String,
        selectedSiteCloudId: String,
        supportAddSites: Boolean
    ): SiteSwitcher

    /**
     * Start the verify email process for the link passed in from a deep link
     *
     * @param launcher [Launcher] object used to start the process
     * @param localAccountId the account id the caller may update based on result of processing the
     * verification process
     * @param verifyEmailUrl the api url passed in from the deep link
     * @param requestCode request code used when starting the process
     */
    fun processVerifyEmail(
        launcher: Launcher,
        localAccountId: String,
        verifyEmailUrl: String,
        requestCode: Int
    )

    /**
     * Start the password reset process for the link passed in from an external source
     *
     * @param launcher [Launcher] object used to start the process
     * @param localAccountId the account id the caller may update based on result of processing the
     * password reset
     * @param passwordResetUrl the api url passed in from the deep link
     * @param requestCode request code used when starting the process
     */
    fun startPasswordReset(
        launcher: Launcher,
        localAccountId: String,
        passwordResetUrl: String,
        requestCode: Int
    )

    /**
     * Gets the authentication domain configuration for a given account.
     *
     * @param localAccountId the local id of the account that the configuration will be retrieved for
     * @return Single<AuthDomainConfig> to get result
     */
    fun getDomainConfigForAccount(localAccountId: String): Single<AuthDomainConfig?>

    /**
     * Validates an e-mail address against another one.
     *
     * @return false in case of failed validation, true otherwise.
     */
    fun validate(emailAddress: String, againstEmail: String?, ignoreCase: Boolean): Boolean

    /**
     * The parameter is nullable, so null is an accepted argument.
     */
    fun setExternalUserSecurityApi(eusModuleApi: EUSModuleApi)

    /**
     * Failures come back inside the Result instead of being thrown. Even a successful Result may
     * hold a null account, so callers must check both. Being a suspend function, it can only be
     * called from a coroutine or another suspend function.
     */
    suspend fun createAuthAccount(accessToken: String, idToken: String, refreshToken: String, environment: AuthEnvironment): Result<AuthAccount>

    /**
     * Process the site is ready link from a deep link
     */
    fun processSiteIsReady(
        launcher: Launcher,
        localAccountId: String,
        siteIsReadyUrl: String,
        requestCode: Int
    )

    /**
     * Process the invitation link from a deep link
     */
    fun processInvitation(
        launcher: Launcher,
        localAccountId: String,
        invitationUrl: String,
        requestCode: Int
    )

    /**
     * Forwards an intent coming from an instant app to the OAuth flow.
     *
     * @param launcher [Launcher] object used to start the flow
     * @param intent - Intent received from the instant application.
     */
    fun forwardToOAuthFromInstantApp(launcher: Launcher, intent: Intent): Boolean

    /**
     * Logout user account
     *
     * @param localAccountId the id of the account to log out
     * @return a status for the logout request
     */
    fun logout(localAccountId: String): Single<LogoutStatus>

    /**
     * Logout user account with reason
     *
     * @param localAccountId the id of the account to log out
     * @param reason logout reason
     * @return a status for the logout request
     */
    @Deprecated(
        message = "Use version of logout that does not require a reason to be passed",
        replaceWith = ReplaceWith("logout(localAccountId)")
    )
    /**
     * The reason is ignored. This default forwards to logout(localAccountId), so both overloads
     * behave the same unless an implementation overrides this one.
     */
    fun logout(localAccountId: String, reason: String): Single<LogoutStatus> {
        return logout(localAccountId)
    }

    /**
     * Manage browser sessions for the given environment
     */
    fun manageBrowserSessions(context: Context, authEnvironment: AuthEnvironment)

    /**
     * The account id is the same local id the other methods here take. Both parameters are plain
     * strings, so the argument order must be kept when calling.
     */
    fun getFreshTokenIfRequired(localAccountId: String, callerName: String): Single<AuthAccount>
}
