/*
 * Gson parses this protocol reply; every field is nullable because any key missing from the JSON
 * stays null.
 */
package com.atlassian.mobilekit.pubsub

import com.google.gson.annotations.SerializedName

data class StreamProtocolResponse(
    @SerializedName("type")
    val type: String?,
    @SerializedName("authKey")
    val authKey: String?,
    @SerializedName("subscribeKey")
    val subscribeKey: String?,
    @SerializedName("userUuid")
    val userUuid: String?,
    @SerializedName("channels")
    val channels: List<String>?
)
