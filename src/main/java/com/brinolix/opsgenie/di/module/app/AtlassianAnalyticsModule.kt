/*
 * Supplies one anonymous Atlassian analytics tracker to the AppScope graph, built from the
 * Application and the injected Product.
 */
package com.brinolix.opsgenie.di.module.app

import android.app.Application

import com.atlassian.mobilekit.module.analytics.atlassian.AtlassianTrackingFactory
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.model.Product
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.di.module.app.internal.AtlassianModule
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Here to configure our product Atlassian analytics tracker.
 */
@ContributesTo(AppScope::class)
@Module(includes = [AtlassianModule::class])
class AtlassianAnalyticsModule {

    /**
     * This is a singleton, so the device policy and compliance providers share this one tracker
     * instance. defaultProperties is empty, so the tracker attaches no extra default properties.
     */
    @Provides
    @Singleton
    fun provideAtlassianAnonymousTracking(
        application: Application,
        product: Product,
    ): AtlassianAnonymousTracking = AtlassianTrackingFactory.getAtlassianAnonymousTracker(
        application = application,
        product = product,
        defaultProperties = emptyMap(),
    )
}
