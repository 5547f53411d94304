/*
 * Gson model of a channel reply; JSON "version" fills id, and any absent field stays null.
 */
package com.atlassian.mobilekit.pubsub

import com.google.gson.annotations.SerializedName

internal data class ChannelResponse(
    @SerializedName("version") val id: String?,
    @SerializedName("channel") val channel: String?,
    @SerializedName("messages") val messages: List<MessageResponse>?
)
