package com.atlassian.mobilekit.module.mediaservices.util

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import androidx.exifinterface.media.ExifInterface
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import kotlin.math.max

object DimensionExtractor {

    /**
     * Cap on the longest side of a preview.
     */
    private const val MAX_PREVIEW_DIMENSION = 360f
    private const val DEFAULT_PREVIEW_DIMENSION = 240

    /**
     * Number, so scaled preview sizes can keep fractions.
     */
    data class Dimension(val width: Number, val height: Number)

    @JvmStatic
    fun imageDimensionsFromMediaUploadItem(context: Context, mediaUploadItem: MediaUploadItem): Dimension? {
        // If the mime type is not an image, return null.
        if (!mediaUploadItem.mimeType.startsWith("image/")) { return null }

        val opts = BitmapFactory.Options()
        /**
         * Reads only the header for width and height and allocates no pixels.
         */
        opts.inJustDecodeBounds = true

        try {
            mediaUploadItem.getInputStream(context).use { BitmapFactory.decodeStream(it, null, opts) }
        } catch (error: Throwable) {
            // Return null if the stream can't be read or decoded.
            return null
        }

        /**
         * Both zero or negative means the bounds could not be decoded.
         */
        if (opts.outWidth <= 0 && opts.outHeight <= 0) {
            return null
        }

        /**
         * EXIF rotation of 90 or 270 swaps the sides, so a 4000x3000 photo reports 3000x4000.
         */
        return if (isImageRotated(context, mediaUploadItem)) {
            Dimension(opts.outHeight, opts.outWidth)
        } else {
            Dimension(opts.outWidth, opts.outHeight)
        }
    }

    /**
     * Function which returns the dimensions of a video, read with the MediaMetadataRetriever.
     * Width and height are swapped when the video is rotated by 90 or 270 degrees.
     */
    @JvmStatic
    fun videoDimensionsFromMediaUploadItem(context: Context, mediaUploadItem: MediaUploadItem): Dimension? {
        // If the mime type is not a video, return null.
        if (!mediaUploadItem.mimeType.startsWith("video/")) { return null }

        val retriever = MediaMetadataRetriever()

        try {
            retriever.setDataSource(context, mediaUploadItem.uri)
        } catch (exception: RuntimeException) {
            retriever.release()
            return null
        }

        val width = extractMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
        val height = extractMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        // Both zero means the metadata gave no usable size.
        if (width == 0 && height == 0) {
            retriever.release()
            return null
        }

        val videoRotation = extractMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)

        retriever.release()

        // Rotation is in degrees; only quarter turns swap width and height.
        return when (videoRotation) {
            90, 270 -> Dimension(height, width)
            else -> Dimension(width, height)
        }
    }

    /**
     * Missing metadata counts as 0.
     */
    private fun extractMetadata(retriever: MediaMetadataRetriever, key: Int): Int = (retriever.extractMetadata(key) ?: "0").toInt()

    /**
     * Opens its own stream via getInputStream instead of reusing the one read for bounds.
     */
    private fun isImageRotated(context: Context, mediaUploadItem: MediaUploadItem): Boolean {
        // Extract the orientation from EXIF data to see if we should rotate.
        val orientation = mediaUploadItem.getInputStream(context).use { ExifInterface(it) }
            .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        return orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270
    }

    /**
     * Dimension value for preview image.
     * Do NOT add rounding here to avoid losing decimal placings, let caller trim for int as needed.
     * With special case where no dimension defaults to a square.
     */
    fun calculatePreviewDimensions(dimensions: Dimension?): Dimension {
        if (dimensions != null) {
            // Fractional inputs are truncated by toInt before scaling.
            val originalWidth = dimensions.width.toInt()
            val originalHeight = dimensions.height.toInt()
            val originalLongestDimension = max(originalWidth, originalHeight).toFloat()
            if (originalLongestDimension > MAX_PREVIEW_DIMENSION) {
                // Example: 1280x720 gives 1280 / 360 ≈ 3.556, so the preview is 360 x 202.5.
                val scalingFactor = originalLongestDimension / MAX_PREVIEW_DIMENSION

                val newWidth = originalWidth / scalingFactor
                val newHeight = originalHeight / scalingFactor

                return Dimension(newWidth, newHeight)
            }
            // Sizes of 360 or less on both sides are returned unchanged and never upscaled.
            return dimensions
        } else {
            // With no dimensions the preview is a 240x240 square.
            return Dimension(width = DEFAULT_PREVIEW_DIMENSION, height = DEFAULT_PREVIEW_DIMENSION)
        }
    }
}
