package com.atlassian.mobilekit.module.analytics.atlassian.utils

/**
 * Apdex score: 1.0 when the duration is within the threshold, 0.5 up to four times the threshold, 0.0 beyond.
 */
class ApdexUtils {
    companion object {
        /**
         * With threshold 100: a duration of 100 scores 1.0, 400 scores 0.5, and 401 scores 0.0.
         */
        fun calculateApdexScore(duration: Long, threshold: Long): Double =
            when {
                duration <= threshold -> 1.0
                duration > threshold && duration <= 4 * threshold -> 0.5
                else -> 0.0
            }
    }
}
