/*
 * Converts between FileLocator and MediaItemConfiguration in both directions. Going to a locator,
 * an absent collection or occurrence key becomes an empty string; coming back, blank ones become
 * null, so empty values round-trip to null.
 */
package com.atlassian.mobilekit.module.mediaservices.common.api

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration

fun toFileLocator(mediaItemConfiguration: MediaItemConfiguration): FileLocator = FileLocator(
    id = mediaItemConfiguration.mediaItem.id,
    collectionName = mediaItemConfiguration.mediaCollection?.name,
    occurrenceKey = mediaItemConfiguration.occurrenceKey
)

fun fromFileLocator(fileLocator: FileLocator): MediaItemConfiguration {
    val mediaItem = MediaFile(fileLocator.id.value)
    // Whitespace-only names count as blank too, so " " also maps to no collection.
    val collection = fileLocator.collectionName.takeIf {
        it.isNotBlank()
    }?.let {
        MediaCollection(it.value)
    }
    val occurrenceKey: String? = fileLocator.occurrenceKey.takeIf {
        it.isNotBlank()
    }?.value
    return MediaItemConfiguration(mediaItem, collection, occurrenceKey)
}
