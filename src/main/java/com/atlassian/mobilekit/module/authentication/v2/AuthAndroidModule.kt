/*
 * Dagger module that wires the authentication graph. It binds interfaces to their implementations,
 * supplies Rx schedulers and coroutine dispatchers under qualifiers, builds the state store, and
 * wraps Android services and other module APIs. Dagger invokes these providers while resolving
 * dependencies, and the SiteSwitcherComponent subcomponent can draw on the same bindings.
 * AuthStateStore has three roles: it backs StorageActions and StateStorage<AuthState>, and it
 * supplies the initial state of the store. Scoping varies per provider: unannotated ones run on
 * every request, @Reusable ones may be cached, and only the sticky environment is @Singleton.
 */
package com.atlassian.mobilekit.module.authentication.v2

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import com.atlassian.mobilekit.apptrust.AppTrustModuleApi
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.idcore.BuildInfo
import com.atlassian.mobilekit.idcore.DefaultBuildInfo
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.AuthInternal
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.AuthSitesRefresherImpl
import com.atlassian.mobilekit.module.authentication.AuthTokenConfig
import com.atlassian.mobilekit.module.authentication.DefaultGetTokenRefreshType
import com.atlassian.mobilekit.module.authentication.GetTokenRefreshType
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironmentImpl
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.di.Computation
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.NetworkRequestTrackerImpl
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTrackerImpl
import com.atlassian.mobilekit.module.authentication.managers.AndroidNetworkManager
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCaseImpl
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCaseImpl
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthStateReducer
import com.atlassian.mobilekit.module.authentication.redux.reducers.AccountReducer
import com.atlassian.mobilekit.module.authentication.redux.reductor.Store
import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthDataStore
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthStateStore
import com.atlassian.mobilekit.module.authentication.redux.storage.DataKitMigrator
import com.atlassian.mobilekit.module.authentication.redux.storage.DataMigrator
import com.atlassian.mobilekit.module.authentication.redux.storage.DataStore
import com.atlassian.mobilekit.module.authentication.redux.storage.StateStorage
import com.atlassian.mobilekit.module.authentication.redux.storage.StorageActions
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoaderImpl
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginRepo
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginRepository
import com.atlassian.mobilekit.module.authentication.repository.passwordreset.ProcessPasswordResetFlowRepo
import com.atlassian.mobilekit.module.authentication.repository.passwordreset.ProcessPasswordResetFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.verifyemail.ProcessVerifyEmailFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.verifyemail.VerifyEmailRepo
import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpn
import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpnImpl
import com.atlassian.mobilekit.module.authentication.rest.NetworkRequestTracker
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherComponent
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.UpdateTokensForSignedInAccount
import com.atlassian.mobilekit.module.authentication.tokens.UpdateTokensForSignedInAccountImpl
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher
import com.atlassian.mobilekit.module.authentication.utils.Timeouts
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.filestore.DefaultFileStoreFactory
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import dagger.Module
import dagger.Provides
import dagger.Reusable
import java.util.concurrent.Executors
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import rx.Observable
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module(
    subcomponents = [
        SiteSwitcherComponent::class,
    ],
)
/**
 * Declared open so a subclass can override individual providers, for example to swap a binding in
 * another graph.
 */
public open class AuthAndroidModule {

    /**
     * Unscoped binding, so each AuthApi request resolves MobileKitAuth again, and sharing depends
     * on how MobileKitAuth itself is scoped.
     */
    @Provides
    public fun bindAuthApi(impl: MobileKitAuth): AuthApi = impl

    @Provides
    public fun bindAuthDataStore(impl: AuthDataStore): DataStore = impl

    @Provides
    @Reusable
    public fun bindDataMigrator(impl: DataKitMigrator): DataMigrator = impl

    @Provides
    @Reusable
    public fun bindAuthInternalApi(impl: AuthInternal): AuthInternalApi = impl

    /**
     * The same implementation type also backs StateStorage<AuthState> below, and its instances are
     * shared only if AuthStateStore carries its own scope.
     */
    @Provides
    public fun bindStorageActions(impl: AuthStateStore): StorageActions = impl

    @Provides
    @Reusable
    public fun bindGetTokenRefreshType(impl: DefaultGetTokenRefreshType): GetTokenRefreshType = impl

