/*
 * Dagger module that supplies the switcher's dependencies from the Application and analytics
 * tracker passed to its constructor. Providers marked @Singleton are created once per component
 * and then shared, so every injection target gets the same analytics wrapper, launch use cases and
 * apps repository.
 */
package com.atlassian.mobilekit.module.appswitcher

import android.app.Application
import android.content.Context
import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppsRepository
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppsRepositoryImpl
import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchInstalledAppUseCase
import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchPlayStoreUseCase
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class AppSwitcherDaggerModule(
    private val application: Application,
    private val analyticsTracking: AtlassianAnonymousTracking
) {
    @Provides
    @Singleton
    fun context(): Context {
        // The application context outlives activities, so singletons built from it keep no
        // activity alive.
        return application.applicationContext
    }

    @Provides
    @Singleton
    internal fun analyticsTracker(): AppSwitcherAnalytics {
        return AppSwitcherAnalytics(analyticsTracking)
    }

    @Provides
    internal fun appSwitcher(): AppSwitcher {
        return AppSwitcherImpl()
    }

    @Provides
    @Singleton
    internal fun launchPlayStore(): LaunchPlayStoreUseCase {
        return LaunchPlayStoreUseCase()
    }

    @Provides
    @Singleton
    internal fun launchInstalledApp(): LaunchInstalledAppUseCase {
        return LaunchInstalledAppUseCase()
    }

    @Provides
    @Singleton
    internal fun provideAltassianRepository(
        context: Context
    ): AtlassianAppsRepository {
        return AtlassianAppsRepositoryImpl(context)
    }
}
