/*
 * Keeps an old class name working by forwarding to DimensionExtractor, which owns the logic.
 * Unlike the replacement, the method here is an instance method, so callers must create an
 * instance first.
 */
package com.atlassian.mobilekit.module.mediaservices.util

import android.content.Context
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

/**
 * @deprecated The class has been renamed to [DimensionExtractor]
 */
@Deprecated(
    message = "The class has been renamed to DimensionExtractor",
    replaceWith = ReplaceWith("DimensionExtractor")
)
class ImageDimensionExtractor {

        /**
         * @deprecated The method has been moved to [DimensionExtractor]
         */
        @Deprecated(
            message = "The method has been moved to DimensionExtractor",
            replaceWith = ReplaceWith("DimensionExtractor.imageDimensionsFromMediaUploadItem(context, mediaUploadItem")
        )
        /**
         * Returns exactly what DimensionExtractor returns, including null, with no extra handling.
         */
        fun imageDimensionsFromMediaUploadItem(context: Context, mediaUploadItem: MediaUploadItem): DimensionExtractor.Dimension? {
            return DimensionExtractor.imageDimensionsFromMediaUploadItem(context, mediaUploadItem)
        }
}
