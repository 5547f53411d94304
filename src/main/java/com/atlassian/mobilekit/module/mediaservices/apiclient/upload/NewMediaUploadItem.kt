/*
 * Pairs a picked item's MediaUri with its FileId and converts to and from the legacy
 * MediaUploadItem. uri, name, size and mimeType map to MediaUri, and key maps to FileId.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId
import com.atlassian.mobilekit.module.mediaservices.picker.MediaUri

internal data class NewMediaUploadItem(
    val mediaUri: MediaUri,
    val fileId: FileId,
) {
    /**
     * legacyItem.uri must be non-null; a null uri throws NullPointerException here.
     */
    constructor(legacyItem: MediaUploadItem) : this(
        mediaUri = MediaUri(
            uri = legacyItem.uri!!,
            name = legacyItem.name,
            size = legacyItem.size,
            mimeType = legacyItem.mimeType
        ),
        fileId = FileId(
            value = legacyItem.key
        )
    )

    @Deprecated(
        message = "legacy object will be removed soon. There is no replacement for this method.",
    )
    /**
     * The arguments are positional in the order uri, name, size, mimeType and key, mirroring what
     * the secondary constructor reads.
     */
    fun toLegacy(): MediaUploadItem =
        MediaUploadItem(
            mediaUri.uri,
            mediaUri.name,
            mediaUri.size,
            mediaUri.mimeType,
            fileId.value
        )
}
