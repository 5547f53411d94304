/*
 * Builds the authentication module's dependency graph and exposes it through the AuthApi facade.
 * The top-level AuthApi function validates the config, creates the Dagger component inside
 * AuthDaggerWrapper, wires the device-policy and connectivity hooks, runs the component's
 * initializer, and returns the component's AuthApi. MobileKitAuth implements that API in two ways.
 * Screen-launching calls check the launcher's context and start package-level flow functions on
 * externalScope. Account calls return lazy Rx Singles that first confirm the account is signed in
 * and then delegate to AuthInternalApi. Account lookups read the current AuthState by blocking on
 * the first value of the store observable.
 */
package com.atlassian.mobilekit.module.authentication.v2

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.BuildMode
import com.atlassian.mobilekit.module.authentication.DevicePolicyAccountDataProvider
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.authentication.config.AuthConfigValidator
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.di.AuthDaggerWrapper
import com.atlassian.mobilekit.module.authentication.experiments.wrap
import com.atlassian.mobilekit.module.authentication.managers.ConnectivityReceiver
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.user.UserContextProvider
import android.content.Intent
import android.net.Uri
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.DevicePolicyUpdater
import com.atlassian.mobilekit.module.authentication.LogoutStatus
import com.atlassian.mobilekit.module.authentication.SiteSwitcher
import com.atlassian.mobilekit.module.authentication.SiteSwitcherImpl
import com.atlassian.mobilekit.module.authentication.config.model.AuthDomainConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.error.AccountNotFoundError
import com.atlassian.mobilekit.module.authentication.eus.EUSConfig
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.redux.CustomRxStore
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherLauncher
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherComposeImpl
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherExperiment
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.atlassian.mobilekit.module.eus.EUSModuleApi
import dagger.Reusable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.Observable
import rx.Single
import javax.inject.Inject
import com.atlassian.mobilekit.module.authentication.v2.startNewLoginFlowLocal as runNewLoginFlow
import com.atlassian.mobilekit.module.authentication.v2.startNewLoginFlowOAuth as runNewLoginFlowForEnvironment
import com.atlassian.mobilekit.module.authentication.v2.processInvitation as runProcessInvitation
import com.atlassian.mobilekit.module.authentication.v2.processVerifyEmail as runProcessVerifyEmail
import com.atlassian.mobilekit.module.authentication.v2.processSiteIsReady as runProcessSiteIsReady
import com.atlassian.mobilekit.module.authentication.v2.startPasswordReset as runStartPasswordReset
import com.atlassian.mobilekit.module.authentication.v2.startDeleteAccount as runStartDeleteAccount
import com.atlassian.mobilekit.module.authentication.v2.startSelectSitesActivity as runStartSelectSitesActivity

/**
 * Every collaborator the module needs is passed in here and forwarded into the Dagger factory. The
 * returned API is the one AuthDaggerWrapper exposes after initComponent has been given the setup
 * block below, so callers never hold the component itself.
 */
