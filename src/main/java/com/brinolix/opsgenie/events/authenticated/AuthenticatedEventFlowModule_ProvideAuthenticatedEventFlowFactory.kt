/*
 * Dagger factory for AuthenticatedEventFlow. Each get resolves the publisher provider, asks the
 * module for the flow, and rejects a null result.
 */
package com.brinolix.opsgenie.events.authenticated

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class AuthenticatedEventFlowModule_ProvideAuthenticatedEventFlowFactory(
    private val defaultAuthenticatedEventPublisher: Provider<DefaultAuthenticatedEventPublisher>
) : Factory<AuthenticatedEventFlow> {
    /**
     * Resolves the publisher on every call; whether the same instance comes back depends on the
     * provider given to create.
     */
    override fun get(): AuthenticatedEventFlow = provideAuthenticatedEventFlow(defaultAuthenticatedEventPublisher.get())

    companion object {
        // Stores the provider without calling it, so no publisher is built until get runs.
        @JvmStatic
        fun create(defaultAuthenticatedEventPublisher: Provider<DefaultAuthenticatedEventPublisher>): AuthenticatedEventFlowModule_ProvideAuthenticatedEventFlowFactory =
            AuthenticatedEventFlowModule_ProvideAuthenticatedEventFlowFactory(defaultAuthenticatedEventPublisher)

        // checkNotNull throws with this message if the module method returns null, keeping the
        // non-null contract of @Provides.
        @JvmStatic
        fun provideAuthenticatedEventFlow(defaultAuthenticatedEventPublisher: DefaultAuthenticatedEventPublisher): AuthenticatedEventFlow =
            Preconditions.checkNotNull(
                AuthenticatedEventFlowModule.provideAuthenticatedEventFlow(defaultAuthenticatedEventPublisher),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
