/*
 * Tells Dagger how to build the device policy core objects, wiring two chains: app restrictions
 * data source into its repository, and remote policy service factory into data source, repository
 * and scheduler. Most providers are @Singleton, so one instance is shared per component; the
 * MobileKitScheduler and BuildConfigInfo providers are unscoped and yield a new instance per
 * injection. The Application, configuration and tracking objects come from the component factory.
 * Shared pieces such as the clock, dispatcher provider, analytics and DevicePolicyDataApi reach
 * several chains, so they all see the same instances.
 */
package com.atlassian.mobilekit.devicepolicycore.di

import android.app.Application
import android.content.Context
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyConfiguration
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsDataSource
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsValueWrapper
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyDataSource
import com.atlassian.mobilekit.devicepolicycore.push.RemoteNotificationsHandlerApi
import com.atlassian.mobilekit.devicepolicycore.push.RemoteNotificationsHandlerImpl
import com.atlassian.mobilekit.devicepolicycore.push.SilentPushNotificationStoreApi
import com.atlassian.mobilekit.devicepolicycore.push.SilentPushNotificationStoreImpl
import com.atlassian.mobilekit.devicepolicycore.repository.AppRestrictionsRepository
import com.atlassian.mobilekit.devicepolicycore.repository.AtlassianPolicyRepository
import com.atlassian.mobilekit.devicepolicycore.retrofit.AtlassianPolicyServiceFactory
import com.atlassian.mobilekit.devicepolicycore.retrofit.DevicePolicyCoreRetrofitCreator
import com.atlassian.mobilekit.devicepolicycore.tracker.DevicePolicyScheduler
import com.atlassian.mobilekit.devicepolicydata.BuildConfigInfo
import com.atlassian.mobilekit.devicepolicydata.Clock
import com.atlassian.mobilekit.devicepolicydata.DefaultBuildConfig
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyData
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerImpl
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class DevicePolicyCoreDaggerModule {
    /**
     * Uses the application context so singletons that hold it do not keep an Activity alive.
     */
    @Provides
    @Singleton
    fun provideContext(application: Application): Context = application.applicationContext

    /**
     * Unscoped: each request builds a new MobileKitScheduler around the same application Context.
     */
    @Provides
    fun provideMobileKitScheduler(context: Context): MobileKitScheduler = MobileKitScheduler(context)

    /**
     * Returns the DevicePolicyData object itself, so this binding is one instance shared even
     * beyond this component.
     */
    @Provides
    @Singleton
    fun provideDevicePolicyDataApi(): DevicePolicyDataApi = DevicePolicyData

    /**
     * Unscoped, so each injection receives a new DefaultBuildConfig.
     */
    @Provides
    fun provideBuildConfig(): BuildConfigInfo = DefaultBuildConfig()

    @Provides
    @Singleton
    fun provideDefaultValueWrapper() = AppRestrictionsValueWrapper()

    @Provides
    @Singleton
    fun provideDispatcherProvider() = DispatcherProvider()

    /**
     * Anonymous Clock backed by System.currentTimeMillis; the policy data source, repository and
     * scheduler all receive this one instance.
     */
    @Provides
    @Singleton
    fun provideClock() = object : Clock {
        override fun getCurrentTimeInMillis(): Long = System.currentTimeMillis()
    }

    @Provides
    @Singleton
    fun provideRetrofitCreator() = DevicePolicyCoreRetrofitCreator()

    /**
     * Receives the singleton retrofit creator from the provider above.
     */
    @Provides
    @Singleton
    fun provideServiceFactory(retrofitCreator: DevicePolicyCoreRetrofitCreator) =
        AtlassianPolicyServiceFactory(retrofitCreator)

    @Provides
    @Singleton
    fun provideAppRestrictionsDataSource(
        context: Context,
        valueWrapper: AppRestrictionsValueWrapper,
        analytics: DevicePolicyCoreAnalytics,
        dispatcherProvider: DispatcherProvider
    ) = AppRestrictionsDataSource(context, valueWrapper, analytics, dispatcherProvider)

    @Provides
    @Singleton
    fun provideAppRestrictionsRepository(
        dataSource: AppRestrictionsDataSource,
        devicePolicyDataApi: DevicePolicyDataApi,
        analytics: DevicePolicyCoreAnalytics,
        dispatcherProvider: DispatcherProvider
    ) = AppRestrictionsRepository(dataSource, devicePolicyDataApi, analytics, dispatcherProvider)

    /**
     * Receives the host-supplied configuration bound in the component factory, plus the shared
     * analytics and clock.
     */
    @Provides
    @Singleton
    fun provideAtlassianPolicyDataSource(
        atlassianPolicyServiceFactory: AtlassianPolicyServiceFactory,
        configuration: DevicePolicyConfiguration,
        analytics: DevicePolicyCoreAnalytics,
        clock: Clock
    ) = AtlassianPolicyDataSource(atlassianPolicyServiceFactory, configuration, analytics, clock)

    @Provides
    @Singleton
    fun provideDevicePolicyRepository(
        dataSource: AtlassianPolicyDataSource,
        devicePolicyDataApi: DevicePolicyDataApi,
        clock: Clock,
        analytics: DevicePolicyCoreAnalytics,
        dispatcherProvider: DispatcherProvider,
        buildConfig: BuildConfigInfo
    ) = AtlassianPolicyRepository(dataSource, devicePolicyDataApi, clock, analytics, dispatcherProvider, buildConfig)

    @Provides
    @Singleton
    fun provideDevicePolicyScheduler(
        repository: AtlassianPolicyRepository,
        dispatcherProvider: DispatcherProvider,
        devicePolicyDataApi: DevicePolicyDataApi,
        mobileKitScheduler: MobileKitScheduler,
        clock: Clock
    ) = DevicePolicyScheduler(repository, mobileKitScheduler, devicePolicyDataApi, clock, dispatcherProvider)

    /**
     * Wraps the host-supplied AtlassianAnonymousTracking; both data sources and repositories
     * receive this one instance.
     */
    @Provides
    @Singleton
    fun provideDevicePolicyCoreAnalytics(tracker: AtlassianAnonymousTracking) =
        DevicePolicyCoreAnalytics(tracker)

    /**
     * Takes the Application binding directly rather than the Context binding.
     */
    @Provides
    @Singleton
    fun provideActivityTrackerApi(application: Application): ActivityTrackerApi = ActivityTrackerImpl(application)

    @Provides
    @Singleton
    fun provideSilentPushNotificationsStore(impl: SilentPushNotificationStoreImpl): SilentPushNotificationStoreApi = impl

    /**
     * Same pattern as above: the handler interface maps to its Impl, and the scope applies to the
     * interface binding only.
     */
    @Provides
    @Singleton
    fun provideRemoteNotificationHandler(impl: RemoteNotificationsHandlerImpl): RemoteNotificationsHandlerApi = impl
}
