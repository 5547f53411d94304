/*
 * Declares the Dagger component that builds the authentication library's object graph on Android.
 * Callers create it through the nested factory, passing in platform and product objects that the
 * listed modules then draw on. It extends LibAuthDiComponent and adds accessors for a few graph
 * objects needed outside injection.
 */
package com.atlassian.mobilekit.module.authentication.v2

import android.content.Context
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.consent.impl.ConsentModule
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule
import com.atlassian.mobilekit.module.authentication.devsettings.DevSettingsModule
import com.atlassian.mobilekit.module.authentication.di.LibAuthDiComponent
import com.atlassian.mobilekit.module.authentication.di.ProductLogo
import com.atlassian.mobilekit.module.authentication.eus.AuthEUSModule
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.help.HelpModule
import com.atlassian.mobilekit.module.authentication.initialize.InitializerModule
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.refreshtoken.AuthTokenRefreshJobHandler
import com.atlassian.mobilekit.module.authentication.scopeexpansion.ScopeExpansionModule
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutLifecycleListener
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelModule
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.user.UserContextProvider
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * Dagger merges the bindings of all listed modules and the factory arguments into one graph. Any
 * type an injection site requests must have a binding from one of them, or the build fails.
 */
@Component(
    modules = [
        AuthAndroidModule::class,
        HelpModule::class,
        ViewModelModule::class,
        HelpModule::class,
        ConsentModule::class,
        AuthEUSModule::class,
        CreateSiteModule::class,
        MobileSessionTimeoutModule::class,
        InitializerModule::class,
        DevSettingsModule::class,
        ScopeExpansionModule::class
    ]
)
@Singleton
interface AuthAndroidComponent : LibAuthDiComponent {

    /**
     * These provision methods let code holding the component fetch objects directly. They resolve
     * through the same graph, so scoped objects come back as the shared instance.
     */
    val authAnalytics: AuthAnalytics
    val networkManager: NetworkManager
    val sessionTimeoutLifecycleListener: SessionTimeoutLifecycleListener
    val authTokenRefreshJobHandler: AuthTokenRefreshJobHandler
    val accountStatsReporter: AccountStatsReporter

    /**
     * Dagger generates this factory's implementation, and create is the only way to obtain a
     * component.
     */
    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance eventTracker: AtlassianAnonymousTracking,
            @BindsInstance context: Context,
            @BindsInstance authInternalSettings: AuthInternalSettings,
            @BindsInstance authConfig: AuthConfig,
            @BindsInstance devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
            @BindsInstance devicePolicyApi: DevicePolicyApi,
            @BindsInstance deviceComplianceModuleApi: DeviceComplianceModuleApi,
            @BindsInstance experimentsClient: ExperimentsClient,
            @ProductLogo @BindsInstance productLogo: Int,
            @BindsInstance valuePropAssets: @JvmSuppressWildcards List<OnBoardingFrame>,
            @BindsInstance notificationService: AtlassianNotificationService,
            @BindsInstance userContextProvider: UserContextProvider,
        ): AuthAndroidComponent
    }
}
