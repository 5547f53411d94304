/*
 * Holds one stream event; its id selects the subscribers it reaches.
 */
package com.atlassian.mobilekit.pubsub

data class Event(val id: String, val channel: String, val payload: Any?)
