/*
 * Contract for a realtime stream: connect, join or leave channels, and receive events and errors
 * through listeners.
 */
package com.atlassian.mobilekit.pubsub

interface StreamHandler {
    fun connect()
    fun reconnect(streamProtocol: StreamProtocol)
    fun disconnect()
    fun leaveAll()
    fun join(channels: List<String>): Boolean
    fun leave(channels: List<String>)
    fun addEventListener(listener: (Event) -> Unit)
    fun addErrorListener(listener: (Throwable) -> Unit)
}
