/*
 * Binds a listener to an event id under a random identity.
 */
package com.atlassian.mobilekit.pubsub

import java.util.UUID

data class Subscription private constructor(
    val eventId: String,
    internal val eventListener: (event: Event) -> Unit,
    val uuid:String
) {
    /**
     * A fresh random UUID makes otherwise identical subscriptions unequal.
     */
    constructor(eventId: String, eventListener: (event: Event) -> Unit) :
        this(eventId, eventListener, UUID.randomUUID().toString())
}