fun AuthApi(
    eventTracker: AtlassianAnonymousTracking,
    context: Context,
    authInternalSettings: AuthInternalSettings,
    authConfig: AuthConfig,
    devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
    devicePolicyApi: DevicePolicyApi,
    deviceComplianceModuleApi: DeviceComplianceModuleApi,
    experimentsClient: ExperimentsClient,
    productLogo: Int,
    valuePropAssets: List<OnBoardingFrame>,
    notificationService: AtlassianNotificationService,
    buildMode: BuildMode,
    userContextProvider: UserContextProvider
): AuthApi {
    // The lambda's last expression, dagger, is the value handed back to initComponent, so any new
    // setup step must come before that line.
    val authDaggerWrapper = AuthDaggerWrapper.initComponent(context) {

        // The component is built from the validated config, not the raw one, so the check against
        // buildMode happens before anything uses the config.
        val validatedConfig = AuthConfigValidator(authConfig).validate(buildMode)

        // Arguments must keep the order of the generated factory's create method. The experiments
        // client goes in wrapped rather than as given.
        val dagger: AuthAndroidComponent = DaggerAuthAndroidComponent
            .factory()
            .create(
                eventTracker,
                context,
                authInternalSettings,
                validatedConfig,
                devicePolicyCoreModuleApi,
                devicePolicyApi,
                deviceComplianceModuleApi,
                experimentsClient.wrap(),
                productLogo,
                valuePropAssets,
                notificationService,
                userContextProvider
            )

        // The provider needs the component's own authApi and authAnalytics, so it can only be
        // created once the component exists.
        val provider: DevicePolicyAccountDataProvider = DevicePolicyAccountDataProvider(
            dagger.authApi,
            dagger.authAnalytics
        )

        // The provider is registered with device-policy core before the initializer below is
        // invoked.
        devicePolicyCoreModuleApi.setAccountDataProvider(provider)

        dagger.run {
            // Inside run these names resolve to the component's members. Account stats are
            // reported first, then cancellation of the token-refresh job is requested.
            accountStatsReporter.reportOnInit()
            authTokenRefreshJobHandler.cancelJobAsync()

            // The receiver forwards network-change broadcasts, matched by CONNECTIVITY_ACTION, to
            // the component's network manager.
            context.registerReceiver(
                ConnectivityReceiver(networkManager),
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )

            // run yields the initialize property instead of calling it, and the trailing invoke()
            // then calls it. This makes initialization the last setup step, after the receiver is
            // registered.
            this.initialize
        }.invoke()

        dagger
    }

    return authDaggerWrapper.authApi
}

/**
 * Dagger's Reusable scope allows an instance to be reused without promising a single one. Every
 * constructor field is a val, so the class holds no mutable state of its own.
 */
