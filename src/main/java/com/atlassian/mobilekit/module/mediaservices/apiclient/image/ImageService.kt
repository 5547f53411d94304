package com.atlassian.mobilekit.module.mediaservices.apiclient.image

import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import java.io.File

/**
 * The return type is non-null, so an implementation must throw when no file can be produced.
 */
interface ImageService {
    /**
     * Downloads a file from the media service.
     *
     * @param fileLocator A reference to the file we want to fetch. See [FileLocator] for details.
     * @param width Desired width of the image.
     * @param height Desired height of the image.
     * @return The downloaded file.
     */
    suspend fun download(fileLocator: FileLocator, width: Int? = null, height: Int? = null): File
}
