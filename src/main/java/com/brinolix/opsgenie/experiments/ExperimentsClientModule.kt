/*
 * Dagger module contributed to AppScope that wires the experiments stack. It binds
 * DefaultExperimentsClient as the app's ExperimentsClient and provides a singleton Atlassian
 * experiments client built around the shared StatsigClient. Initialization starts with an
 * anonymous identity; DefaultExperimentsClient later swaps in the signed-in user's ids.
 */
package com.brinolix.opsgenie.experiments

import android.app.Application
import com.atlassian.mobilekit.experiments.impl.AtlassianIdentifier
import com.atlassian.mobilekit.experiments.impl.ExperimentsClientFactory
import com.atlassian.mobilekit.module.analytics.atlassian.AtlassianStableId
import com.atlassian.mobilekit.module.analytics.atlassian.AtlassianTrackingFactory
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.squareup.anvil.annotations.ContributesTo
import com.statsig.androidsdk.StatsigOptions
import com.statsig.androidsdk.Tier
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@ContributesTo(AppScope::class)
@Module
abstract class ExperimentsClientModule {

    @Singleton
    @Binds
    abstract fun providesExperimentsClient(impl: DefaultExperimentsClient): ExperimentsClient

    companion object {

        @Singleton
        @Provides
        fun providesMutableExperimentsClient(application: Application): com.atlassian.mobilekit.experiments.ExperimentsClient {
            val client = ExperimentsClientFactory.createStatsigClient(
                DefaultExperimentsClient.statsigClient
            )
            // The stable ID comes from AtlassianStableId, so Statsig bucketing follows that
            // analytics identity instead of the SDK's own generated ID.
            val options = StatsigOptions().apply {
                this.tier = Tier.PRODUCTION
                overrideStableID = AtlassianStableId(application).value
            }

            // Initialization starts with only the analytics anonymous id, or an empty string when
            // tracking identifiers are null, because no signed-in user is known yet.
            client.initializeAsync(
                application,
                "YOUR_STATSIG_CLIENT_KEY",
                ExperimentsClientFactory.createStatsigUser(
                    setOf(
                        AtlassianIdentifier.AnalyticsAnonymousId(
                            AtlassianTrackingFactory.getIdentifiers()?.anonymousId ?: ""
                        )
                    ),
                    "3.9.2",
                    application.packageName,
                    "46.10.0"
                ),
                options
            )
            // The client is returned while initializeAsync may still be running, so early gate
            // checks can run before initialization completes.
            return client
        }
    }

}
