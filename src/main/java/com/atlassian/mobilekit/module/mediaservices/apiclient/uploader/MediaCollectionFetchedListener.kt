package com.atlassian.mobilekit.module.mediaservices.apiclient.uploader

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection

/**
 * Told which collection an upload goes to once it is known.
 */
interface MediaCollectionFetchedListener {
    fun onCollectionFetched(mediaCollection: MediaCollection)
}
