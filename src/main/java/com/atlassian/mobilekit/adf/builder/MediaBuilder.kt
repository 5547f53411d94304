package com.atlassian.mobilekit.adf.builder

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.MediaType
import com.atlassian.mobilekit.module.editor.content.Type

/**
 * Builds a media group. Each media(...) call appends one media node and returns this builder for
 * chaining.
 */
class MediaBuilder<T : Builder<T>>(
    parent: T
) : ContentBuilder<T, MediaBuilder<T>>(Type.MEDIAGROUP, parent) {

    /**
     * The cast keeps chained calls typed as MediaBuilder<T>, so the media overloads stay
     * available.
     */
    fun media(id: String, collection: String? = null) = content(Content.media(id, collection)) as MediaBuilder<T>

    fun media(type: String, id: String, collection: String) =
            content(Content.media(type, id, collection, "")) as MediaBuilder<T>

    fun media(type: MediaType, id: String, collection: String) =
            content(Content.media(type, id, collection, "")) as MediaBuilder<T>

    fun media(type: MediaType, id: String, collection: String, occurrenceKey: String) =
            content(Content.media(type, id, collection, occurrenceKey)) as MediaBuilder<T>

    fun media(type: String, id: String, collection: String, occurrenceKey: String) =
            content(Content.media(type, id, collection, occurrenceKey)) as MediaBuilder<T>

    /**
     * Delegates to the two-argument overload with no collection.
     */
    fun media(id: String) = media(id, null)
}