    @Provides
    @Reusable
    public fun bindsNetworkManager(impl: AndroidNetworkManager): NetworkManager = impl

    @Provides
    @Reusable
    public fun bindsNetworkRequestTracker(impl: NetworkRequestTrackerImpl): NetworkRequestTracker = impl

    @Provides
    @Reusable
    public fun bindsIsConnectedToVpn(impl: IsConnectedToVpnImpl): IsConnectedToVpn = impl

    /**
     * Callers that persist state and callers that read it both reach AuthStateStore through this
     * binding and StorageActions.
     */
    @Provides
    public fun bindsStateStorage(impl: AuthStateStore): StateStorage<AuthState> = impl

    @Provides
    @Reusable
    public fun providesSignUpUseCases(impl: SignUpUseCaseImpl): SignUpUseCases = impl

    @Provides
    @Reusable
    public fun providesLoginUseCase(impl: LoginUseCaseImpl): LoginUseCase = impl

    @Provides
    public fun provideAuthSiteRefresher(impl: AuthSitesRefresherImpl): AuthSiteRefresher = impl

    // We have more than one AuthFlowRepository in the graph
    // Create a qualifier to specify which implementation we require
    @Provides
    @Reusable
    @OAuthLoginRepo
    public fun bindsOauthLoginRepository(impl: OAuthLoginRepository): AuthFlowRepository = impl

    /**
     * The qualifier keeps this SignUpFlowRepository apart from other sign-up flow bindings at
     * injection sites.
     */
    @Provides
    @Reusable
    @VerifyEmailRepo
    public fun bindsVerifyEmailRepository(impl: ProcessVerifyEmailFlowRepository): SignUpFlowRepository = impl

    @Provides
    @Reusable
    @ProcessPasswordResetFlowRepo
    public fun bindsProcessPasswordResetFlowRepo(
        impl: ProcessPasswordResetFlowRepository,
    ): AuthFlowRepository = impl

    @Provides
    @Reusable
    public fun bindsJoinableSiteTracker(impl: JoinableSiteTrackerImpl): JoinableSiteTracker = impl

