/*
 * Supplies the objects of the device integrity graph from four values passed to its constructor:
 * the application, anonymous tracking, config and device policy. All bindings but the scheduler
 * are @Singleton, so the component builds each once and shares it. The shared context, storage,
 * analytics, dispatcher provider and clock flow into the reboot checker and both integrity
 * providers. The remote provider also takes the app trust API and a scheduler, and each request
 * gets a fresh scheduler.
 */
package com.atlassian.mobilekit.deviceintegrity.di

import android.app.Application
import android.content.Context
import com.atlassian.mobilekit.apptrust.AppTrustModuleApi
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityClock
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityConfig
import com.atlassian.mobilekit.deviceintegrity.DeviceRebootChecker
import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics
import com.atlassian.mobilekit.deviceintegrity.provider.LocalIntegrityProvider
import com.atlassian.mobilekit.deviceintegrity.provider.RemoteIntegrityProvider
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import android.os.SystemClock
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class DeviceIntegrityDaggerModule(
    private val application: Application,
    private val atlassianAnonymousTracking: AtlassianAnonymousTracking,
    private val config: DeviceIntegrityConfig,
    private val devicePolicyApi: DevicePolicyApi,
) {

    /**
     * The single Context that storage, the local provider, the scheduler and the app trust API all
     * receive.
     */
    @Provides
    @Singleton
    fun provideContext(): Context {
        return application.applicationContext
    }

    /**
     * One instance serves storage, the reboot checker and both providers, so they all share the
     * same dispatchers.
     */
    @Provides
    @Singleton
    fun provideDispatcherProvider(): DispatcherProvider = DispatcherProvider()

    /**
     * Returns a constructor value as is, so it can be injected by type like the other bindings.
     */
    @Provides
    @Singleton
    fun provideConfig(): DeviceIntegrityConfig {
        return config
    }

    @Provides
    @Singleton
    fun provideDevicePolicy(): DevicePolicyApi {
        return devicePolicyApi
    }

    @Provides
    @Singleton
    fun provideAnalytics(): DeviceIntegrityAnalytics {
        return DeviceIntegrityAnalytics(atlassianAnonymousTracking)
    }

    /**
     * Gives two time bases. getCurrentTimeInMillis is wall-clock time, which can be changed on the
     * device. getElapsedRealTime counts milliseconds since boot, including deep sleep, and starts
     * again near zero after a restart.
     */
    @Provides
    @Singleton
    fun provideClock(): DeviceIntegrityClock {
        return object : DeviceIntegrityClock {
            override fun getCurrentTimeInMillis(): Long {
                return System.currentTimeMillis()
            }

            override fun getElapsedRealTime(): Long {
                return SystemClock.elapsedRealtime()
            }
        }
    }

    /**
     * Storage gets the shared clock, so it reads time through the same two sources defined above.
     */
    @Provides
    @Singleton
    fun provideStorage(context: Context, clock: DeviceIntegrityClock, dispatcherProvider: DispatcherProvider): DeviceIntegrityStorage {
        return DeviceIntegrityStorage(context, clock, dispatcherProvider)
    }

    /**
     * Built from the same storage singleton the providers use, so they all see one shared stored
     * state.
     */
    @Provides
    @Singleton
    fun provideDeviceRebootChecker(
        storage: DeviceIntegrityStorage,
        deviceIntegrityAnalytics: DeviceIntegrityAnalytics,
        dispatcherProvider: DispatcherProvider,
    ): DeviceRebootChecker {
        return DeviceRebootChecker(storage, deviceIntegrityAnalytics, dispatcherProvider)
    }

    @Provides
    @Singleton
    fun provideLocalIntegrityProvider(
        context: Context,
        storage: DeviceIntegrityStorage,
        devicePolicyApi: DevicePolicyApi,
        analytics: DeviceIntegrityAnalytics,
        dispatcherProvider: DispatcherProvider,
    ): LocalIntegrityProvider =
        LocalIntegrityProvider(
            context,
            storage,
            devicePolicyApi,
            analytics,
            dispatcherProvider,
        )

    /**
     * Unscoped: each injection gets a new MobileKitScheduler built on the shared context.
     */
    @Provides
    fun provideMobileKitScheduler(context: Context): MobileKitScheduler =
        MobileKitScheduler(context)

    /**
     * The constructor takes app trust before the scheduler and analytics before the dispatcher
     * provider, unlike this parameter list. Keep the argument order in the call when editing.
     */
    @Provides
    @Singleton
    fun provideRemoteIntegrityProvider(
        storage: DeviceIntegrityStorage,
        devicePolicyApi: DevicePolicyApi,
        mobileKitScheduler: MobileKitScheduler,
        dispatcherProvider: DispatcherProvider,
        appTrustModuleApi: AppTrustModuleApi,
        analytics: DeviceIntegrityAnalytics,
    ): RemoteIntegrityProvider =
        RemoteIntegrityProvider(
            storage,
            devicePolicyApi,
            appTrustModuleApi,
            mobileKitScheduler,
            analytics,
            dispatcherProvider,
        )

    @Provides
    @Singleton
    fun provideAppTrustApi(context: Context): AppTrustModuleApi {
        return AppTrustModuleApi.getInstance(context, atlassianAnonymousTracking)
    }
}
