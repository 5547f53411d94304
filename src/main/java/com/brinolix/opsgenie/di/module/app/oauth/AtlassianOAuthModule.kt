/*
 * Builds the single AuthApi that handles account sign-in. provideAuthApi takes device policy,
 * compliance, experiments, analytics, the user context repository and the notification service
 * from the graph. It passes them to the AuthApi constructor together with a fixed AuthConfig, a
 * logo and the production build mode. The config lives in the companion, so it is built once, when
 * the companion is first loaded. It takes its product name and version from AtlassianModule's
 * constants, the same ones the analytics Product uses.
 */
package com.brinolix.opsgenie.di.module.app.oauth

import android.content.Context

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.BuildMode
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthProductionDomainConfig
import com.atlassian.mobilekit.module.authentication.redux.model.ProductId
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.di.module.app.internal.AtlassianModule
import com.brinolix.opsgenie.di.module.app.usercontext.OpsgenieUserContextRepository
import com.brinolix.opsgenie.notification.service.DefaultAtlassianNotificationService
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * The Atlassian account sign-in library, created once for the app.
 */
@ContributesTo(AppScope::class)
@Module
class AtlassianOAuthModule {

    @Provides
    @Singleton
    fun provideAuthApi(
        context: Context,
        devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
        devicePolicyApi: DevicePolicyApi,
        deviceComplianceModuleApi: DeviceComplianceModuleApi,
        atlassianAnonymousTracking: AtlassianAnonymousTracking,
        experimentsClient: ExperimentsClient,
        userContextRepository: OpsgenieUserContextRepository,
        notificationService: DefaultAtlassianNotificationService,
    ): AuthApi = AuthApi(
        context = context,
        config = authConfig,
        logoId = R.drawable.ic_product_opsgenie,
        valuePropAssets = emptyList(),
        buildMode = BuildMode.PRODUCTION,
        notificationService = notificationService,
        eventTracker = atlassianAnonymousTracking,
        devicePolicyCoreModuleApi = devicePolicyCoreModuleApi,
        devicePolicyApi = devicePolicyApi,
        deviceComplianceModuleApi = deviceComplianceModuleApi,
        experimentsClient = experimentsClient,
        userContextProvider = userContextRepository,
    )

    /**
     * Everything here is private to the module, and only provideAuthApi reads authConfig.
     */
    companion object {
        // The same value serves as both the production-domain client id and the config's clientId,
        // so changing this one constant changes both.
        private const val OAUTH_CLIENT_ID = "opsgenie-android"
        private const val OAUTH_REDIRECT_URL = "opsgenie://oauth/callback"

        /**
         * Only the production domain; the library adds its mandatory scopes to the empty set.
         */
        private val authConfig = AuthConfig(
            productName = "Opsgenie",
            productIds = listOf(ProductId(AtlassianModule.PRODUCT_NAME)),
            oauthRedirectUrl = OAUTH_REDIRECT_URL,
            oauthScopes = emptySet(),
            prodDomainConfig = AuthProductionDomainConfig(OAUTH_CLIENT_ID),
            clientId = OAUTH_CLIENT_ID,
            clientVersion = AtlassianModule.APP_VERSION,
        )
    }
}
