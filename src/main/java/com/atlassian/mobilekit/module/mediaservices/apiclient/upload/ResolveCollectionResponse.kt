/*
 * Adapts the callback-based MediaCollectionRequest.Response to a suspended coroutine: success
 * resumes it with the collection's name, and failure resumes it with null instead of throwing.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResolveCollectionResponse(private val continuation: Continuation<CollectionName?>) :
    MediaCollectionRequest.Response {
    override fun onSuccess(mediaCollection: MediaCollection) {
        // A Continuation can be resumed only once, so each instance serves a single request.
        continuation.resume(CollectionName(mediaCollection.name))
    }

    override fun onFailed() {
        continuation.resume(null)
    }
}
