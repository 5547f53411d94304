/*
 * Builds this module's dependency graph when constructed, shares it through a container, and
 * forwards the public calls to injected helpers. The constructor arguments feed a Dagger module.
 * The component built from it is stored in DeviceComplianceContainer.component and then fills this
 * instance's lateinit fields, after which shadow-mode reporting runs once. verifyCompliance wraps
 * the account details in an intent for the verification activity. The other two methods delegate
 * to the settings and the logout locator. Every field is set inside init, so no method may run
 * before construction completes.
 */
package com.atlassian.mobilekit.devicecompliance

import android.app.Application
import com.atlassian.mobilekit.devicecompliance.analytics.DevicePolicyReporter
import com.atlassian.mobilekit.devicecompliance.di.DaggerDeviceComplianceComponent
import com.atlassian.mobilekit.devicecompliance.di.DeviceComplianceContainer
import com.atlassian.mobilekit.devicecompliance.di.DeviceComplianceDaggerModule
import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTrigger
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceVerificationActivity
import com.atlassian.mobilekit.devicecompliance.utils.DeviceClipboardTracker
import com.atlassian.mobilekit.devicecompliance.utils.DeviceComplianceChecker
import com.atlassian.mobilekit.devicecompliance.utils.ScreenshotBlocker
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.user.LogoutDelegate
import javax.inject.Inject

internal class DeviceComplianceModule(
    application: Application,
    atlassianAnonymousTracking: AtlassianAnonymousTracking,
    productInfo: DeviceComplianceProductInfo,
    devicePolicyApi: DevicePolicyApi,
    devicePolicyCoreApi: DevicePolicyCoreModuleApi,
    experimentsClient: ExperimentsClient,
) : DeviceComplianceModuleApi {

    @Inject
    internal lateinit var tracker: ActivityTrackerApi

    @Inject
    internal lateinit var deviceComplianceLogoutLocator: DeviceComplianceLogoutLocator

    @Inject
    internal lateinit var allTriggers: Set<@JvmSuppressWildcards EvalTrigger>

    @Inject
    internal lateinit var screenshotBlocker: ScreenshotBlocker

    @Inject
    internal lateinit var deviceComplianceSettings: DeviceComplianceSettingsApi

    @Inject
    internal lateinit var clipboardTracker: DeviceClipboardTracker

    @Inject
    internal lateinit var devicePolicyReporter: DevicePolicyReporter

    @Inject
    internal lateinit var complianceChecker: DeviceComplianceChecker

    @Inject
    internal lateinit var shadowModeReporter: ShadowModeReporter

    init {
        val module = DeviceComplianceDaggerModule(
            application,
            atlassianAnonymousTracking,
            productInfo,
            devicePolicyApi,
            devicePolicyCoreApi,
            experimentsClient,
        )
        // The component is stored in a shared container before injection, so each new module
        // instance replaces the graph held there.
        DeviceComplianceContainer.component = DaggerDeviceComplianceComponent
            .builder()
            .deviceComplianceDaggerModule(module)
            .build()
        // This must precede any field access: reading a lateinit field before injection throws
        // UninitializedPropertyAccessException.
        DeviceComplianceContainer.component.inject(this)
        // Runs once for each module instance, right after its fields are injected.
        shadowModeReporter.invoke()
    }

    override fun verifyCompliance(
        launcher: Launcher,
        accountId: String,
        requestCode: Int,
        environment: DeviceComplianceEnvironment,
        authHeaders: Map<String, String>,
    ): Boolean = when (val context = launcher.context) {
        // A launcher with no context starts nothing and returns false, so the caller knows no
        // result will arrive for requestCode.
        null -> false
        else -> {
            val data = DeviceComplianceAccountData(
                accountId = accountId,
                deviceComplianceEnvironment = environment,
                authHeaders = authHeaders,
            )
            // requestCode is passed unchanged, so the caller matches the activity's result against
            // the value it supplied.
            launcher.launch(DeviceComplianceVerificationActivity.createNewIntent(context, data), requestCode)
            true
        }
    }

    override fun setInstantAppKey(key: String) {
        // The key is not validated here; the settings object decides how it is stored.
        deviceComplianceSettings.setInstantAppKey(key)
    }

    override fun registerDeviceComplianceLogoutListener(listener: LogoutDelegate) {
        // Registration is delegated entirely; this module keeps no listener of its own.
        deviceComplianceLogoutLocator.registerLogoutListener(listener)
    }
}
