/*
 * Lists named square image sizes in descending pixel order and maps any pixel size to the closest
 * entry.
 */
package com.atlassian.mobilekit.glideextensions

enum class ImageSize(val sizeName: String, val size: Int) {
    RETINA_XXXLARGE_3X("xxxlarge@3x", 384),
    RETINA_XXLARGE_3X("xxlarge@3x", 288),
    RETINA_XXXLARGE("xxxlarge@2x", 256),
    RETINA_XXLARGE("xxlarge@2x", 192),
    LARGE_3X("large@3x", 144),
    XXXLARGE("xxxlarge", 128),
    XXLARGE("xxlarge", 96),
    NORMAL_3X("small@3x", 72),
    XLARGE("xlarge", 64),
    LARGE("large", 48),
    MEDIUM("medium", 32),
    NORMAL("small", 24),
    SMALL("xsmall", 16);

    val sizeString: String
        get() = "$size x $size"

    companion object {
        /**
         * Walks entries from largest down and stops once the gap grows. For 100, the gaps shrink
         * to 4 at XXLARGE (96) and then rise to 28, so the result is XXLARGE. On equal gaps the
         * smaller size wins, so 68 gives XLARGE.
         */
        fun fromSizeInt(size: Int): ImageSize {
            var choice = RETINA_XXXLARGE_3X
            var difference = Math.abs(size - choice.size)

            for (imageSize in values()) {
                val newDiff = Math.abs(size - imageSize.size)
                if (newDiff > difference) break //iteration is sorted so no point checking further
                choice = imageSize
                difference = newDiff
            }

            return choice
        }
    }
}
