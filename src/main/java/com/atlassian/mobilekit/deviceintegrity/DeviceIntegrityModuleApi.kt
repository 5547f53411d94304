package com.atlassian.mobilekit.deviceintegrity

import android.app.Application
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

/**
 * The status read is synchronous from storage, while runCheck suspends and updates storage for
 * listeners.
 */
interface DeviceIntegrityModuleApi {
    /**
     * Get the current device integrity status.
     *
     */
    fun getCurrentStatus(): IntegrityVerdict

    /**
     * Run the device integrity check.
     *
     */
    suspend fun runCheck(useCaseContext: DeviceIntegrityUseCaseContext): Boolean

    /**
     * Register a listener for device integrity updates.
     *
     * @param listener The listener.
     */
    fun registerListener(listener: DeviceIntegrityUpdateListener)

    /**
     * Unregister a listener for device integrity updates.
     *
     * @param listener The listener.
     */
    fun unregisterListener(listener: DeviceIntegrityUpdateListener)

    companion object {
        // Each call builds a new module and rebuilds the shared component, so callers should keep
        // one instance.
        fun createModule(
            application: Application,
            atlassianAnonymousTracking: AtlassianAnonymousTracking,
            config: DeviceIntegrityConfig,
            devicePolicyApi: DevicePolicyApi
        ): DeviceIntegrityModuleApi =
            DeviceIntegrityModule(application, atlassianAnonymousTracking, config, devicePolicyApi)
    }
}
