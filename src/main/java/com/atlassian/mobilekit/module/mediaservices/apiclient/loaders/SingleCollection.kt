/*
 * Wraps one fixed MediaCollection as a MediaCollectionRequest, usable in place of the factory's
 * NoCollection default.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.loaders

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection

/**
 * Applies to the given single MediaCollection.
 */
class SingleCollection(private val mediaCollection: MediaCollection) : MediaCollectionRequest {
  /**
   * Every call returns the same stored instance.
   */
  override fun collectionRequest(): MediaCollection {
    return mediaCollection
  }
}
