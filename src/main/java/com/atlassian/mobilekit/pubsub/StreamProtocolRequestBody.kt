/*
 * Gson serializes this request body under fixed JSON keys: client info, channel names and product.
 */
package com.atlassian.mobilekit.pubsub

import com.google.gson.annotations.SerializedName

data class StreamProtocolRequestBody(
    @SerializedName("clientInfo")
    val clientInfo: ClientInfo,
    @SerializedName("channels")
    val channels: List<String>,
    @SerializedName("product")
    val product: String
)
