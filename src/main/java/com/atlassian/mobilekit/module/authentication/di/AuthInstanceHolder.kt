/*
 * Holds the authentication module's shared collaborators in process-wide fields that any code can
 * read. setDependencies is the only writer, because every setter is private. It must run before
 * any lateinit field is read; otherwise Kotlin throws UninitializedPropertyAccessException. Every
 * field is @Volatile, so a value written on one thread is visible to reads on other threads.
 */
package com.atlassian.mobilekit.module.authentication.di

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases
import com.atlassian.mobilekit.module.authentication.rest.RestClient
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.user.UserContextProvider
import kotlin.jvm.JvmStatic
import rx.Observable
import rx.Scheduler

object AuthInstanceHolder {
    /**
     * Filled from the eventTracker parameter of setDependencies.
     */
    @Volatile lateinit var authAnalyticsInstance: AuthAnalytics
        private set

    /**
     * Holds an Observable rather than the API itself, so readers subscribe to obtain the AuthApi.
     * It is filled from mobileKtAuthObservable.
     */
    @Volatile lateinit var mobileKitAuthInstance: Observable<AuthApi>
        private set

    @Volatile lateinit var authInternal: Observable<AuthInternalApi>
        private set

    @Volatile lateinit var restClient: RestClient
        private set

    @Volatile lateinit var networkManager: NetworkManager
        private set

    /**
     * ioScheduler, computationScheduler and mainScheduler come from three separate Scheduler
     * parameters of the same type, so swapping their argument order still compiles but routes work
     * to the wrong scheduler.
     */
    @Volatile lateinit var ioScheduler: Scheduler
        private set

    @Volatile lateinit var computationScheduler: Scheduler
        private set

    @Volatile lateinit var mainScheduler: Scheduler
        private set

    @Volatile lateinit var authInternalSettings: AuthInternalSettings
        private set

    @Volatile lateinit var joinableSiteTracker: JoinableSiteTracker
        private set

    @Volatile lateinit var signUpUseCase: SignUpUseCases
        private set

    @Volatile lateinit var loginUseCase: LoginUseCase
        private set

    @Volatile lateinit var authConfig: AuthConfig
        private set

    @Volatile lateinit var notificationService: AtlassianNotificationService
        private set

    @Volatile lateinit var accountStatsReporter: AccountStatsReporter
        private set

    @Volatile lateinit var devicePolicyApi: DevicePolicyApi
        private set

    @Volatile lateinit var deviceComplianceApi: DeviceComplianceModuleApi
        private set

    @Volatile
    lateinit var experimentsClient: ExperimentsClient
        private set

    /**
     * Not lateinit, because Kotlin forbids lateinit on primitive types, so a read before
     * setDependencies returns 0 instead of throwing.
     */
    @Volatile
    var productLogo: Int = 0
        private set

    @Volatile
    lateinit var valuePropAssets: List<OnBoardingFrame>
        private set

    /**
     * Nullable with a null default, so reading it never throws. It stays null after setup when the
     * caller passes null.
     */
    @Volatile
    var userContentProvider: UserContextProvider? = null
        private set

    @Volatile
    lateinit var appTrustModuleApi: AppTrustModuleApi
        private set

    @Volatile
    lateinit var authTokenModuleApi: AuthTokenModuleApi
        private set

    @JvmStatic
    fun setDependencies(
        eventTracker: AuthAnalytics,
        mobileKtAuthObservable: Observable<AuthApi>,
        authInternalObservable: Observable<AuthInternalApi>,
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
        prodictLogo: Int,
        valuePropAssets: List<OnBoardingFrame>,
        notificationService: AtlassianNotificationService,
        userContentProvider: UserContextProvider?,
        appTrustModuleApi: AppTrustModuleApi,
        authTokenModuleApi: AuthTokenModuleApi
    ) {
        // Parameter and field names differ here, so no this. qualifier is needed.
        authAnalyticsInstance = eventTracker
        this.mobileKitAuthInstance = mobileKtAuthObservable
        this.authInternal = authInternalObservable
        // Where parameter and field share a name, this. selects the field; without it the line
        // would target the read-only parameter and fail to compile.
        this.restClient = restClient
        this.networkManager = networkManager
        this.ioScheduler = ioScheduler
        this.computationScheduler = computationScheduler
        // The field is named mainScheduler, while the parameter carries the Android main-thread
        // name.
        this.mainScheduler = androidMainThreadScheduler
        this.authInternalSettings = authInternalSettings
        this.joinableSiteTracker = joinableSiteTracker
        this.signUpUseCase = signUpUseCase
        this.loginUseCase = loginUseCase
        this.authConfig = authConfig
        this.accountStatsReporter = accountStatsReporter
        this.devicePolicyApi = devicePolicyApi
        this.deviceComplianceApi = deviceComplianceModuleApi
        this.experimentsClient = experimentsClient
        // The field productLogo is set from the parameter named prodictLogo.
        this.productLogo = prodictLogo
        this.valuePropAssets = valuePropAssets
        this.notificationService = notificationService
        this.userContentProvider = userContentProvider
        this.appTrustModuleApi = appTrustModuleApi
        this.authTokenModuleApi = authTokenModuleApi
    }
}
