/*
 * Gson-mapped stream message; every field is nullable because Gson leaves absent fields null.
 */
package com.atlassian.mobilekit.pubsub

import com.google.gson.annotations.SerializedName

internal data class MessageResponse(
    @SerializedName("type") val type: String?,
    @SerializedName("time") val time: Long?,
    @SerializedName("payload") val payload: Any?
)
