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
import com.atlassian.mobilekit.module.authentication.di.LibAuthDiComponent
import com.atlassian.mobilekit.module.authentication.experiments.wrap
import com.atlassian.mobilekit.module.authentication.managers.ConnectivityReceiver
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.user.UserContextProvider

/**
 * The lambda builds the component graph; the returned AuthApi is then taken from the wrapper.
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
    val authDaggerWrapper = AuthDaggerWrapper.initComponent(context) {

        // The graph receives the config validated for this build mode, never the raw one.
        val validatedConfig = AuthConfigValidator(authConfig).validate(buildMode)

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

        val provider: DevicePolicyAccountDataProvider = DevicePolicyAccountDataProvider(
            dagger.getAuthApi(),
            dagger.getAuthAnalytics()
        )

        // The device policy module gets its account data provider before the init steps below run.
        devicePolicyCoreModuleApi.setAccountDataProvider(provider)

        // run returns the initialize function rather than calling it, so invoke runs it last,
        // after the stats report, the refresh job cancel and the receiver registration.
        dagger.run {
            getAccountStatsReporter().reportOnInit()
            getAuthTokenRefreshJobHandler().cancelJobAsync()

            // Registers a connectivity receiver on the passed context for CONNECTIVITY_ACTION
            // broadcasts.
            context.registerReceiver(
                ConnectivityReceiver(getNetworkManager()),
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )

            this.initialize
        }.invoke()

        // The cast throws ClassCastException if the generated component does not implement
        // LibAuthDiComponent.
        dagger as LibAuthDiComponent
    }

    return authDaggerWrapper.getAuthApi()
}
