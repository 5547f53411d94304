package com.atlassian.mobilekit.module.mediaservices.apiclient.item

import com.google.gson.annotations.SerializedName

enum class MediaType {
    @SerializedName("doc")
    DOC,
    @SerializedName("archive")
    ARCHIVE,
    @SerializedName("video")
    VIDEO,
    @SerializedName("audio")
    AUDIO,
    @SerializedName("image")
    IMAGE,
    @SerializedName("unknown")
    UNKNOWN;

    // Computed on access: during entry construction the entry constants are not yet assigned.
    val isSupported: Boolean
    get() = !isNotSupported()

    /**
     * Only ARCHIVE and UNKNOWN are unsupported; isSupported is the negation.
     */
    fun isNotSupported(): Boolean = this == ARCHIVE || this == UNKNOWN

    /**
     * Only AUDIO and VIDEO count as viewable from remote.
     */
    fun isViewableFromRemote(): Boolean = this == AUDIO || this == VIDEO
}
