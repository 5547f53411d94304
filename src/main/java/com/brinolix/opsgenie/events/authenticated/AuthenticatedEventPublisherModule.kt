/*
 * Binds AuthenticatedEventPublisher to DefaultAuthenticatedEventPublisher in the AuthScope graph.
 * Code that emits through the interface and code that injects AuthenticatedEventFlow then share
 * one scoped instance.
 */
package com.brinolix.opsgenie.events.authenticated

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.Module

@ContributesTo(AuthScope::class)
@Module
interface AuthenticatedEventPublisherModule {

    @Binds
    @AuthenticatedScope
    fun bindAuthenticatedEventPublisher(
        defaultAuthenticatedEventPublisher: DefaultAuthenticatedEventPublisher
    ): AuthenticatedEventPublisher
}
