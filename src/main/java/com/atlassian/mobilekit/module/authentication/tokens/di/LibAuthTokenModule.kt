/*
 * Dagger module that supplies the auth-token component's bindings. It maps interfaces to
 * implementations Dagger constructs, wraps platform services obtained from the bound Context, and
 * exposes RxJava schedulers and a coroutine dispatcher provider. Providers marked @Singleton give
 * one instance per component; the rest build a new object at every injection. The three Scheduler
 * bindings can coexist only because each carries its own qualifier, so a consumer must request the
 * matching one.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di

import android.content.Context
import android.net.ConnectivityManager

import androidx.core.content.ContextCompat

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.idcore.authentication.openid.BrowserFinder
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.di.Computation
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.managers.AndroidNetworkManager
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.openid.GetDeviceBrowsers
import com.atlassian.mobilekit.module.authentication.openid.GetDeviceBrowsersImpl
import com.atlassian.mobilekit.module.authentication.provider.AtlassianTrackingIdentifiers
import com.atlassian.mobilekit.module.authentication.provider.DefaultAtlassianTrackingIdentifiers
import com.atlassian.mobilekit.module.authentication.provider.OAuthMetaDataProvider
import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpn
import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpnImpl
import com.atlassian.mobilekit.module.authentication.rest.NetworkRequestTracker
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModule
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.NetworkRequestTrackerImpl
import com.atlassian.mobilekit.module.authentication.utils.EmailAddressComparator
import com.atlassian.mobilekit.module.authentication.utils.Timeouts
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
object LibAuthTokenModule {

    /**
     * Singleton scope means every consumer of AuthTokenModuleApi in one component, including the
     * exposed property, shares one AuthTokenModule instance.
     */
    @Provides
    @Singleton
    fun provideAuthTokenModuleApi(
        impl: AuthTokenModule
    ): AuthTokenModuleApi = impl

    /**
     * Unscoped, so each injection point gets a fresh comparator; it keeps no fields, so nothing is
     * lost by not sharing it.
     */
    @Provides
    fun provideEmailAddressComparator() = EmailAddressComparator()

    /**
     * Dagger constructs NetworkRequestTrackerImpl with its own dependencies; no instance is cached
     * between injections.
     */
    @Provides
    fun networkRequestTracker(impl: NetworkRequestTrackerImpl): NetworkRequestTracker = impl

    @Provides
    fun provideAnalyticsIdentifiers(): AtlassianTrackingIdentifiers = DefaultAtlassianTrackingIdentifiers()

    /**
     * Built once per component from the bound Context and a tracking-identifiers object from the
     * unscoped provider above.
     */
    @Provides
    @Singleton
    fun provideOAuthDataProvider(
        context: Context,
        atlassianTrackingIdentifiers: AtlassianTrackingIdentifiers
    ): OAuthMetaDataProvider = OAuthMetaDataProvider(context, atlassianTrackingIdentifiers)

    /**
     * One network manager per component, wrapping the bound Context.
     */
    @Provides
    @Singleton
    fun provideNetworkManager(context: Context): NetworkManager = AndroidNetworkManager(context)

    /**
     * Unscoped lookup of the connectivity system service. If the platform returns null, resolution
     * fails with IllegalArgumentException rather than handing out a null.
     */
    @Provides
    fun provideConnectivityManager(context: Context): ConnectivityManager =
        ContextCompat.getSystemService(context, ConnectivityManager::class.java) ?: throw IllegalArgumentException(
            "Required value was null."
        )

    @Io
    @Provides
    @Singleton
    fun provideIoScheduler(): Scheduler = Schedulers.io()

    /**
     * Returns the DispatcherProvider object itself instead of constructing anything.
     */
    @Provides
    @Singleton
    fun provideDispatcherProvider(): DispatcherProvider = DispatcherProvider

    /**
     * RxJava's computation pool is sized to the CPU count, for CPU-bound work.
     */
    @Computation
    @Provides
    @Singleton
    fun provideComputationScheduler(): Scheduler = Schedulers.computation()

    /**
     * Runs work on the Android main thread, where UI updates must happen.
     */
    @Main
    @Provides
    @Singleton
    fun provideMainScheduler(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * Dagger builds IsConnectedToVpnImpl anew for each request of the interface.
     */
    @Provides
    fun provideIsConnectedToVpn(impl: IsConnectedToVpnImpl): IsConnectedToVpn = impl

    @Provides
    fun provideTimeouts(): Timeouts = Timeouts()

    /**
     * Unscoped, so each consumer gets its own AuthAnalytics wrapping the bound anonymous tracker
     * and the DynamicConfig that Dagger resolves.
     */
    @Provides
    fun providesAuthAnalytics(
        atlassianAnonymousTracking: AtlassianAnonymousTracking,
        dynamicConfig: DynamicConfig
    ): AuthAnalytics = AuthAnalytics(atlassianAnonymousTracking, dynamicConfig = dynamicConfig)

    /*
     * Region. AuthTokenDeviceBrowserUsage
     */

    @Provides
    fun providesBrowserFinder(context: Context): BrowserFinder = BrowserFinder(context)

    /**
     * Callers depend on the GetDeviceBrowsers interface while Dagger builds GetDeviceBrowsersImpl.
     */
    @Provides
    fun providesGetDeviceBrowsers(impl: GetDeviceBrowsersImpl): GetDeviceBrowsers = impl

    /*
     * EndRegion. AuthTokenDeviceBrowserUsage
     */
}
