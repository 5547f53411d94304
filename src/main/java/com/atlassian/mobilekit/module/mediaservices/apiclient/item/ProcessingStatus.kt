/*
 * Lists processing states of a file or artifact, each read from its lowercase JSON name through
 * Gson.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.item

import com.google.gson.annotations.SerializedName

enum class ProcessingStatus {
    @SerializedName("pending")
    PENDING,
    @SerializedName("running")
    RUNNING,
    @SerializedName("succeeded")
    SUCCEEDED,
    @SerializedName("failed")
    FAILED,
    @SerializedName("unknown")
    UNKNOWN
}
