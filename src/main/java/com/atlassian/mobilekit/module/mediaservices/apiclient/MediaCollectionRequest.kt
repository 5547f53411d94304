package com.atlassian.mobilekit.module.mediaservices.apiclient

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection

/**
 * Tells an uploader which collection the files go to.
 */
interface MediaCollectionRequest {

    /**
     * The collection to upload to, or null to upload without one.
     */
    fun collectionRequest(): MediaCollection?

    /**
     * Reports the collection to response; a missing collection is reported as a failure.
     */
    fun collectionRequest(response: Response) {
        collectionRequest()?.let { response.onSuccess(it) } ?: response.onFailed()
    }

    interface Response {
        fun onSuccess(mediaCollection: MediaCollection)
        fun onFailed()
    }
}
