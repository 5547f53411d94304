/*
 * Raised by PubNubStreamHandler when PubNub reports the message-count threshold exceeded.
 */
package com.atlassian.mobilekit.pubsub

internal class RequestMessageCountExceededException(status: String) : Exception("Request message count exceeded: $status")
