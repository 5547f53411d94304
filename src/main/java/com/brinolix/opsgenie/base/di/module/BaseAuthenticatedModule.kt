/*
 * Provides the user tracker for the authenticated part of the dependency graph, combining
 * Atlassian user tracking and the error event logger into one wrapper.
 */
package com.brinolix.opsgenie.base.di.module

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.DefaultOpsgenieUserTracker
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import dagger.Module
import dagger.Provides

@Module
class BaseAuthenticatedModule {

    /**
     * Scoped to AuthenticatedScope, so a tracker lives as long as that scope's component rather
     * than the whole app.
     */
    @AuthenticatedScope
    @Provides
    fun provideOpsgenieUserTracker(
        atlassianUserTracking: AtlassianUserTracking,
        errorEventLogger: ErrorEventLogger
    ): OpsgenieUserTracker {
        return DefaultOpsgenieUserTracker(
            atlassianUserTracking,
            errorEventLogger
        )
    }

}
