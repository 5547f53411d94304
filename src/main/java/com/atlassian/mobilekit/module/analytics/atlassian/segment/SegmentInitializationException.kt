package com.atlassian.mobilekit.module.analytics.atlassian.segment

/**
 * This exception is thrown when Segment tracking in the Analytics module fails when initializing.
 */
class SegmentInitializationException(
    override val message: String? = null,
    override val cause: Throwable? = null
) :
    RuntimeException(message, cause)