    @Provides
    @Singleton
    fun providesStickyAuthEnvironment(impl: StickyAuthEnvironmentImpl): StickyAuthEnvironment = impl

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling its siblings or the scope.
     * With no dispatcher given, coroutines launched here default to Dispatchers.Default.
     */
    @Provides
    @Reusable
    fun provideCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob())

    /**
     * The block handed to Store runs in the injected scope. It prepares storage, then builds the
     * store from the reducer and the persisted state.
     */
    @Provides
    @Reusable
    fun provideAuthStateStore(
        coroutineScope: CoroutineScope,
        authStateStore: AuthStateStore,
    ): StoreApi<AuthState, AccountAction> {
        return coroutineScope.Store {
            // Reading the persisted state touches storage, so keep it off the caller's thread
            withContext(Dispatchers.IO) {
                // Initialization runs before retrieve below, and this order has to be kept when
                // the block is edited.
                authStateStore.initStateStore()

                // AccountReducer is wrapped by AuthStateReducer. The starting state is exactly
                // what retrieve returns from storage.
                Store.create(
                    AuthStateReducer(
                        AccountReducer(),
                    ),
                    authStateStore.retrieve(),
                )
            }
        }
    }

    /**
     * The dynamic config is passed alongside the tracker, so the analytics object can consult
     * runtime configuration when it sends events.
     */
    @Provides
    @Reusable
    fun provideAuthAnalytics(dynamicConfig: DynamicConfig, eventTracker: AtlassianAnonymousTracking): AuthAnalytics {
        return AuthAnalytics(tracker = eventTracker, dynamicConfig = dynamicConfig)
    }

    /**
     * Unscoped, so every request gets a new DefaultBuildInfo.
     */
    @Provides
    fun provideBuildInfo(
    ): BuildInfo = DefaultBuildInfo()

    /**
     * A single-thread executor runs store updates one at a time, in submission order.
     */
    @Provides
    @Reusable
    @StoreUpdateScheduler
    fun provideStoreUpdateScheduler(): Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    /**
     * Token refresh gets its own thread, so it never waits behind queued store updates and keeps a
     * strict order of its own.
     */
    @Provides
    @Reusable
    @RefreshTokenScheduler
    fun provideRefreshTokenScheduler(): Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    /**
     * The qualifiers separate schedulers of the same type. Io, Main and Computation map to Rx's
     * shared pools and the Android main looper.
     */
    @Provides
    @Io
    fun provideIoScheduler(): Scheduler = Schedulers.io()

    @Provides
    @Main
    fun provideMainScheduler(): Scheduler = AndroidSchedulers.mainThread()

    @Provides
    @Computation
    fun provideComputationScheduler(): Scheduler = Schedulers.computation()

    /**
     * The Io and Main qualifiers are reused for coroutine dispatchers without clashing, because
     * Dagger keys bindings on the type together with the qualifier.
     */
    @Provides
    @Io
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @Main
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
    /**
     * Built from the application context and tracker, then fed into the token module API below.
     */
    @Provides
    @Reusable
    fun provideAppTrustModule(
        context: Context,
        tracking: AtlassianAnonymousTracking,
    ): AppTrustModuleApi = AppTrustModuleApi(context, tracking)

    /**
     * AuthConfig is wrapped in AuthTokenConfig before the call. Device policy, compliance,
     * experiments and app trust are all passed straight to getInstance.
     */
    @Provides
    @Reusable
    fun provideAuthTokenModuleApi(
        context: Context,
        authConfig: AuthConfig,
        tracker: AtlassianAnonymousTracking,
        devicePolicyApi: DevicePolicyApi,
        deviceComplianceModuleApi: DeviceComplianceModuleApi,
        experimentsClient: ExperimentsClient,
        appTrustModuleApi: AppTrustModuleApi,
    ): AuthTokenModuleApi =
        AuthTokenModuleApi.getInstance(
            context,
            AuthTokenConfig(authConfig),
            tracker,
            devicePolicyApi,
            deviceComplianceModuleApi,
            experimentsClient,
            appTrustModuleApi,
        )

    /**
     * Unscoped, so the system service is looked up each time it is requested.
     */
    @Provides
    fun provideConnectivityManager(context: Context): ConnectivityManager {
        // getSystemService can return null. Throwing turns that into an immediate failure of the
        // graph instead of injecting a null into a non-null type.
        val connectivityManager: ConnectivityManager = ContextCompat.getSystemService(
            context,
            ConnectivityManager::class.java,
        ) ?: throw IllegalArgumentException("ConnectivityManager is not available")
        return connectivityManager
    }

    /**
     * Observable.just emits the single already-resolved AuthApi and then completes, which lets Rx
     * chains start from the API object.
     */
    @Provides
    @Reusable
    fun providesAutApiObservable(authApi: AuthApi): Observable<AuthApi> =
        Observable.just(authApi)

    /**
     * The same pattern as above, applied to the internal API.
     */
    @Provides
    @Reusable
    fun providesAuthInternalApi(internalApi: AuthInternalApi): Observable<AuthInternalApi> =
        Observable.just(internalApi)

    /**
     * Built from the injected Context, like the preference store below.
     */
    @Provides
    @Reusable
    fun provideMobileKitScheduler(context: Context): MobileKitScheduler =
        MobileKitScheduler(context)

    /**
     * Preferences are backed by Android SharedPreferences through the datakit store.
     */
    @Provides
    @Reusable
    fun providesPreferenceStore(context: Context): PreferenceStore {
        return SharedPreferenceStore(context)
    }

    /**
     * A new Timeouts object is created on every request.
     */
    @Provides
    fun provideTimeout(): Timeouts = Timeouts()

    /**
     * Unscoped, so each injection point receives its own DefaultFileStoreFactory.
     */
    @Provides
    fun provideFileStoreFactory(): FileStoreFactory = DefaultFileStoreFactory()

    /**
     * A plain interface binding. Its lifetime follows whatever scope SitesAndProfileLoaderImpl
     * declares.
     */
    @Provides
    fun providesSitesAndProfileLoader(impl: SitesAndProfileLoaderImpl): SitesAndProfileLoader {
        return impl
    }

    /**
     * A plain interface binding for the use case that updates tokens of an account that is already
     * signed in.
     */
    @Provides
    fun provideUpdateTokensForSignInAccount(impl: UpdateTokensForSignedInAccountImpl): UpdateTokensForSignedInAccount {
        return impl
    }
}
