/*
 * Supplies app-wide Dagger bindings. It pulls in the user and encryption provider modules and
 * exposes one anonymous tracker that wraps the Atlassian anonymous tracking instance taken from
 * the graph.
 */
package com.brinolix.opsgenie.base.di.module

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.brinolix.opsgenie.base.external.logging.tracking.DefaultOpsgenieAnonymousTracker
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker
import com.brinolix.opsgenie.base.internal.encrypter.EncryptionProviderModule
import com.brinolix.opsgenie.base.internal.user.UserProviderModule
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(
    includes = [
        UserProviderModule::class,
        EncryptionProviderModule::class
    ]
)
class BaseAppModule {

    /**
     * Singleton scope means every injection point in the component shares this one wrapper
     * instance.
     */
    @Provides
    @Singleton
    fun provideOpsgenieAnonymousTracker(atlassianAnonymousTracking: AtlassianAnonymousTracking): OpsgenieAnonymousTracker {
        return DefaultOpsgenieAnonymousTracker(atlassianAnonymousTracking)
    }

}
