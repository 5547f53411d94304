package com.brinolix.opsgenie.events.authenticated

/**
 * Simple event/message bus event publisher class which **MUST** be singleton per [AuthenticatedScope].
 * If publisher is not used as Singleton, the new instance of Publisher is created for each injection.
 * [DefaultAuthenticatedEventPublisher] can be used for [AuthenticatedScope].
 */
interface AuthenticatedEventPublisher {

    /**
     * Suspend function to publish a new event to the flow.
     * All flows collectors receives this event.
     *
     * @param event the event emitted into the flow.
     */
    suspend fun emit(event: Any?)
}
