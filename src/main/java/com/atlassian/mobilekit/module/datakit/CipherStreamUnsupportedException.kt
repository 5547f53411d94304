package com.atlassian.mobilekit.module.datakit

/**
 * Represents a failure when trying to write encrypted data but platform doesn't support it.
 */
class CipherStreamUnsupportedException(override val message: String? = null, override val cause: Throwable? = null) : DatakitException()
