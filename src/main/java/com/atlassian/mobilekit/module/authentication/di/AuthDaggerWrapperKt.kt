/*
 * Builds a new LibAuthDiComponent through its Dagger factory, filling LibAuthModule and the other
 * inputs from values stored in AuthInstanceHolder. AuthDaggerWrapper.getComponent passes this
 * function as the builder to initComponent, so in that path it runs once per process. The JvmName
 * sets the class name that Java callers use for these top-level functions.
 */
@file:JvmName("AuthDaggerWrapperKt")

package com.atlassian.mobilekit.module.authentication.di

import android.content.Context
import com.atlassian.mobilekit.module.authentication.consent.impl.ConsentModule
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule

/**
 * Named like the component type so that it reads as a constructor. Each call creates a separate
 * component, so the component is only shared when callers go through AuthDaggerWrapper.
 */
internal fun LibAuthDiComponent(context: Context): LibAuthDiComponent {
    // Holder values are read at this moment and handed to the modules, so reassigning a holder
    // property afterwards does not reach a component that has already been built.
    return DaggerLibAuthDiComponent.factory().create(
        experimentsClient = AuthInstanceHolder.experimentsClient,
        module = LibAuthModule(
            context = context,
            auth = AuthInstanceHolder.mobileKitAuthInstance,
            authInternal = AuthInstanceHolder.authInternal,
            authAnalytics = AuthInstanceHolder.authAnalyticsInstance,
            ioScheduler = AuthInstanceHolder.ioScheduler,
            mainScheduler = AuthInstanceHolder.mainScheduler,
            computationScheduler = AuthInstanceHolder.computationScheduler,
            networkManager = AuthInstanceHolder.networkManager,
            authInternalSettings = AuthInstanceHolder.authInternalSettings,
            signUpUseCase = AuthInstanceHolder.signUpUseCase,
            loginUseCase = AuthInstanceHolder.loginUseCase,
            joinableSiteTracker = AuthInstanceHolder.joinableSiteTracker,
            authConfig = AuthInstanceHolder.authConfig,
            accountStatsReporter = AuthInstanceHolder.accountStatsReporter,
            devicePolicyApi = AuthInstanceHolder.devicePolicyApi,
            deviceComplianceModuleApi = AuthInstanceHolder.deviceComplianceApi,
            notificationService = AuthInstanceHolder.notificationService,
            userContextProvider = AuthInstanceHolder.userContentProvider,
            appTrustModuleApi = AuthInstanceHolder.appTrustModuleApi,
            authTokenModuleApi = AuthInstanceHolder.authTokenModuleApi
        ),
        consentModule = ConsentModule(),
        createSiteModule = CreateSiteModule(),
        productLogo = AuthInstanceHolder.productLogo,
        valuePropAssets = AuthInstanceHolder.valuePropAssets
    )
}
