/*
 * Holds the set of media files returned for a descriptors request.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.items

import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile

data class Items(
    val items: Set<MediaFile>
)
