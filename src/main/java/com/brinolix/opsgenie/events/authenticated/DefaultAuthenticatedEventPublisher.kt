/*
 * Scope-wide event bus. emit writes into a private shared flow, and authenticatedEventFlow exposes
 * that flow read-only to collectors.
 */
package com.brinolix.opsgenie.events.authenticated

import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Default [AuthenticatedEventPublisher] implementation for [AuthenticatedScope].
 *
 */
@AuthenticatedScope
class DefaultAuthenticatedEventPublisher @Inject constructor() : AuthenticatedEventPublisher {

    /**
     * With replay 0, collectors that start late miss earlier events. The 100 extra slots let emit
     * return at once until a slow collector falls 100 events behind.
     */
    private val mutableSharedFlow =
        MutableSharedFlow<Any?>(replay = 0, extraBufferCapacity = 100)

    /**
     * asSharedFlow hides the mutable type, so collectors cannot emit.
     */
    val authenticatedEventFlow = AuthenticatedEventFlow(mutableSharedFlow.asSharedFlow())

    /**
     * Suspends only when the buffer is full; if no collector is subscribed, the event is dropped.
     */
    override suspend fun emit(event: Any?) {
        mutableSharedFlow.emit(event)
    }
}
