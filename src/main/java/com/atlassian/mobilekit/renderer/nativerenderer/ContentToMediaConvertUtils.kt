/*
 * Turns a media Content node into a MediaItemConfiguration from its id, collection, occurrenceKey
 * and type attributes. A type that MediaType.from maps to FILE yields a MediaFile carrying the
 * href of the node's first LINK mark. Any other type is logged and replaced by UnknownMediaItem,
 * so unsupported media still gets a configuration.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.module.editor.content.MediaType
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration

private const val TAG = "ContentToMediaConvertUtils"

fun MediaItemConfiguration(content: Content): MediaItemConfiguration {
    val id = Content.getAttrOrEmptyString(content, "id")
    val collection = Content.getAttrOrEmptyString(content, "collection")
    val occurrenceKey = Content.getAttrOrEmptyString(content, "occurrenceKey")

    val typeString = Content.getAttrOrEmptyString(content, "type")
    // Only the first LINK mark counts; with null marks or no LINK mark, href stays null.
    val mark = content.marks?.firstOrNull { mark -> mark.type === MarkType.LINK }
    // The safe cast leaves href null when the attribute is missing or is not a String.
    val href = mark?.attrs?.get("href") as? String

    val mediaItem: MediaItem = when (MediaType.from(typeString)) {
        MediaType.FILE -> MediaFile(id).apply {
            link = href
        }
        else -> {
            Sawyer.safe.e(TAG, "Unsupported media type: $typeString")
            // Other media types aren't supported, so creating unknown object instead.
            UnknownMediaItem
        }
    }

    return MediaItemConfiguration(mediaItem, MediaCollection(collection), occurrenceKey)
}
