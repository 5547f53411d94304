package com.atlassian.mobilekit.module.mediaservices.common.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Defines which file in the MediaServices repository to point at.
 *
 * @param id The id that uniquely defines the file.
 * @param collectionName The name of the collection where to look up for the file.
 * @param occurrenceKey The occurrence key of the file.
 */
@Parcelize
data class FileLocator(
    val id: FileId,
    val collectionName: CollectionName,
    val occurrenceKey: OccurrenceKey
) : Parcelable {

    /**
     * Constructs a new [FileLocator] from the [id], [collectionName], and [occurrenceKey] strings. Both
     * [collectionName] and [occurrenceKey] are nullable, so the user can define the [id] only; a `null`
     * value becomes an empty string.
     */
    @JvmOverloads
    constructor(id: String, collectionName: String? = null, occurrenceKey: String? = null) : this(
        FileId(id),
        CollectionName(collectionName ?: ""),
        OccurrenceKey(occurrenceKey ?: "")
    )
}
