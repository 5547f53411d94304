package com.atlassian.mobilekit.module.datakit

/**
 * Thrown when an underlying encryption key is not intended to decrypt record.
 */
class SecureStoreKeyMismatchException(override val message: String? = null, override val cause: Throwable? = null) :
    DatakitException()
