package com.atlassian.mobilekit.module.analytics.atlassian

/**
 * A data class that represents an error that occurs within a tracked experience. It contains an
 * error code and a human-readable description of the error.
 */
data class ExperienceError(val errorCode: Int, val description: String) {
    /**
     * A const val is inlined into the code that uses it, so changing the value needs that code
     * recompiled.
     */
    companion object {
        /**
         * The error code that is used for a nested experience failing.
         */
        const val NESTED_EVENT_FAILED = 10
    }
}
