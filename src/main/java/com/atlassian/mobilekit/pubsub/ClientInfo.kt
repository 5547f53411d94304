/*
 * Client version, platform and capabilities, serialized by Gson under the same JSON names.
 */
package com.atlassian.mobilekit.pubsub

import com.google.gson.annotations.SerializedName

data class ClientInfo(
    @SerializedName("version") val version: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("capabilities") val capabilities: List<String>
)
