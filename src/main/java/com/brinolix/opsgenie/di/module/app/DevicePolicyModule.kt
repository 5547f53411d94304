/*
 * Builds the Atlassian device policy and device compliance modules as app-wide singletons. The
 * core policy module is made from a fixed configuration, the anonymous tracker and the experiments
 * client. The DevicePolicy object is bound as DevicePolicyApi. Compliance then takes both of these
 * plus the same tracker and experiments client, so Dagger resolves the core and policy bindings
 * before it builds compliance.
 */
package com.brinolix.opsgenie.di.module.app

import android.app.Application

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyConfiguration
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Atlassian Device Policy is a dependant service by Device Compliance.
 */
@ContributesTo(AppScope::class)
@Module
class DevicePolicyModule {

    @Provides
    @Singleton
    fun provideDevicePolicyCoreModuleApi(
        application: Application,
        anonymousTracking: AtlassianAnonymousTracking,
        experimentsClient: ExperimentsClient,
    ): DevicePolicyCoreModuleApi {
        // The arguments are positional: an identifier string for this Android app and a
        // one-element list, both fixed at build time.
        val config = DevicePolicyConfiguration(
            "ari:cloud:identity::app/android/com.brinolix.opsgenie",
            listOf("opsgenie"),
        )

        return DevicePolicyCoreModuleApi.createModule(
            application = application,
            configuration = config,
            atlassianAnonymousTracking = anonymousTracking,
            experimentsClient = experimentsClient,
        )
    }

    /**
     * Binds the DevicePolicy singleton object behind the DevicePolicyApi interface so it can be
     * injected. AtlassianLocalAuthModule reads enforceLocalAuth from this same object.
     */
    @Provides
    @Singleton
    fun provideDevicePolicy(): DevicePolicyApi = DevicePolicy

    @Provides
    @Singleton
    fun provideDeviceCompliance(
        application: Application,
        anonymousTracking: AtlassianAnonymousTracking,
        devicePolicyApi: DevicePolicyApi,
        devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
        experimentsClient: ExperimentsClient,
    ): DeviceComplianceModuleApi {
        // The product info carries resource IDs for the app name string and the product logo
        // drawable.
        val complianceProductInfo = DeviceComplianceProductInfo(
            productName = R.string.app_name,
            productLogo = R.drawable.ic_product_opsgenie,
        )

        // Reuses the singleton tracker and experiments client, so policy and compliance report
        // through the same instances.
        return DeviceComplianceModuleApi.createModule(
            application = application,
            atlassianAnonymousTracking = anonymousTracking,
            productInfo = complianceProductInfo,
            devicePolicyApi = devicePolicyApi,
            devicePolicyCoreModuleApi = devicePolicyCoreModuleApi,
            experimentsClient = experimentsClient,
        )
    }
}
