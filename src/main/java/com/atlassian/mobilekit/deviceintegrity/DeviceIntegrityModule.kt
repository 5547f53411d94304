/*
 * Builds a Dagger component from the constructor arguments, publishes it in the shared
 * DeviceIntegrityContainer, and injects its own lateinit fields from it. After that, it hands
 * status reads and listener registration to storage. Checks run through the two providers.
 */
package com.atlassian.mobilekit.deviceintegrity

import android.app.Application
import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics
import com.atlassian.mobilekit.deviceintegrity.analytics.GASDeviceIntegrityAnalytics
import com.atlassian.mobilekit.deviceintegrity.di.DaggerDeviceIntegrityComponent
import com.atlassian.mobilekit.deviceintegrity.di.DeviceIntegrityContainer
import com.atlassian.mobilekit.deviceintegrity.di.DeviceIntegrityDaggerModule
import com.atlassian.mobilekit.deviceintegrity.provider.LocalIntegrityProvider
import com.atlassian.mobilekit.deviceintegrity.provider.RemoteIntegrityProvider
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import javax.inject.Inject

class DeviceIntegrityModule(
    application: Application,
    atlassianAnonymousTracking: AtlassianAnonymousTracking,
    config: DeviceIntegrityConfig,
    devicePolicyApi: DevicePolicyApi
) : DeviceIntegrityModuleApi {

    @Inject
    internal lateinit var rebootChecker: DeviceRebootChecker

    @Inject
    internal lateinit var localProvider: LocalIntegrityProvider

    @Inject
    internal lateinit var remoteProvider: RemoteIntegrityProvider

    @Inject
    internal lateinit var storage: DeviceIntegrityStorage

    @Inject
    internal lateinit var analytics: DeviceIntegrityAnalytics

    init {
        // The component must be stored before inject runs. A second module instance replaces the
        // component held in the container.
        DeviceIntegrityContainer.component = DaggerDeviceIntegrityComponent.builder()
            .deviceIntegrityDaggerModule(
                DeviceIntegrityDaggerModule(
                    application,
                    atlassianAnonymousTracking,
                    config,
                    devicePolicyApi
                )
            )
            .build()
        // Fills every @Inject field. Getting the reboot checker from the graph means its init has
        // already scheduled the boot-time check.
        DeviceIntegrityContainer.component.inject(this)
    }

    override fun getCurrentStatus(): IntegrityVerdict {
        // Only the verdict already in storage is read here, so the result shows the last saved
        // check. A null verdict means none is saved, for example right after a reboot clears them.
        val verdict = storage.getVerdict()
        return when {
            verdict == null -> Unknown
            verdict.safe -> Safe
            else -> Compromised(
                verdict.info,
            )
        }
    }

    /**
     * The start event is tracked first. The local provider then runs before the remote one, and
     * its result is discarded. The method returns true only when the remote provider yields a
     * non-null verdict, and false otherwise.
     */
    override suspend fun runCheck(useCaseContext: DeviceIntegrityUseCaseContext): Boolean {
        analytics.trackPlatformEvent(GASDeviceIntegrityAnalytics.deviceIntegrityStartedOperationalEvent)
        localProvider.runCheck(useCaseContext)
        val remoteVerdict = remoteProvider.runCheck(useCaseContext)
        return remoteVerdict != null
    }

    override fun registerListener(listener: DeviceIntegrityUpdateListener) {
        storage.registerListener(listener)
    }

    override fun unregisterListener(listener: DeviceIntegrityUpdateListener) {
        storage.unregisterListener(listener)
    }
}
