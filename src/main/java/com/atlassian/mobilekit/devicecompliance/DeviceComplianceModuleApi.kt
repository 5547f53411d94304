package com.atlassian.mobilekit.devicecompliance

import android.app.Application
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.user.LogoutDelegate

/**
 * Interface provided by the DeviceCompliance module, only use this Interface when interacting with this module
 *
 * The interface provides a way to trigger the Atlassian Device Compliance verification flow.
 *
 *
 * Before the developer calls the method to perform compliance check, a factory method should be provides with the
 * product-specific parameters.
 *
 */
interface DeviceComplianceModuleApi {

    /**
     * This function initiates a new activity that will launch compliance verification experience.
     * The result can be later handled by specified [requestCode].
     *
     * @param launcher is a wrapper on the context which allows the new activity to be started.
     * @param accountId the account id of the user being verified.
     * @param requestCode is passed when starting the new activity and is preserved in the results.
     * @param environment the API environment to verify compliance against.
     * @param authHeaders these are headers the library will use to authorize calls to the device compliance service
     *
     * @return true if the verification activity will be launched.
     */
    fun verifyCompliance(
        launcher: Launcher,
        accountId: String,
        requestCode: Int,
        environment: DeviceComplianceEnvironment,
        authHeaders: Map<String, String>,
    ): Boolean

    /**
     * Hands the key to the module's settings. The module itself does nothing else with it.
     */
    fun setInstantAppKey(key: String)

    /**
     * Adds a listener to the module's logout locator. The listener is notified when the compliance
     * flow triggers a logout.
     */
    fun registerDeviceComplianceLogoutListener(listener: LogoutDelegate)

    companion object {
        // Every call creates a new module and rebuilds the shared dependency graph, replacing the
        // previous one. Create it once per application.
        fun createModule(
            application: Application,
            atlassianAnonymousTracking: AtlassianAnonymousTracking,
            productInfo: DeviceComplianceProductInfo,
            devicePolicyApi: DevicePolicyApi,
            devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
            experimentsClient: ExperimentsClient,
        ): DeviceComplianceModuleApi {
            return DeviceComplianceModule(
                application,
                atlassianAnonymousTracking,
                productInfo,
                devicePolicyApi,
                devicePolicyCoreModuleApi,
                experimentsClient,
            )
        }
    }
}