@Reusable
class MobileKitAuth @Inject constructor(
    internal val authStateStore: StoreApi<AuthState, AccountAction>,
    private val authInternalApi: AuthInternalApi,
    internal val authAnalytics: AuthAnalytics,
    private val externalScope: CoroutineScope,
    private val accountStatsReporter: AccountStatsReporter,
    private val devicePolicyUpdater: DevicePolicyUpdater,
    private val authTokenModuleApi: AuthTokenModuleApi,
    private val eusConfig: EUSConfig,
    private val siteSwitcherExperiment: SiteSwitcherExperiment,
) : AuthApi {
    /**
     * Each read wraps the store in a new observable through CustomRxStore. getAuthAccount reads
     * this property to take the current state.
     */
    override val authState: Observable<AuthState>
        get() = CustomRxStore.asObservable(authStateStore)

    override val signedInAuthAccounts: Observable<Map<String, AuthAccount>>
        get() = authInternalApi.getSignedInAuthAccounts()

    /**
     * The context check runs on the caller's thread before anything is launched, so a launcher
     * without a context fails at once with IllegalArgumentException instead of failing inside the
     * coroutine. The flow itself then runs on the main dispatcher.
     */
    override fun startNewLoginFlow(
        launcher: Launcher,
        localAccountId: String,
        authSignInConfig: AuthSignInConfig,
        oauthFlowType: OAuthFlowType?,
        requestCode: Int,
    ) {
        val context = launcher.context
            ?: throw IllegalArgumentException("MobileKitAuth::startNewLoginFlow launcher#getContext() should not be null")
        externalScope.launch(Dispatchers.Main) {
            runNewLoginFlow(
                localAccountId,
                context,
                authSignInConfig,
                oauthFlowType,
                launcher,
                requestCode,
            )
        }
    }

    /**
     * Unlike the config-based overload, this one does no context check before launching. Its
     * arguments are passed to the helper in a different order from this method's parameters, so a
     * change to either signature must keep them matched by meaning.
     */
    override fun startNewLoginFlow(
        launcher: Launcher,
        localAccountId: String,
        authEnvironment: AuthEnvironment,
        requestCode: Int,
        oauthFlowType: OAuthFlowType?,
        baseUri: Uri?,
        openIdOptionalParams: OpenIdOptionalParams?,
        signupEnabled: Boolean,
    ) {
        externalScope.launch(Dispatchers.Main) {
            runNewLoginFlowForEnvironment(
                localAccountId,
                launcher,
                authEnvironment,
                signupEnabled,
                baseUri,
                oauthFlowType,
                openIdOptionalParams,
                requestCode,
            )
        }
    }

    override fun processInvitation(
        launcher: Launcher,
        localAccountId: String,
        invitationUrl: String,
        requestCode: Int,
    ) {
        val context = launcher.context
            ?: throw IllegalArgumentException("MobileKitAuth::processInvitation launcher#getContext() should not be null")
        // No dispatcher is passed, so the helper runs on whatever externalScope's context
        // supplies. By contrast, the login, delete-account and site-selection calls pin
        // Dispatchers.Main.
        externalScope.launch {
            runProcessInvitation(localAccountId, context, invitationUrl, launcher, requestCode)
        }
    }

    /**
     * This follows the processInvitation pattern: the context is checked synchronously, then the
     * work is launched on the scope's own dispatcher.
     */
    override fun processVerifyEmail(
        launcher: Launcher,
        localAccountId: String,
        verifyEmailUrl: String,
        requestCode: Int,
    ) {
        val context = launcher.context
            ?: throw IllegalArgumentException("MobileKitAuth::processVerifyEmail launcher#getContext() should not be null")
        externalScope.launch {
            runProcessVerifyEmail(localAccountId, context, verifyEmailUrl, launcher, requestCode)
        }
    }

    /**
     * This follows the same synchronous context check and scope-dispatcher launch as
     * processInvitation.
     */
    override fun processSiteIsReady(
        launcher: Launcher,
        localAccountId: String,
        siteIsReadyUrl: String,
        requestCode: Int,
    ) {
        val context = launcher.context
            ?: throw IllegalArgumentException("MobileKitAuth::processSiteIsReady launcher#getContext() should not be null")
        externalScope.launch {
            runProcessSiteIsReady(localAccountId, context, siteIsReadyUrl, launcher, requestCode)
        }
    }

    /**
     * This follows the same pattern as processInvitation. The exception message names
     * processPasswordReset, so search logs by that string.
     */
    override fun startPasswordReset(
        launcher: Launcher,
        localAccountId: String,
        passwordResetUrl: String,
        requestCode: Int,
    ) {
        val context = launcher.context
            ?: throw IllegalArgumentException("MobileKitAuth::processPasswordReset launcher#getContext() should not be null")
        externalScope.launch {
            runStartPasswordReset(
                localAccountId,
                context,
                passwordResetUrl,
                launcher,
                requestCode,
            )
        }
    }

    override fun startSelectSitesActivity(
        launcher: Launcher,
        localAccountId: String,
        requestCode: Int,
    ) {
        // Both public variants share the private helper below. Only the refresh flag differs:
        // false here, true in startSelectSitesActivityAndUpdateSites.
        startSelectSitesActivity(launcher, localAccountId, requestCode, false)
    }

    override fun startSelectSitesActivityAndUpdateSites(
        launcher: Launcher,
        localAccountId: String,
        requestCode: Int,
    ) {
        startSelectSitesActivity(launcher, localAccountId, requestCode, true)
    }

    override fun logout(localAccountId: String): Single<LogoutStatus> {
        // The analytics event fires when logout is called, even if the returned Single is never
        // subscribed. The device-policy update is scheduled only for LOGOUT_SUCCESS. Any other
        // status, or an error, leaves it unscheduled.
        authAnalytics.trackPlatformEvent(GASAuthEvents.logoutAPICalled)
        return authInternalApi.logout(localAccountId, accountStatsReporter)
            .doOnSuccess { logoutStatus ->
                if (logoutStatus == LogoutStatus.LOGOUT_SUCCESS) {
                    devicePolicyUpdater.scheduleUpdate()
                }
            }
    }

    override fun refreshSites(localAccountId: String): Single<AuthAccount> {
        // Nothing runs until subscription. The signed-in check comes first, and if it errors the
        // refresh is never requested. The checked account is discarded, and the emitted account is
        // whatever the refresh call returns.
        return getAccountIfSignedIn(localAccountId, "refreshSites")
            .flatMap {
                authInternalApi.refreshSitesForLoggedInAccount(localAccountId)
            }
    }

    override fun updateProfile(localAccountId: String): Single<AuthAccount> {
        // This uses the same signed-in guard as refreshSites, followed by a profile-only refresh.
        return getAccountIfSignedIn(localAccountId, "updateProfile")
            .flatMap {
                authInternalApi.refreshProfileForLoggedInAccount(localAccountId)
            }
    }

    override fun updateAccount(localAccountId: String): Single<AuthAccount> {
        // This uses the same signed-in guard, followed by a refresh of sites and profile together.
        return getAccountIfSignedIn(localAccountId, "updateAccount")
            .flatMap {
                authInternalApi.refreshSitesAndProfileForLoggedInAccount(localAccountId)
            }
    }

    override fun getAuthAccount(localAccountId: String): AuthAccount? {
        // This blocks the calling thread until the store observable emits. firstOrDefault gives
        // null only if the observable completes without a value, and that case is logged through
        // Sawyer as an unexpected state. An id missing from accountsMap also yields null, but
        // without any log.
        val authState = authState.toBlocking().firstOrDefault(null)
        if (authState == null) {
            Sawyer.safe.wtf(TAG, IllegalStateException("getAuthAccount: Null authState"), "getAuthAccount: Null authState")
            return null
        }
        return authState.accountsMap()[localAccountId]
    }

    override fun getSiteSwitcher(
        siteSwitcherLauncher: SiteSwitcherLauncher,
        selectedAuthAccountId: String,
        selectedSiteUrl: String,
        supportAddSites: Boolean,
    ): SiteSwitcher {
        // The switcher is built from the launcher's strategy, the account id and supportAddSites.
        return SiteSwitcherImpl.newInstance(
            siteSwitcherLauncher.strategy,
            selectedAuthAccountId,
            supportAddSites,
        )
    }

    override fun makeSiteSwitcher(
        siteSwitcherLauncher: SiteSwitcherLauncher,
        selectedAuthAccountId: String,
        selectedSiteCloudId: String,
        supportAddSites: Boolean,
    ): SiteSwitcher {
        // With the experiment on, the Compose switcher is built from the cloud id and account id
        // alone, so the launcher strategy and supportAddSites have no effect in that branch.
        return if (siteSwitcherExperiment.isEnabled) {
            SiteSwitcherComposeImpl.newInstance(
                CloudId(selectedSiteCloudId),
                selectedAuthAccountId,
            )
        } else {
            SiteSwitcherImpl.newSiteSwitcherInstance(
                siteSwitcherLauncher.strategy,
                selectedSiteCloudId,
                selectedAuthAccountId,
                supportAddSites,
            )
        }
    }

    override fun getDomainConfigForAccount(localAccountId: String): Single<AuthDomainConfig?> {
        // The account lookup happens as soon as this method is called, not on subscription, and no
        // signed-in check is made. A missing account gives an already-failed Single carrying
        // AccountNotFoundError. The domain-config lookup itself waits until subscription.
        return when (val account = getAuthAccount(localAccountId)) {
            null -> {
                Single.error(AccountNotFoundError("Account Id: $localAccountId not found"))
            }
            else -> {
                Single.fromCallable {
                    authInternalApi.getAuthDomainConfigForAccount(account)
                }
            }
        }
    }

    override fun forwardToOAuthFromInstantApp(launcher: Launcher, intent: Intent): Boolean {
        // This returns true only when the intent has a data URI with both a state and a code query
        // parameter. For example, a URI ending in ?state=s1&code=c1 is forwarded with state s1 and
        // code c1. A URI with only state, or an intent with no data, returns false and forwards
        // nothing.
        val uri = intent.data ?: return false
        val state = uri.getQueryParameter("state")
        val code = uri.getQueryParameter("code")
        if (state != null && code != null) {
            authTokenModuleApi.forwardToOAuthFromInstantApp(launcher, state, code)
            return true
        }
        return false
    }

    override fun getFreshTokenIfRequired(localAccountId: String, callerName: String): Single<AuthAccount> {
        // After the signed-in check and the token refresh, the refresh result is dropped and the
        // account is read again from AuthInternalApi. Subscribers therefore get the stored account
        // as it stands after the refresh.
        return getAccountIfSignedIn(localAccountId, "getFreshTokenIfRequired")
            .flatMap {
                authInternalApi.getFreshTokenIfRequiredForStoredAccount(localAccountId)
            }
            .map {
                authInternalApi.getAccount(localAccountId)
            }
    }

    override fun manageBrowserSessions(context: Context, authEnvironment: AuthEnvironment) {
        authTokenModuleApi.manageBrowserSessions(context, authEnvironment)
        // The analytics event is sent after delegating, with an empty attribute map.
        authAnalytics.trackPlatformEvent(GASAuthEvents.manageBrowserSessionApiCalled, HashMap())
    }

    override fun startDeleteAccount(launcher: Launcher, requestCode: Int, localId: String) {
        // There is no context check here. The helper runs on the main dispatcher with the launcher
        // as given.
        externalScope.launch(Dispatchers.Main) {
            runStartDeleteAccount(launcher, requestCode, localId)
        }
    }

    override fun validate(emailAddress: String, againstEmail: String?, ignoreCase: Boolean): Boolean {
        return authTokenModuleApi.validate(emailAddress, againstEmail, ignoreCase)
    }

    override suspend fun createAuthAccount(
        accessToken: String,
        idToken: String,
        refreshToken: String,
        environment: AuthEnvironment,
    ): Result<AuthAccount> {
        // The three tokens are packed into AuthTokenOAuth in access, id, refresh order, and the
        // Result from AuthInternalApi is returned as is.
        return authInternalApi.createAuthAccount(
            environment,
            AuthTokenOAuth(accessToken, idToken, refreshToken),
        )
    }

    override fun setExternalUserSecurityApi(eusModuleApi: EUSModuleApi) {
        eusConfig.setEUSModuleApi(eusModuleApi)
    }

    /**
     * The work is deferred through fromCallable, so the blocking state read happens on the
     * subscribing thread. An unknown id fails with IllegalArgumentException and sends no
     * analytics. An account in any state other than SIGNED_IN is first tracked as
     * loginErrorAccountNotSignedIn with error_str set, for example "refreshSites called for not
     * signed in account", and then fails with that same message.
     */
    private fun getAccountIfSignedIn(localAccountId: String, calledFrom: String): Single<AuthAccount> {
        return Single.fromCallable {
            val authAccount = getAuthAccount(localAccountId)
                ?: throw IllegalArgumentException("$calledFrom: No such account.")
            when (authAccount.authSignInState) {
                AuthSignInState.SIGNED_IN -> authAccount
                else -> {
                    val error = "$calledFrom called for not signed in account"
                    val additionalData = mapOf("error_str" to error)
                    authAnalytics.trackEvent(GASAuthEvents.loginErrorAccountNotSignedIn, additionalData)
                    throw IllegalArgumentException(error)
                }
            }
        }
    }

    private fun startSelectSitesActivity(
        launcher: Launcher,
        localAccountId: String,
        requestCode: Int,
        refreshSites: Boolean,
    ) {
        // The coroutine is pinned to the main dispatcher. The startSelectSitesActivity extension
        // moves its state work to IO and comes back here before launching the activity.
        externalScope.launch(Dispatchers.Main) {
            runStartSelectSitesActivity(
                launcher,
                localAccountId,
                refreshSites,
                requestCode,
            )
        }
    }

    companion object {
        /**
         * TAG labels the Sawyer log written by getAuthAccount.
         */
        private const val TAG = "MobileKitAuth"
    }
}
