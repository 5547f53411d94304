/*
 * Outer JSON wrapper; protocol stays null when the reply lacks that key.
 */
package com.atlassian.mobilekit.pubsub

import com.google.gson.annotations.SerializedName

data class StreamProtocolResponseWrapper(
    @SerializedName("protocol")
    val protocol: StreamProtocolResponse?
)
