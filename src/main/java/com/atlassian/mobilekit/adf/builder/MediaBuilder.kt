/*
 * Builds a media group content node: each media overload creates a media item with Content.media
 * and appends it through the inherited content call. Overloads without an occurrenceKey parameter
 * pass an empty one. The type can be a MediaType or a plain string.
 */
package com.atlassian.mobilekit.adf.builder

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.MediaType
import com.atlassian.mobilekit.module.editor.content.Type

class MediaBuilder<T : Builder<T>>(
    parent: T
) : ContentBuilder<T, MediaBuilder<T>>(Type.MEDIAGROUP, parent) {

    fun media(id: String, collection: String? = null) = content(Content.media(id, collection))

    fun media(type: String, id: String, collection: String) =
            content(Content.media(type, id, collection, ""))

    fun media(type: MediaType, id: String, collection: String) =
            content(Content.media(type, id, collection, ""))

    fun media(type: MediaType, id: String, collection: String, occurrenceKey: String) =
            content(Content.media(type, id, collection, occurrenceKey))

    fun media(type: String, id: String, collection: String, occurrenceKey: String) =
            content(Content.media(type, id, collection, occurrenceKey))

    /**
     * Delegates to the two-argument overload with a null collection. A one-argument call resolves
     * to this overload rather than using the other overload's default.
     */
    fun media(id: String) = media(id, null)
}
