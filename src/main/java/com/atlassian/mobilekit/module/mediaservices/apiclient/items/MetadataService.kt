/*
 * Declares a suspending batch lookup that maps each file locator to the media file metadata found
 * for it.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.items

import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator

interface MetadataService {

    suspend fun get(fileLocators: Collection<FileLocator>): Map<FileLocator, MediaFile>
}
