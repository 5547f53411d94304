/*
 * Supplies the Dagger bindings behind AppTrustComponent, each scoped @Singleton so that one
 * instance exists per component. The Context and anonymous tracking arrive through the component
 * builder. From them the module creates analytics, storage and the Play IntegrityManager, then the
 * Retrofit-based service factory and data source, and finally the repository that gathers them
 * all.
 */
package com.atlassian.mobilekit.apptrust.di

import android.content.Context
import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalytics
import com.atlassian.mobilekit.apptrust.datasource.AppTrustDataSource
import com.atlassian.mobilekit.apptrust.datasource.IntegrityTokenProvider
import com.atlassian.mobilekit.apptrust.network.AppTrustServiceFactory
import com.atlassian.mobilekit.apptrust.repository.AppTrustRepository
import com.atlassian.mobilekit.apptrust.storage.AppTrustStorage
import com.atlassian.mobilekit.apptrust.storage.AppTrustStorageImpl
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
internal class AppTrustDaggerModule {

    @Provides
    @Singleton
    fun provideDispatcherProvider(): DispatcherProvider {
        return DispatcherProvider()
    }

    /**
     * A single analytics instance is shared by the data source, the integrity token provider and
     * the repository, so all their events go through one tracker.
     */
    @Provides
    @Singleton
    fun provideAppTrustAnalytics(atlassianAnonymousTracking: AtlassianAnonymousTracking): AppTrustAnalytics {
        return AppTrustAnalytics(atlassianAnonymousTracking)
    }

    /**
     * All six dependencies resolve to the singletons provided in this module or bound on the
     * builder. Requesting the repository therefore builds the whole graph once.
     */
    @Provides
    @Singleton
    fun provideAppTrustRepository(
        context: Context,
        appTrustDataSource: AppTrustDataSource,
        integrityTokenProvider: IntegrityTokenProvider,
        appTrustStorage: AppTrustStorage,
        appTrustAnalytics: AppTrustAnalytics,
        googleApiAvailability: GoogleApiAvailability
    ): AppTrustRepository {
        return AppTrustRepository(
            context = context,
            appTrustDataSource = appTrustDataSource,
            integrityTokenProvider = integrityTokenProvider,
            appTrustStorage = appTrustStorage,
            appTrustAnalytics = appTrustAnalytics,
            googleApiAvailability = googleApiAvailability
        )
    }

    /**
     * The factory receives an unbuilt Retrofit.Builder, so the base URL and converters are left
     * for the factory to set.
     */
    @Provides
    @Singleton
    fun provideAppTrustServiceFactory(): AppTrustServiceFactory {
        return AppTrustServiceFactory(Retrofit.Builder())
    }

    @Provides
    @Singleton
    fun provideAppTrustDataSource(
        appTrustServiceFactory: AppTrustServiceFactory,
        appTrustAnalytics: AppTrustAnalytics
    ): AppTrustDataSource {
        return AppTrustDataSource(appTrustServiceFactory, appTrustAnalytics)
    }

    /**
     * The IntegrityManager is created from the component's Context and then reused for every token
     * request.
     */
    @Provides
    @Singleton
    fun provideAppTrustIntegrityManager(context: Context): IntegrityManager = IntegrityManagerFactory.create(context)

    @Provides
    @Singleton
    fun provideIntegrityTokenProvider(
        integrityManager: IntegrityManager,
        appTrustAnalytics: AppTrustAnalytics
    ): IntegrityTokenProvider {
        return IntegrityTokenProvider(integrityManager, appTrustAnalytics)
    }

    @Provides
    @Singleton
    fun provideAppTrustStorage(context: Context): AppTrustStorage {
        return AppTrustStorageImpl(context)
    }

    /**
     * getInstance returns the Play services library's shared instance, which lets the repository
     * check Google Play services availability.
     */
    @Provides
    @Singleton
    fun provideGoogleAvailabilityApi(
    ): GoogleApiAvailability {
        return GoogleApiAvailability.getInstance()
    }
}
