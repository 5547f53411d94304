package com.atlassian.mobilekit.module.datakit

/**
 * Thrown when an underlying handle becomes unstable and subsequent operation can be executed once this
 * issue is recovered. The client is required to retry this operation when it crashes with this exception.
 */
class SecureStoreStabilityException(override val message: String? = null, override val cause: Throwable? = null) :
    DatakitException()
