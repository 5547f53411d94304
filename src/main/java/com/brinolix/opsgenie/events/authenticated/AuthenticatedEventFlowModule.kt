/*
 * Dagger module, contributed to AuthScope through Anvil. It exposes the publisher's read-only flow
 * as the injectable AuthenticatedEventFlow.
 */
package com.brinolix.opsgenie.events.authenticated

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

@ContributesTo(AuthScope::class)
@Module
object AuthenticatedEventFlowModule {

    /**
     * The result is cached per AuthenticatedScope and comes from the scoped publisher, so
     * collectors read the flow that emit writes to.
     */
    @Provides
    @AuthenticatedScope
    fun provideAuthenticatedEventFlow(defaultAuthenticatedEventPublisher: DefaultAuthenticatedEventPublisher): AuthenticatedEventFlow {
        return defaultAuthenticatedEventPublisher.authenticatedEventFlow
    }
}
