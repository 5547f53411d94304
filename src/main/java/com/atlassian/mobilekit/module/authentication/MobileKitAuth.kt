/*
 * Implements the public authentication API, wiring the module's collaborators during init and
 * gating most calls on a one-shot initialization signal. init validates the config, builds the
 * shared REST, analytics and scheduler objects, hands them to a dependency holder, then starts
 * initStore. initStore loads the state store on an io thread, injects this object's fields, builds
 * the internal auth object and pushes true into initializedSubject. Flow launchers wait on that
 * signal, reject a reused local account id, add the account to the store, and launch a screen.
 * Account queries return Singles that wait for the same signal and then check the account's
 * sign-in state.
 */
package com.atlassian.mobilekit.module.authentication

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import com.atlassian.mobilekit.apptrust.AppTrustModuleApi
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.activity.SelectSitesActivity
import com.atlassian.mobilekit.module.authentication.config.AuthConfigValidator
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthDomainConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.deleteaccount.ui.DeleteAccountActivity
import com.atlassian.mobilekit.module.authentication.di.AuthDaggerWrapper
import com.atlassian.mobilekit.module.authentication.di.AuthInstanceHolder
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.error.AccountNotFoundError
import com.atlassian.mobilekit.module.authentication.eus.EUSConfig
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.NetworkRequestTrackerImpl
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker
import com.atlassian.mobilekit.module.authentication.managers.AndroidNetworkManager
import com.atlassian.mobilekit.module.authentication.managers.ConnectivityReceiver
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCaseImpl
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCaseImpl
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases
import com.atlassian.mobilekit.module.authentication.redux.CustomRxStore
import com.atlassian.mobilekit.module.authentication.redux.StateStoreContainer
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi
import com.atlassian.mobilekit.module.authentication.redux.storage.StateStorage
import com.atlassian.mobilekit.module.authentication.refreshtoken.AuthTokenRefreshJobHandler
import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpn
import com.atlassian.mobilekit.module.authentication.rest.RestClient
import com.atlassian.mobilekit.module.authentication.scopeexpansion.ExpandScopeReworkConfiguration
import com.atlassian.mobilekit.module.authentication.scopeexpansion.ExpandScopesImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutLifecycleListener
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherLauncher
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherComposeImpl
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherExperiment
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.atlassian.mobilekit.module.authentication.tokens.UpdateTokensForSignedInAccountImpl
import com.atlassian.mobilekit.module.authentication.utils.Timeouts
import com.atlassian.mobilekit.module.authentication.view.LoginView
import com.atlassian.mobilekit.module.authentication.view.OAuthLoginView
import com.atlassian.mobilekit.module.authentication.view.ProcessInviteView
import com.atlassian.mobilekit.module.authentication.view.ProcessPasswordResetView
import com.atlassian.mobilekit.module.authentication.view.ProcessVerifyEmailView
import com.atlassian.mobilekit.module.authentication.view.SiteIsReadyEmailView
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.eus.EUSModuleApi
import com.atlassian.mobilekit.module.user.UserContextProvider
import com.atlassian.mobilekit.scheduler.MobileKitSchedulerImpl
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.Executors
import javax.inject.Inject
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subjects.AsyncSubject
import rx.subjects.Subject

