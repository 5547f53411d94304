/*
 * Contract for publishing one event of the store's event type.
 */
package com.brinolix.stategenie

public interface EventPublisher<EventType : Event> {
    public fun publish(event: EventType)
}
