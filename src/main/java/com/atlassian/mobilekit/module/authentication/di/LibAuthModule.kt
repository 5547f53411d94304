/*
 * Dagger module that feeds objects built outside the dependency graph into it, and binds
 * interfaces to their implementations for the authentication classes. Most providers return a
 * constructor argument unchanged. A few build objects from those arguments: the REST client, the
 * auth data store, the state file under the app's files directory, and the migrator that receives
 * that same store and file. The AuthApi and AuthInternalApi observables are exposed twice: once
 * resolved by blocking on their first emission, and once as a one-item observable. Classes that
 * ask for the plain API therefore wait for it on first injection. Qualifiers keep same-typed
 * bindings apart, Singleton providers are cached per component, Reusable ones may be cached, and
 * the rest run on each injection.
 */
package com.atlassian.mobilekit.module.authentication.di

import android.content.Context
import android.net.ConnectivityManager

import androidx.core.content.ContextCompat

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.idcore.DefaultBuildInfo
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.AuthSitesRefresherImpl
import com.atlassian.mobilekit.module.authentication.DefaultGetTokenRefreshType
import com.atlassian.mobilekit.module.authentication.GetTokenRefreshType
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironmentImpl
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.NetworkRequestTrackerImpl
import com.atlassian.mobilekit.module.authentication.help.HelpCallToActionFactory
import com.atlassian.mobilekit.module.authentication.help.HelpState
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthDataStore
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthFile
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
import com.atlassian.mobilekit.module.authentication.rest.RestClient
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.module.authentication.settings.featureflagging.DisableHelpCtaExperiment
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherComponent
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.UpdateTokensForSignedInAccount
import com.atlassian.mobilekit.module.authentication.tokens.UpdateTokensForSignedInAccountImpl
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher
import com.atlassian.mobilekit.module.authentication.utils.Timeouts
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.filestore.DefaultFileStoreFactory
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.atlassian.mobilekit.module.user.UserContextProvider

import dagger.Module
import dagger.Provides
import dagger.Reusable

import java.io.File

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import rx.Observable
import rx.Scheduler

/**
 * Listing SiteSwitcherComponent here makes it a child of the component that installs this module,
 * so it can inject every binding below.
 */
@Module(
    subcomponents = [
        SiteSwitcherComponent::class
    ]
)
/**
 * Dagger cannot construct this module because it has constructor arguments, so the component must
 * be handed an instance. Most arguments are returned as they are by a provider below, and the rest
 * feed the objects this module builds.
 */