@OpenClassDebug
class MobileKitAuth constructor(private val context: Context,
                                private val buildMode: BuildMode,
                                private val authInternalSettings: AuthInternalSettings,
                                private val experimentsClient: ExperimentsClient
) : AuthApi {


    companion object {
        const val TAG = "MobileKitAuth"
    }

    /**
     * Filled by injection; onInitializationComplete gives it to the connectivity receiver. The
     * local of the same name inside init is a separate object.
     */
    @Inject
    internal lateinit var networkManager: NetworkManager

    @Io
    @Inject
    internal lateinit var io: Scheduler

    /**
     * Factory whose create call takes the UpdateTokensForSignedInAccountImpl built in initStore
     * and returns the scope-expansion object given to AuthInternal.
     */
    @Inject
    internal lateinit var expandScope: ExpandScopesImpl.Factory

    /**
     * Injected instance that initStore passes to AuthInternal; the loginUseCase local inside init
     * shadows it and goes only to the dependency holder and the joinable-site tracker.
     */
    @Inject
    internal lateinit var loginUseCase: LoginUseCase

    /**
     * Injected reporter given to authInternal.logout; it is separate from the reporter init
     * creates locally for reportOnInit.
     */
    @Inject
    internal lateinit var accountStatsReporter: AccountStatsReporter

    @Inject
    internal lateinit var getTokenRefreshType: GetTokenRefreshType

    /**
     * Receives the external-user-security API in setExternalUserSecurityApi, which runs only after
     * injection.
     */
    @Inject
    internal lateinit var eusConfig: EUSConfig

    /**
     * Injected analytics used by the public methods; init builds its own local AuthAnalytics for
     * the objects it creates, so this field is unset until initStore's injection runs.
     */
    @Inject
    internal lateinit var authAnalytics: AuthAnalytics

    /**
     * Its isEnabled flag picks which site switcher makeSiteSwitcher builds.
     */
    @Inject
    internal lateinit var siteSwitcherExperiment: SiteSwitcherExperiment

    @Inject
    internal lateinit var mobileSessionTimeoutLifecycleListener: SessionTimeoutLifecycleListener

    /**
     * Set synchronously in initStore from the dagger component, before the store observable is
     * subscribed.
     */
    private lateinit var authStorage: StateStorage<AuthState>
    /**
     * Assigned inside initStore's map callback on an io thread; every read of authStateStore.state
     * in this class happens after initializedSubject emits.
     */
    private lateinit var authStateStore: StoreApi<AuthState, AccountAction>
    private lateinit var analyticsTracker: AtlassianAnonymousTracking
    /**
     * Assigned in init before initDI and initStore, because both pass it on and initStore's
     * AuthInternal is built with it.
     */
    private lateinit var authTokenModule: AuthTokenModuleApi
    /**
     * Assigned in initStore's callback just before true is emitted, so lambdas that run after
     * initializedSubject emits can dereference it.
     */
    private lateinit var authInternal: AuthInternalApi
    /**
     * Set as init's last step from the device policy core API; logout uses it to schedule a device
     * policy update after a successful logout.
     */
    private lateinit var devicePolicyUpdater: DevicePolicyUpdater

    /**
     * One-shot readiness signal. An AsyncSubject emits only its last value, and only when its
     * source completes, and replays it to later subscribers. Callers that subscribe before
     * initStore finishes wait, and callers that subscribe afterwards get true at once. If the
     * store observable fails, every waiter gets the error instead. toSerialized lets the io-thread
     * source and any subscribing thread use the subject together.
     */
    private val initializedSubject: Subject<Boolean, Boolean> = AsyncSubject.create<Boolean>().toSerialized()

    /**
     * Re-created on each read. It waits for initialization and then switches to the live store
     * stream, so subscribers never touch authStateStore before it is assigned.
     */
    override val authState: Observable<AuthState> get() {
        return initializedSubject.flatMap {
            CustomRxStore.asObservable(authStateStore)
        }
    }

    /**
     * Defers to authInternal only after initialization, because authInternal is unassigned until
     * the store callback runs.
     */
    override val signedInAuthAccounts: Observable<Map<String, AuthAccount>> get() {
        return initializedSubject.flatMap { authInternal.getSignedInAuthAccounts() }
    }

    /**
     * Builds and registers every collaborator. It must be called once before the other API methods
     * can finish, since they wait on the signal that initStore, called from here, produces. Store
     * loading runs asynchronously, so this method returns before the module is ready.
     */
    internal fun init(eventTracker: AtlassianAnonymousTracking,
             authNotificationService: AtlassianNotificationService,
             config: AuthConfig,
             devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
             devicePolicyApi: DevicePolicyApi,
             deviceComplianceModuleApi: DeviceComplianceModuleApi,
             productLogo: Int,
             valuePropAssets: List<OnBoardingFrame>,
             userContextProvider: UserContextProvider?) {
        analyticsTracker = eventTracker

        // All later objects get the validated config rather than the raw one passed in.
        val authConfig = AuthConfigValidator(config).validate(buildMode)
        // flatMap defers creating the observable's item until initialization completes, so
        // consumers receive this object only once it is usable.
        val mobileKitAuthObservable = initializedSubject.flatMap { Observable.just<AuthApi>(this) }
        // The lambda reads authInternal only when initializedSubject emits, which happens after
        // initStore assigns it; reading it eagerly here would throw an uninitialized-property
        // error.
        val authInternalWrapperObservable = initializedSubject.flatMap {
            Observable.just(authInternal)
        }
        // Shared by analytics and the REST client, so both read the same experiment-driven
        // settings and timeouts.
        val dynamicConfig = DynamicConfig(experimentsClient, Timeouts())
        val authAnalytics = AuthAnalytics(eventTracker, dynamicConfig = dynamicConfig)
        // Network requests made through this client are reported through the local analytics
        // instance.
        val restClient = RestClient(NetworkRequestTrackerImpl(authAnalytics), dynamicConfig, IsConnectedToVpn(context))
        val networkManager: NetworkManager = AndroidNetworkManager(context)
        val ioScheduler: Scheduler = Schedulers.io()
        val computationScheduler: Scheduler = Schedulers.computation()
        val androidMainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()
        val mobileKitScheduler =
            MobileKitSchedulerImpl.getInstance(context)
        // Single-thread executor, so the refresh handler's work runs one task at a time.
        val workScheduler = Schedulers.from(Executors.newSingleThreadExecutor())

        val tokenRefreshHandler = AuthTokenRefreshJobHandler(mobileKitScheduler, workScheduler, authInternalSettings)
        // Cancels the handler's refresh job on every init, before any account state is loaded.
        tokenRefreshHandler.cancelJobAsync()

        val loginUseCase = LoginUseCaseImpl(restClient, networkManager, authAnalytics)
        val signUpUseCase = SignUpUseCaseImpl(restClient, networkManager, authAnalytics)
        // Receives the deferred authInternal observable because authInternal does not exist yet at
        // this point.
        val joinableSiteTracker = JoinableSiteTracker.getNewInstance(
            authInternalWrapperObservable,
            loginUseCase,
            ioScheduler,
            authInternalSettings,
            mobileKitScheduler,
            authNotificationService,
            context,
            authConfig
        )

        val accountStatsReporter = AccountStatsReporter(context, authConfig, authInternalWrapperObservable, authAnalytics)
        val appTrustModuleApi = AppTrustModuleApi(context, eventTracker)
        // Created before initDI and initStore, which both take this instance.
        authTokenModule = AuthTokenModuleApi.getInstance(
            context,
            AuthTokenConfig(authConfig),
            eventTracker,
            devicePolicyApi,
            deviceComplianceModuleApi,
            experimentsClient,
            appTrustModuleApi
        )

        // Publishes the collaborators to AuthInstanceHolder before initStore first asks
        // AuthDaggerWrapper for the component.
        initDI(
            authAnalytics = authAnalytics,
            mobileKitAuthObservable = mobileKitAuthObservable,
            observable = authInternalWrapperObservable,
            restClient = restClient,
            networkManager = networkManager,
            ioScheduler = ioScheduler,
            computationScheduler = computationScheduler,
            androidMainThreadScheduler = androidMainThreadScheduler,
            authInternalSettings = authInternalSettings,
            joinableSiteTracker = joinableSiteTracker,
            authConfig = authConfig,
            accountStatsReporter = accountStatsReporter,
            devicePolicyApi = devicePolicyApi,
            deviceComplianceModuleApi = deviceComplianceModuleApi,
            experimentsClient = experimentsClient,
            notificationService = authNotificationService,
            loginUseCase = loginUseCase,
            signUpUseCase = signUpUseCase,
            userContextProvider = userContextProvider,
            valuePropAssets = valuePropAssets,
            productLogo = productLogo,
            appTrustModuleApi = appTrustModuleApi,
            authTokenModuleApi = authTokenModule
        )
        // Returns as soon as the store load is subscribed; readiness is signaled later through
        // initializedSubject.
        initStore(authConfig, authAnalytics)

        // Device policy reads account data through a provider that wraps this object and the local
        // analytics.
        devicePolicyCoreModuleApi.setAccountDataProvider(DevicePolicyAccountDataProvider(this, authAnalytics))
        devicePolicyUpdater = DevicePolicyUpdater(devicePolicyCoreModuleApi, DispatcherProvider())

        accountStatsReporter.reportOnInit()
    }

    private fun initStore(authConfig: AuthConfig, authAnalytics: AuthAnalytics) {
        // Start time for the duration log written once AuthInternal exists.
        val initializationTimeStart = System.currentTimeMillis()
        authStorage = AuthDaggerWrapper.getComponent(context).authStateStateStorage
        StateStoreContainer(authStorage).getStoreObservable().map { authStore: StoreApi<AuthState, AccountAction> ->
            this.authStateStore = authStore
            val component = AuthDaggerWrapper.getComponent(context)
            // Must run before AuthInternal is built below, which reads the injected loginUseCase,
            // io, getTokenRefreshType and expandScope fields.
            component.inject(this)
            // One single-thread scheduler is shared by the token updater and AuthInternal's store
            // updates, so their store writes run one at a time on the same thread.
            val dispatcherWorkScheduler = Schedulers.from(Executors.newSingleThreadExecutor())

            val updateTokensForSignedInAccountInternal = UpdateTokensForSignedInAccountImpl(
                authStateStore,
                component.storageActions,
                dispatcherWorkScheduler
            )
            // The unnamed seventh argument is a second, separate single-thread scheduler.
            authInternal = AuthInternal(
                config = authConfig,
                store = authStateStore,
                storage = component.storageActions,
                loginUseCase = loginUseCase,
                authTokenModuleApi = authTokenModule,
                singleThreadedStoreUpdateScheduler = dispatcherWorkScheduler,
                Schedulers.from(Executors.newSingleThreadExecutor()),
                io = io,
                authAnalytics = authAnalytics,
                getTokenRefreshType = getTokenRefreshType,
                expandScope = expandScope.create(updateTokensForSignedInAccountInternal),
                updateTokensForSignedInAccount = updateTokensForSignedInAccountInternal,
                expandScopeReworkConfiguration = ExpandScopeReworkConfiguration(experimentsClient)
            )
            Sawyer.safe.d(TAG, "init:Initialization Time: [ %d ms ]", System.currentTimeMillis() - initializationTimeStart)
            // Runs only after the store, injected fields and authInternal are all set.
            component.initialize.invoke()
            onInitializationComplete()
            // This value is what initializedSubject replays to waiters once the source completes.
            true
        }.doOnError {
            crashApp(it)
        }.subscribeOn(Schedulers.io()).subscribe(initializedSubject)
    }

    /**
     * Forwards every collaborator built in init to AuthInstanceHolder under its expected parameter
     * names and performs no other work.
     */
    private fun initDI(
        authAnalytics: AuthAnalytics,
        mobileKitAuthObservable: Observable<AuthApi>,
        observable: Observable<AuthInternalApi>,
        restClient: RestClient,
        networkManager: NetworkManager,
        ioScheduler: Scheduler,
        computationScheduler: Scheduler,
        androidMainThreadScheduler: Scheduler,
        authInternalSettings: AuthInternalSettings,
        joinableSiteTracker: JoinableSiteTracker,
        signUpUseCase: SignUpUseCases,
        loginUseCase: LoginUseCase,
        authConfig: AuthConfig,
        accountStatsReporter: AccountStatsReporter,
        devicePolicyApi: DevicePolicyApi,
        deviceComplianceModuleApi: DeviceComplianceModuleApi,
        experimentsClient: ExperimentsClient,
        productLogo: Int,
        valuePropAssets: List<OnBoardingFrame>,
        notificationService: AtlassianNotificationService,
        userContextProvider: UserContextProvider?,
        appTrustModuleApi: AppTrustModuleApi,
        authTokenModuleApi: AuthTokenModuleApi
    ) {
        AuthInstanceHolder.setDependencies(
            eventTracker = authAnalytics,
            mobileKtAuthObservable = mobileKitAuthObservable,
            authInternalObservable = observable,
            restClient = restClient,
            networkManager = networkManager,
            ioScheduler = ioScheduler,
            computationScheduler = computationScheduler,
            androidMainThreadScheduler = androidMainThreadScheduler,
            authInternalSettings = authInternalSettings,
            joinableSiteTracker = joinableSiteTracker,
            signUpUseCase = signUpUseCase,
            loginUseCase = loginUseCase,
            authConfig = authConfig,
            notificationService = notificationService,
            accountStatsReporter = accountStatsReporter,
            devicePolicyApi = devicePolicyApi,
            deviceComplianceModuleApi = deviceComplianceModuleApi,
            experimentsClient = experimentsClient,
            prodictLogo = productLogo,
            valuePropAssets = valuePropAssets,
            userContentProvider = userContextProvider,
            appTrustModuleApi = appTrustModuleApi,
            authTokenModuleApi = authTokenModuleApi
        )
    }

    /**
     * Runs once per successful store load, after injection, so the injected networkManager is
     * available to the receiver.
     */
    private fun onInitializationComplete() {
        context.registerReceiver(ConnectivityReceiver(networkManager), IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }

    /**
     * Starts a login screen for a new local account id. The context check runs at once on the
     * caller's thread and throws IllegalArgumentException; the rest waits for initialization and
     * runs on the main thread.
     */
    override fun startNewLoginFlow(
        launcher: Launcher,
        localAccountId: String,
        authSignInConfig: AuthSignInConfig,
        oauthFlowType: OAuthFlowType?,
        requestCode: Int
    ) {
        require(launcher.context != null) { "MobileKitAuth::startNewLoginFlow launcher#getContext() should not be null" }
        // Exceptions thrown inside this lambda go into the Rx chain, not to the caller; logError
        // logs them.
        waitForInitializationAndThenDoOnMain {
            // accountsMap holds every known account whatever its sign-in state, so even a
            // signed-out id cannot be reused here.
            if (authStateStore.state.accountsMap().containsKey(localAccountId)) {
                val message = String.format(Locale.US, "Cannot start new login flow with previously used accountId. [%s]", localAccountId)
                val illegalStateException = RuntimeException(message)
                Sawyer.safe.e(TAG, message)
                throw illegalStateException
            }
            // The account is added before the screen is launched, so it already exists in the
            // store when the flow starts.
            authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
            authAnalytics.trackPlatformEvent(
                GASAuthEvents.loginApiCalled,
                HashMap<String, String>().apply {
                    put("localId", localAccountId)
                }
            )
            // Context nullness was checked on entry, but the value is read again here after the
            // wait.
            val intent = LoginView.createNewIntent(launcher.context!!, localAccountId, authSignInConfig, oauthFlowType)
            launcher.launch(intent, requestCode)
        }
    }

    /**
     * Direct OAuth login variant. Unlike the other launchers, it has no up-front context check; a
     * null context fails at requireNotNull inside the chain and is only logged.
     */
    override fun startNewLoginFlow(
        launcher: Launcher,
        localAccountId: String,
        authEnvironment: AuthEnvironment,
        requestCode: Int,
        oauthFlowType: OAuthFlowType?,
        baseUri: Uri?,
        openIdOptionalParams: OpenIdOptionalParams?,
        signupEnabled: Boolean
    ) {
        waitForInitializationAndThenDoOnMain {
            if (authStateStore.state.accountsMap().containsKey(localAccountId)) {
                val message = String.format(Locale.US, "Cannot start new login flow with previously used accountId. [%s]", localAccountId)
                val illegalStateException = RuntimeException(message)
                Sawyer.safe.e(TAG, message)
                throw illegalStateException
            }
            authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
            authAnalytics.trackPlatformEvent(
                GASAuthEvents.directLoginApiCalled,
                HashMap<String, String>().apply {
                    put("localId", localAccountId)
                }
            )
            // Carries the environment, signup flag and optional base URI, flow type and OpenID
            // params into the OAuth screen's intent.
            val intent = OAuthLoginView.newIntent(
                requireNotNull(launcher.context),
                authEnvironment,
                localAccountId,
                signupEnabled,
                baseUri,
                oauthFlowType,
                openIdOptionalParams
            )
            launcher.launch(intent, requestCode)
        }
    }

    /**
     * Invitation flow. It waits on the io-subscribed variant, so the lambda runs off the main
     * thread on whichever thread delivers the readiness value.
     */
    override fun processInvitation(launcher: Launcher, localAccountId: String, invitationUrl: String, requestCode: Int) {
        require(launcher.context != null) { "MobileKitAuth::processInvitation launcher#getContext() should not be null" }
        waitForInitializationAndThenDo {
            if (authStateStore.state.accountsMap().containsKey(localAccountId)) {
                val message = String.format(Locale.US, "Cannot start new login flow with previously used accountId. [%s]", localAccountId)
                val illegalStateException = RuntimeException(message)
                Sawyer.safe.e(TAG, message)
                throw illegalStateException
            }
            authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
            // Unlike the login calls, this event carries an empty property map with no localId.
            authAnalytics.trackPlatformEvent(
                GASAuthEvents.inviteApiCalled,
                HashMap()
            )
            val intent = ProcessInviteView.createNewIntent(launcher.context!!, localAccountId, invitationUrl)
            launcher.launch(intent, requestCode)
        }
    }

    /**
     * Same pattern as processInvitation, with its own error text and analytics event for email
     * verification.
     */
    override fun processVerifyEmail(launcher: Launcher, localAccountId: String, verifyEmailUrl: String, requestCode: Int) {
        require(launcher.context != null) { "MobileKitAuth::processVerifyEmail launcher#getContext() should not be null" }
        waitForInitializationAndThenDo {
            if (authStateStore.state.accountsMap().containsKey(localAccountId)) {
                val message = String.format(Locale.US, "Cannot start new verify email flow with previously used accountId. [%s]", localAccountId)
                val illegalStateException = RuntimeException(message)
                Sawyer.safe.e(TAG, message)
                throw illegalStateException
            }
            authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
            authAnalytics.trackPlatformEvent(
                GASAuthEvents.verifyEmailCalled,
                HashMap()
            )
            val intent = ProcessVerifyEmailView.createNewIntent(launcher.context!!, localAccountId, verifyEmailUrl)
            launcher.launch(intent, requestCode)
        }
    }

    /**
     * Same duplicate-id guard and account insertion as the other flows, but no analytics event is
     * tracked.
     */
    override fun processSiteIsReady(launcher: Launcher, localAccountId: String, siteIsReadyUrl: String, requestCode: Int) {
        require(launcher.context != null) { "MobileKitAuth::processSiteIsReady launcher#getContext() should not be null" }
        waitForInitializationAndThenDo {
            if (authStateStore.state.accountsMap().containsKey(localAccountId)) {
                val message =
                    String.format(Locale.US, "Cannot start new site creation email flow with previously used accountId. [%s]", localAccountId)
                val illegalStateException = RuntimeException(message)
                Sawyer.safe.e(TAG, message)
                throw illegalStateException
            }
            authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
            val intent = SiteIsReadyEmailView.createNewIntent(launcher.context!!, localAccountId, siteIsReadyUrl)
            launcher.launch(intent, requestCode)
        }
    }

    /**
     * Password-reset flow with the same guard; it tracks no analytics event.
     */
    override fun startPasswordReset(launcher: Launcher, localAccountId: String, passwordResetUrl: String, requestCode: Int) {
        require(launcher.context != null) { "MobileKitAuth::processPasswordReset launcher#getContext() should not be null" }
        waitForInitializationAndThenDo {
            if (authStateStore.state.accountsMap().containsKey(localAccountId)) {
                val message = String.format(Locale.US, "Cannot start password reset flow with previously used accountId. [%s]", localAccountId)
                val illegalStateException = RuntimeException(message)
                Sawyer.safe.e(TAG, message)
                throw illegalStateException
            }
            authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
            val intent = ProcessPasswordResetView.createNewIntent(launcher.context!!, localAccountId, passwordResetUrl)
            launcher.launch(intent, requestCode)
        }
    }

    @Deprecated(message = "")
    override fun startSelectSitesActivity(launcher: Launcher, localAccountId: String, requestCode: Int) {
        // Opens site selection without refreshing sites from the server.
        startSelectSitesActivity(launcher, localAccountId, requestCode, false)
    }

    @Deprecated(message = "")
    override fun startSelectSitesActivityAndUpdateSites(launcher: Launcher, localAccountId: String, requestCode: Int) {
        // Same screen, but asks it to update sites from the server.
        startSelectSitesActivity(launcher, localAccountId, requestCode, true)
    }

    /**
     * Waits for initialization, tracks the call, then delegates to authInternal.logout. Only a
     * LOGOUT_SUCCESS result schedules a device policy update; any other status passes through
     * unchanged.
     */
    override fun logout(localAccountId: String): Single<LogoutStatus> {
        return initializedSubject.toSingle().flatMap {
            authAnalytics.trackPlatformEvent(GASAuthEvents.logoutAPICalled)
            authInternal.logout(localAccountId, accountStatsReporter)
        }.doOnSuccess { logoutStatus ->
            if (logoutStatus == LogoutStatus.LOGOUT_SUCCESS) {
                devicePolicyUpdater.scheduleUpdate()
            }
        }
    }

    /**
     * Fails with IllegalArgumentException from getAccountIfSignedIn unless the account exists and
     * is SIGNED_IN, and only then refreshes its sites.
     */
    override fun refreshSites(localAccountId: String): Single<AuthAccount> {
        return getAccountIfSignedIn(localAccountId, "refreshSites").flatMap {
            authInternal.refreshSitesForLoggedInAccount(localAccountId)
        }
    }

    /**
     * Same gate as refreshSites, then refreshes only the profile.
     */
    override fun updateProfile(localAccountId: String): Single<AuthAccount> {
        return getAccountIfSignedIn(localAccountId, "updateProfile").flatMap {
            authInternal.refreshProfileForLoggedInAccount(localAccountId)
        }
    }

    /**
     * Same gate, then refreshes sites and profile together.
     */
    override fun updateAccount(localAccountId: String): Single<AuthAccount> {
        return getAccountIfSignedIn(localAccountId, "updateAccount").flatMap {
            authInternal.refreshSitesAndProfileForLoggedInAccount(localAccountId)
        }
    }

    /**
     * Blocking lookup. toBlocking waits on the calling thread until initialization completes and
     * the store emits its first state, so a main-thread call made before initialization blocks
     * that thread. An unknown id gives null; a null state is logged and also gives null.
     */
    override fun getAuthAccount(localAccountId: String): AuthAccount? {
        val authState = authState.toBlocking().firstOrDefault(null)
        return if (authState != null) {
            authState.accountsMap()[localAccountId]
        } else {
            Sawyer.safe.wtf(TAG, IllegalStateException("getAuthAccount: Null authState"), "getAuthAccount: Null authState")
            null
        }
    }

    /**
     * The account lookup runs and blocks at call time, not at subscription; only the domain-config
     * read is deferred by fromCallable. For an unknown id such as "x", the Single fails with
     * AccountNotFoundError "Account Id: x not found".
     */
    override fun getDomainConfigForAccount(localAccountId: String): Single<AuthDomainConfig?> {
        val authAccount = getAuthAccount(localAccountId)
        return authAccount?.let {
            Single.fromCallable { authInternal.getAuthDomainConfigForAccount(it) }
        } ?: Single.error(AccountNotFoundError("Account Id: $localAccountId not found"))
    }

    /**
     * Does not wait for initialization but uses authTokenModule, which init assigns. For example,
     * a URI with state=s and code=c forwards both values and returns true; a missing URI or either
     * parameter missing returns false.
     */
    override fun forwardToOAuthFromInstantApp(launcher: Launcher, intent: Intent): Boolean {
        val data = intent.data ?: return false
        val stateArg = data.getQueryParameter("state")
        val codeArg = data.getQueryParameter("code")
        if (stateArg != null && codeArg != null) {
            authTokenModule.forwardToOAuthFromInstantApp(launcher, stateArg, codeArg)
            return true
        }
        return false
    }

    /**
     * The refresh result is discarded; map re-reads the account from authInternal, so callers get
     * the stored account after any refresh.
     */
    override fun getFreshTokenIfRequired(localAccountId: String, callerName: String): Single<AuthAccount> {
        return getAccountIfSignedIn(localAccountId, "getFreshTokenIfRequired").flatMap {
            authInternal.getFreshTokenIfRequiredForStoredAccount(localAccountId)
        }.map<AuthAccount> {
            authInternal.getAccount(localAccountId)
        }
    }

    /**
     * Runs without waiting for initialization; the analytics event is tracked after the token
     * module's call returns and uses the injected authAnalytics field.
     */
    override fun manageBrowserSessions(context: Context, authEnvironment: AuthEnvironment) {
        return authTokenModule.manageBrowserSessions(context, authEnvironment).also {
            authAnalytics.trackPlatformEvent(GASAuthEvents.manageBrowserSessionApiCalled, HashMap())
        }
    }

    /**
     * Launches account deletion on the main thread once initialized, then tracks the event.
     */
    override fun startDeleteAccount(launcher: Launcher, requestCode: Int, localId: String) {
        waitForInitializationAndThenDoOnMain {
            DeleteAccountActivity.start(launcher, requestCode, localId)
            authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountApiCalled, HashMap())
        }
    }

    /**
     * Pure delegation to the token module; it does not wait for initialization.
     */
    override fun validate(emailAddress: String, againstEmail: String?, ignoreCase: Boolean): Boolean =
        authTokenModule.validate(emailAddress, againstEmail, ignoreCase)

    /**
     * Shared by both deprecated site-selection entry points; updateSites decides whether the
     * screen reloads sites from the server.
     */
    private fun startSelectSitesActivity(launcher: Launcher, localAccountId: String, requestCode: Int, updateSites: Boolean) {
        waitForInitializationAndThenDoOnMain {
            val intent = SelectSitesActivity.createIntent(
                launcher.context!!,
                localAccountId, navigationIcon = 1,
                updateSitesFromServer = updateSites
            )
            launcher.launch(intent, requestCode)
        }
    }

    /**
     * Readiness gate plus sign-in check. The throws inside flatMap become Single errors. A missing
     * id fails with "<calledFrom>: No such account."; an account in any state other than SIGNED_IN
     * is tracked as a login error and fails, e.g. "updateProfile called for not signed in
     * account".
     */
    private fun getAccountIfSignedIn(localAccountId: String, calledFrom: String): Single<AuthAccount> {
        return initializedSubject.toSingle().flatMap {
            val authAccount = getAuthAccount(localAccountId) ?: throw IllegalArgumentException("$calledFrom: No such account.")
            if (authAccount.authSignInState == AuthSignInState.SIGNED_IN) {
                return@flatMap Single.just(authAccount)
            } else {
                val errorMessage = "$calledFrom called for not signed in account"
                authAnalytics.trackEvent(GASAuthEvents.loginErrorAccountNotSignedIn, HashMap<String, String>().apply {
                    put("error_str", errorMessage)
                })
                throw IllegalArgumentException(errorMessage)
            }
        }
    }

    /**
     * Runs onNext once on the main thread after initialization. The looper check runs on the
     * thread that delivers the readiness value: if init is already done and the caller is on the
     * main thread, the action runs synchronously; otherwise it is delivered on an io thread and
     * moved with observeOn. subscribe() has no error handler, so after logError logs an error,
     * RxJava 1 raises OnErrorNotImplementedException on the delivering thread.
     */
    private fun waitForInitializationAndThenDoOnMain(onNext: Action1<Any>) {
        initializedSubject.take(1).flatMap {
            return@flatMap if (Looper.myLooper() == Looper.getMainLooper()) {
                Observable.just(it)
            } else {
                Observable.just(it).observeOn(AndroidSchedulers.mainThread())
            }
        }.doOnNext(onNext).doOnError(logError()).subscribe()
    }

    /**
     * Runs onNext once after initialization, off the main thread. subscribeOn(io) only moves the
     * subscription, so a late readiness value is delivered on the thread that completes the
     * subject.
     */
    private fun waitForInitializationAndThenDo(onNext: Action1<Any>) {
        initializedSubject.take(1).subscribeOn(Schedulers.io()).doOnNext(onNext).doOnError(logError()).subscribe()
    }

    /**
     * Builds a fresh error-logging action for each chain that uses it.
     */
    private fun logError(): Action1<Throwable> {
        return Action1 { e: Throwable -> Sawyer.safe.e(TAG, e, "MobileKitAuth Error") }
    }

    // Re-emits the error on the main thread without an error handler, so the app crashes
    private fun crashApp(throwable: Throwable) {
        // initStore's doOnError calls this, so a failed store load surfaces on the main thread.
        Observable.error<Any>(throwable).observeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    @Deprecated(
        message = ""
    )
    /**
     * Builds the site switcher from the launcher's strategy, the account id and the add-sites
     * flag.
     */
    override fun getSiteSwitcher(
        siteSwitcherLauncher: SiteSwitcherLauncher,
        selectedAuthAccountId: String,
        selectedSiteUrl: String,
        supportAddSites: Boolean
    ): SiteSwitcher {
        return SiteSwitcherImpl.newInstance(siteSwitcherLauncher.strategy, selectedAuthAccountId, supportAddSites)
    }

    /**
     * When the experiment is on, the Compose switcher is built only from the cloud id and account
     * id; otherwise the launcher's strategy and add-sites flag are passed to SiteSwitcherImpl.
     */
    override fun makeSiteSwitcher(
        siteSwitcherLauncher: SiteSwitcherLauncher,
        selectedAuthAccountId: String,
        selectedSiteCloudId: String,
        supportAddSites: Boolean
    ): SiteSwitcher {
        return if (siteSwitcherExperiment.isEnabled) {
            SiteSwitcherComposeImpl.newInstance(CloudId(selectedSiteCloudId), selectedAuthAccountId)
        } else {
            SiteSwitcherImpl.newSiteSwitcherInstance(
                siteSwitcherLauncher.strategy, selectedSiteCloudId, selectedAuthAccountId, supportAddSites
            )
        }
    }

    /**
     * Wraps the three tokens in an AuthTokenOAuth and lets authInternal create the account. It
     * does not wait on initializedSubject, so authInternal must already be assigned.
     */
    override suspend fun createAuthAccount(
        accessToken: String,
        idToken: String,
        refreshToken: String,
        environment: AuthEnvironment
    ): Result<AuthAccount> {
        val auth = AuthTokenOAuth(accessToken, idToken, refreshToken)
        return authInternal.createAuthAccount(environment, auth)
    }

    /**
     * Deferred until initialization, because eusConfig is an injected field that exists only after
     * initStore's injection.
     */
    override fun setExternalUserSecurityApi(eusModuleApi: EUSModuleApi) {
        waitForInitializationAndThenDo {
            eusConfig.setEUSModuleApi(eusModuleApi)
        }
    }
}
