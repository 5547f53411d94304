package com.atlassian.mobilekit.pubsub

/**
 * Joins channels and hands the events that arrive on them to the listeners subscribed to their
 * event id.
 */
interface PubSubClient {
    fun join(channels: List<Channel>)

    fun leave(channels: List<Channel>)

    fun subscribe(eventId: String, eventListener: (Event) -> Unit): Subscription

    fun unsubscribe(subscriptions: List<Subscription>)
}
