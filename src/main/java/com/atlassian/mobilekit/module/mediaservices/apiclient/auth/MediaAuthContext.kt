/*
 * Describes which file, collection and access type an auth request is for, with deprecated views
 * that rebuild the older MediaItem and MediaCollection models from the id and name.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem
import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId

data class MediaAuthContext(
    val itemId: FileId?,
    val collectionName: CollectionName?,
    val type: Type = Type.READ,
    @Deprecated("rely on collection instead")
    val itemIds: List<FileId>? = null,
) {
    /**
     * This path always leaves itemIds null and keeps only the item id and collection name.
     */
    @Deprecated("use primary constructor instead")
    constructor(
        type: Type,
        mediaItem: MediaItem?,
        mediaCollection: MediaCollection?,
    ) : this(
        itemId = mediaItem?.let { FileId(it.id) },
        collectionName = mediaCollection?.let { CollectionName(it.name) },
        type = type
    )

    /**
     * Body properties are derived at construction and are not part of data class equality or copy
     * parameters.
     */
    @Deprecated("use itemId instead")
    val mediaItem: MediaItem? = itemId?.let { MediaFile(it.value) }

    @Deprecated("use collectionName instead")
    val mediaCollection = collectionName?.let { MediaCollection(it.value) }

    enum class Type {
        READ, WRITE;

        companion object {
            fun from(value: String?): Type {
                // Matching is exact and case-sensitive; null or any unknown name, such as "write",
                // falls back to READ.
                return values().firstOrNull { it.name == value } ?: READ
            }
        }
    }
}
