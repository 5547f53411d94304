/*
 * An exception whose message puts the given status after a fixed prefix.
 */
package com.atlassian.mobilekit.pubsub

class UnknownStreamException(status: String) : Exception("Unknown stream failure: $status")
