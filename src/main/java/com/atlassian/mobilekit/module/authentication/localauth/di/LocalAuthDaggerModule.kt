/*
 * Supplies the Dagger bindings for local auth from four constructor values: the application,
 * product info, analytics tracking and device policy. Those values are handed back as they are.
 * The other providers build one instance each per component and take their arguments either from
 * these values or from other bindings, as localAuthSystem and localAuthSettings do.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di

import android.app.Application
import android.content.Context
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthCurrentStatus
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthProductInfo
import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics
import com.atlassian.mobilekit.module.authentication.localauth.overlay.LocalAuthSecureOverlay
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo
import com.atlassian.mobilekit.module.authentication.localauth.storage.LocalAuthSettings
import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricPromptProvider
import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricSystem
import com.atlassian.mobilekit.module.authentication.localauth.system.KeyGuardSystem
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthSystem
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Providers are reached through Dagger rather than direct calls, hence the unused suppression. The
 * open providers can be overridden by a subclass to supply other instances.
 */
@Suppress("unused")
@Module
internal open class LocalAuthDaggerModule(
    private val application: Application,
    private val productInfo: LocalAuthProductInfo,
    private val analyticsTracking: AtlassianAnonymousTracking,
    private val devicePolicyApi: DevicePolicyApi
) {
    /**
     * Not scoped, but it returns the constructor's application each time, so every request gets
     * the same object.
     */
    @Provides
    fun provideApplication(): Application = application

    /**
     * The application context is bound, never an Activity, so singletons that keep it do not hold
     * on to a screen.
     */
    @Provides
    @Singleton
    fun context(): Context = application.applicationContext

    @Provides
    @Singleton
    fun analyticsTracker(): AtlassianAnonymousTracking {
        return analyticsTracking
    }

    @Provides
    @Singleton
    fun productInfo(): LocalAuthProductInfo {
        return productInfo
    }

    @Provides
    @Singleton
    fun bioMetricSystem(): BiometricSystem {
        return BiometricSystem(application)
    }

    @Provides
    @Singleton
    fun keyguardSystem(): KeyGuardSystem {
        return KeyGuardSystem(application)
    }

    @Provides
    @Singleton
    open fun localAuthSystem(biometricSystem: BiometricSystem, keyGuardSystem: KeyGuardSystem): LocalAuthSystem {
        return LocalAuthSystem(biometricSystem, keyGuardSystem)
    }

    @Provides
    @Singleton
    open fun coroutineDispatcherProvider(): DispatcherProvider {
        return DispatcherProvider()
    }

    /**
     * The devicePolicyApi argument comes from provideDevicePolicy, which returns the constructor
     * value, so it is the same object as the field.
     */
    @Provides
    @Singleton
    fun localAuthSettings(
        context: Context,
        devicePolicyApi: DevicePolicyApi,
        dispatcherProvider: DispatcherProvider
    ): LocalAuthSettings {
        return LocalAuthSettings(context, devicePolicyApi, dispatcherProvider)
    }

    @Provides
    @Singleton
    fun localAuthRepo(): LocalAuthRepo {
        return LocalAuthRepo()
    }

    @Provides
    @Singleton
    fun currentStatus(): LocalAuthCurrentStatus {
        return LocalAuthCurrentStatus(application)
    }

    @Provides
    @Singleton
    open fun providesBiometricPrompt(): BiometricPromptProvider {
        return BiometricPromptProvider()
    }

    @Provides
    @Singleton
    open fun localAuthAnalytics(): LocalAuthAnalytics {
        return LocalAuthAnalytics(analyticsTracking)
    }

    @Provides
    @Singleton
    fun localAuthSecureOverlay(): LocalAuthSecureOverlay {
        return LocalAuthSecureOverlay(application, devicePolicyApi)
    }

    @Provides
    @Singleton
    fun provideDevicePolicy(): DevicePolicyApi {
        return devicePolicyApi
    }
}
