package com.atlassian.mobilekit.module.datakit

/**
 * Thrown when an underlying handle is not valid anymore.
 * In order to recover it the store must revoke every previously stored value.
 */
class SecureStoreKeySetException(message: String? = null, cause: Throwable? = null) :
    SecureStoreException(message, cause)