class LibAuthModule(
    private val context: Context,
    private val auth: Observable<AuthApi>,
    private val authInternal: Observable<AuthInternalApi>,
    private val authAnalytics: AuthAnalytics,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val computationScheduler: Scheduler,
    private val networkManager: NetworkManager,
    private val authInternalSettings: AuthInternalSettings,
    private val signUpUseCase: SignUpUseCases,
    private val loginUseCase: LoginUseCase,
    private val joinableSiteTracker: JoinableSiteTracker,
    private val authConfig: AuthConfig,
    private val accountStatsReporter: AccountStatsReporter,
    private val devicePolicyApi: DevicePolicyApi,
    private val deviceComplianceModuleApi: DeviceComplianceModuleApi,
    private val notificationService: AtlassianNotificationService,
    private val userContextProvider: UserContextProvider?,
    private val appTrustModuleApi: AppTrustModuleApi,
    private val authTokenModuleApi: AuthTokenModuleApi
) {

    /**
     * Unscoped, but it returns the same constructor argument on every call, so each injection gets
     * one instance.
     */
    @Provides
    fun getNotificationService() = notificationService

    @Provides
    fun provideContext(): Context = context

    @Provides
    @Singleton
    fun provideMobileKitAuth(): AuthApi {
        // toBlocking().first() holds the requesting thread until auth emits, and throws if auth
        // completes without emitting. With Singleton, this wait happens at most once per
        // component.
        return auth.toBlocking().first()
    }

    @Provides
    @Singleton
    fun provideMobileKitAuthObservable(): Observable<AuthApi> {
        // first() limits the stream to one item without blocking, so subscribers get the API when
        // it arrives. It signals an error if auth completes empty.
        return auth.first()
    }

    @Provides
    @Singleton
    fun provideAuthAnalytics(): AuthAnalytics {
        return authAnalytics
    }

    /**
     * The Io, Main and Computation qualifiers keep these three Scheduler bindings apart, and an
     * unqualified Scheduler request has no binding here.
     */
    @Io
    @Provides
    @Singleton
    fun provideIoScheduler(): Scheduler {
        return ioScheduler
    }

    @Main
    @Provides
    @Singleton
    fun provideMainScheduler(): Scheduler {
        return mainScheduler
    }

    @Computation
    @Provides
    @Singleton
    fun provideComputationScheduler(): Scheduler {
        return computationScheduler
    }

    @Provides
    @Singleton
    fun provideRestClient(isConnectedToVpn: IsConnectedToVpn, dynamicConfig: DynamicConfig): RestClient {
        // Analytics reach the client through a new NetworkRequestTrackerImpl, and the VPN check is
        // resolved through provideIsConnectedToVpn.
        return RestClient(NetworkRequestTrackerImpl(authAnalytics), dynamicConfig, isConnectedToVpn)
    }

    @Provides
    @Singleton
    fun provideSiteRefresher(
        auth: AuthApi,
        authInternal: AuthInternalApi
    ): AuthSiteRefresher = AuthSitesRefresherImpl(auth, authInternal, ioScheduler)

    @Provides
    @Singleton
    fun provideAuthInternal(): AuthInternalApi {
        // Same blocking behaviour as provideMobileKitAuth, applied to authInternal.
        return authInternal.toBlocking().first()
    }

    @Provides
    @Singleton
    fun provideAuthInternalObservable(): Observable<AuthInternalApi> {
        return authInternal.first()
    }

    @Provides
    @Singleton
    fun provideLoginUseCase(): LoginUseCase {
        return loginUseCase
    }

    @Provides
    @Singleton
    fun provideSignUpUseCase(): SignUpUseCases {
        return signUpUseCase
    }

    @Provides
    @Singleton
    fun provideNetworkManager(): NetworkManager {
        return networkManager
    }

    @Provides
    @Singleton
    fun provideJoinableSiteTracker() = joinableSiteTracker

    @Provides
    @Singleton
    fun provideAuthConfig() = authConfig

    @Provides
    @Singleton
    fun provideDataStore(): DataStore {
        // As a Singleton, this store, built with a fresh DefaultFileStoreFactory, is the same
        // instance that provideDataMigrator receives.
        return AuthDataStore(context, authInternalSettings, authAnalytics, DefaultFileStoreFactory())
    }

    @Provides
    @Singleton
    fun provideAuthFile(): AuthFile {
        // The file sits in the app's private files directory under a fixed name. Changing that
        // name points AuthFile at a different path, so state saved earlier under the old name
        // would not be found there.
        val f = File(context.filesDir, "com.atlassian.mobilekit.module.authentication.redux.auth_state.json")
        return AuthFile(f)
    }

    @Provides
    @Singleton
    fun provideDataMigrator(store: DataStore, file: AuthFile): DataMigrator {
        // The migrator gets the same singleton DataStore and AuthFile that the graph hands to
        // other classes, plus a new DefaultBuildInfo.
        return DataKitMigrator(
            authInternalSettings,
            authAnalytics,
            store,
            file,
            DefaultBuildInfo()
        )
    }

    @Provides
    @Singleton
    fun provideSitesAndProfileLoader(
        authInternal: AuthInternalApi,
        noSitesSiteWarningAnalytics: NoSiteWarningAnalytics
    ): SitesAndProfileLoader =
        SitesAndProfileLoaderImpl(authInternal, authAnalytics, mainScheduler, ioScheduler, noSitesSiteWarningAnalytics)

    @Provides
    @Singleton
    fun provideAccountStatsReporter(): AccountStatsReporter = accountStatsReporter

    /**
     * Two AuthFlowRepository bindings exist, told apart only by OAuthLoginRepo and
     * ProcessPasswordResetFlowRepo. A consumer must carry one of these qualifiers, because no
     * unqualified binding exists.
     */
    @OAuthLoginRepo
    @Provides
    @Singleton
    fun provideOAuthLoginRepository(
        impl: OAuthLoginRepository
    ): AuthFlowRepository = impl

    /**
     * Exposes ProcessVerifyEmailFlowRepository as a SignUpFlowRepository, but only to requests
     * qualified with VerifyEmailRepo.
     */
    @VerifyEmailRepo
    @Provides
    @Singleton
    fun provideVerifyEmailRepository(
        impl: ProcessVerifyEmailFlowRepository
    ): SignUpFlowRepository = impl

    @Provides
    @Singleton
    fun provideDevicePolicy() = devicePolicyApi

    @Provides
    @Singleton
    fun provideDeviceCompliance() = deviceComplianceModuleApi

    /**
     * Unscoped, so each injection point receives its own new Timeouts.
     */
    @Provides
    fun provideTimeouts(): Timeouts {
        return Timeouts()
    }

    @ProcessPasswordResetFlowRepo
    @Provides
    @Singleton
    fun provideProcessPasswordResetFlowRepo(
        impl: ProcessPasswordResetFlowRepository
    ): AuthFlowRepository = impl

    /**
     * Unscoped: a new factory is built on each injection, combining the injected help state and
     * experiment with this module's config and analytics.
     */
    @Provides
    fun provideHelpCallToActionFactory(
        helpState: HelpState,
        disableHelpCtaExperiment: DisableHelpCtaExperiment
    ): HelpCallToActionFactory {
        return HelpCallToActionFactory(helpState, authConfig, authAnalytics, disableHelpCtaExperiment)
    }

    @Provides
    fun provideConnectivityManager(): ConnectivityManager {
        // getSystemService can return null. requireNotNull turns that into an
        // IllegalArgumentException at injection time instead of a later NullPointerException.
        return requireNotNull(ContextCompat.getSystemService(context, ConnectivityManager::class.java))
    }

    @Provides
    fun provideIsConnectedToVpn(impl: IsConnectedToVpnImpl): IsConnectedToVpn {
        return impl
    }

    /**
     * The AuthStateStore type backs both StateStorage<AuthState> here and StorageActions below.
     * Whether the two share one instance depends on how AuthStateStore itself is scoped.
     */
    @Provides
    fun provideAuthStateStateStorage(
        authStateStore: AuthStateStore
    ): StateStorage<AuthState> = authStateStore

    @Provides
    fun provideStorageActions(
        authStateStore: AuthStateStore
    ): StorageActions = authStateStore

    @Io
    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @Reusable
    fun providePreferenceStore(context: Context): PreferenceStore {
        return SharedPreferenceStore(context)
    }

    @Main
    @Provides
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @Provides
    @Reusable
    fun providesCoroutineScope(): CoroutineScope {
        // SupervisorJob keeps one failed child coroutine from cancelling the others in the scope.
        // No dispatcher is given, so launches without one run on Dispatchers.Default. Being
        // Reusable, consumers may or may not share a scope.
        return CoroutineScope(SupervisorJob())
    }

    @Provides
    @Singleton
    fun providesStickyAuthEnvironment(
        impl: StickyAuthEnvironmentImpl
    ): StickyAuthEnvironment = impl

    @Provides
    fun provideUserContextProvider(): UserContextProvider? {
        return userContextProvider
    }

    @Provides
    fun provideGetTokenRefreshType(
        impl: DefaultGetTokenRefreshType
    ): GetTokenRefreshType = impl

    @Provides
    fun provideAppTrustModuleApi(): AppTrustModuleApi {
        return appTrustModuleApi
    }

    @Provides
    fun provideAuthTokenModule(): AuthTokenModuleApi = authTokenModuleApi

    @Provides
    fun provideUpdateTokensForSignInAccount(
        impl: UpdateTokensForSignedInAccountImpl
    ): UpdateTokensForSignedInAccount = impl
}
