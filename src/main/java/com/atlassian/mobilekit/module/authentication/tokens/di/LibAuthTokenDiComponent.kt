/*
 * Dagger component for the auth-token library. The factory takes the host's Context, configuration
 * and collaborator modules as bound instances, and LibAuthTokenModule builds the remaining objects
 * from them. The component exposes the API and injects two activities. Its @Singleton scope means
 * each singleton provider yields one instance per component.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di

import android.content.Context

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.openid.OAuthActivity
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.managebrowser.ui.ManageBrowserSessionActivity

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Suppress("kotlin:S6518")
@Singleton
@Component(modules = [LibAuthTokenModule::class])
interface LibAuthTokenDiComponent {

    /**
     * Served by the singleton binding, so repeated reads on one component return the same
     * instance.
     */
    val authTokenModuleApi: AuthTokenModuleApi

    @Component.Factory
    interface Factory {
        /**
         * Each argument becomes a binding the module's providers can consume. All seven parameters
         * are non-null, so every collaborator must be supplied.
         */
        fun create(
            @BindsInstance context: Context,
            @BindsInstance authTokenConfig: AuthTokenConfig,
            @BindsInstance atlassianAnonymousTracking: AtlassianAnonymousTracking,
            @BindsInstance devicePolicyApi: DevicePolicyApi,
            @BindsInstance deviceComplianceModuleApi: DeviceComplianceModuleApi,
            @BindsInstance experimentsClient: ExperimentsClient,
            @BindsInstance appTrustModule: AppTrustModuleApi
        ): LibAuthTokenDiComponent
    }

    fun inject(activity: ManageBrowserSessionActivity)

    fun inject(activity: OAuthActivity)
}
