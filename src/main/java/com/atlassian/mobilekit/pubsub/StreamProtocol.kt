/*
 * Non-null stream connection settings, built only from a fully populated response.
 */
package com.atlassian.mobilekit.pubsub

data class StreamProtocol(
    val authKey: String,
    val subscribeKey: String,
    val type: String,
    val userUuid: String,
    val channels: List<String>
)
