/*
 * Derives a mime type string from a file name's extension and sorts mime types into broad media
 * categories. getMimeType asks Android's MimeTypeMap first, falls back to a fixed table for
 * extensions it does not know, and returns "unknown/unknown" otherwise. The isConvertedTo checks
 * match on substrings or exact values, but getMediaType only accepts exact members of the
 * supported sets. So a type can pass isConvertedToImage yet map to UNKNOWN: "image/tiff" is one
 * example.
 */
package com.atlassian.mobilekit.module.mediaservices.common.model

import android.webkit.MimeTypeMap

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

object MimeType {
    private const val TAG = "MimeType"
    private val SUPPORTED_IMAGES = setOf("image/bmp", "image/x-bmp", "image/x-ms-bmp", "image/jpeg", "image/webp", "image/gif", "image/png", "image/web")
    private val SUPPORTED_VIDEOS = setOf("video/mp4", "video/3gpp", "video/3gpp2")
    private val SUPPORTED_AUDIOS = setOf("audio/mp3", "audio/x-midi", "audio/midi", "audio/mpeg", "audio/MPA", "audio/mpa-robust", "audio/vnd.wave", "audio/wav", "audio/wave", "audio/x-wav", "audio/3gpp")
    private val SUPPORTED_APPLICATIONS = setOf("application/pdf")
    @JvmStatic
    fun getMimeType(filename: String?): String {
        Sawyer.safe.d(TAG, "Getting MimeType")
        var mimeType = "unknown/unknown"
        // A name with no dot, such as "README", has no extension and gets the default.
        if (filename == null || !filename.contains(".")) {
            return mimeType
        }
        // Only the text after the last dot counts: "a.tar.gz" gives "gz", and a trailing dot gives
        // an empty extension.
        val extension = filename.substringAfterLast('.')
        val mimeTypeMap = MimeTypeMap.getSingleton()
        return if (mimeTypeMap.hasExtension(extension)) {
            // The non-null assertion relies on hasExtension having just confirmed that a mapping
            // exists.
            mimeTypeMap.getMimeTypeFromExtension(extension)!!
        } else {
            when (extension) {
                "eps" -> "image/x-eps"
                "wp4", "wp5", "wp6", "wp7", "wpd", "wp" -> "application/vnd.wordperfect"
                "tiff" -> "image/tiff"
                "tif" -> "image/tiff"
                "psd" -> "image/photoshop"
                "webp" -> "image/webp"
                "mkv" -> "video/x-matroska"
                "ps" -> "application/postscript"
                "ai" -> "application/vnd.adobe.illustrator"
                else -> mimeType
            }
        }
    }

    /**
     * GIF and EPS are excluded, so "image/gif" answers true only through isConvertedToGif.
     */
    fun isConvertedToImage(mimeType: String): Boolean {
        return mimeType.contains("image/") && mimeType != "image/x-eps" && !isConvertedToGif(mimeType)
    }

    fun isConvertedToGif(mimeType: String): Boolean {
        return mimeType == "image/gif"
    }

    fun isConvertedToVideo(mimeType: String): Boolean {
        return mimeType.contains("video/")
    }

    fun isConvertedToAudio(mimeType: String): Boolean {
        return mimeType.contains("audio/")
    }

    /**
     * Matching is exact and case-sensitive, so "audio/mpa" misses the "audio/MPA" entry. ARCHIVE
     * is never returned here.
     */
    fun getMediaType(mimeType: String?): MediaType {
        return when {
            mimeType == null -> MediaType.UNKNOWN
            SUPPORTED_APPLICATIONS.contains(mimeType) -> MediaType.DOCUMENT
            SUPPORTED_AUDIOS.contains(mimeType) -> MediaType.AUDIO
            SUPPORTED_VIDEOS.contains(mimeType) -> MediaType.VIDEO
            SUPPORTED_IMAGES.contains(mimeType) -> MediaType.IMAGE
            else -> MediaType.UNKNOWN
        }
    }

    /**
     * Broad categories of media a mime type maps to
     *
     * DOCUMENT - document files
     * ARCHIVE - archive type files
     * VIDEO - video files
     * AUDIO - audio files
     * IMAGE - image files
     * UNKNOWN - unknown file - mime type is not recognised
     */
    enum class MediaType(val string: String) {
        DOCUMENT("doc"),
        ARCHIVE("archive"),
        VIDEO("video"),
        AUDIO("audio"),
        IMAGE("image"),
        UNKNOWN("unknown");

        /**
         * Only ARCHIVE and UNKNOWN count as unsupported; DOCUMENT is supported.
         */
        val isNotSupported: Boolean
            get() = this == ARCHIVE || this == UNKNOWN

        val isViewableFromRemote: Boolean
            get() = this == AUDIO || this == VIDEO
    }
}
