package com.atlassian.mobilekit.module.datakit

/**
 * Base class for Datakit Exceptions.
 */
open class DatakitException(
    override val message: String? = null,
    override val cause: Throwable? = null
) : RuntimeException(message, cause)
