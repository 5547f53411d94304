/*
 * Defines the singleton-scoped Dagger graph for app trust. It is built from an application Context
 * and an anonymous tracking instance, and it exposes the repository, analytics and dispatcher
 * provider that AppTrustDaggerModule constructs.
 */
package com.atlassian.mobilekit.apptrust.di

import android.content.Context
import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalytics
import com.atlassian.mobilekit.apptrust.repository.AppTrustRepository
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppTrustDaggerModule::class])
internal interface AppTrustComponent {

    fun getAppTrustRepository(): AppTrustRepository

    fun getAppTrustAnalytics(): AppTrustAnalytics

    fun getDispatcherProvider(): DispatcherProvider

    /**
     * Both bound instances must be supplied before build(). The Context feeds the storage,
     * IntegrityManager and repository providers, and the tracking instance feeds analytics.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun appContext(context: Context): Builder

        @BindsInstance
        fun atlassianAnonymousTracking(atlassianAnonymousTracking: AtlassianAnonymousTracking): Builder

        fun build(): AppTrustComponent
    }
}
