/*
 * Open base for secure-store errors, exposing message and cause through overridden properties.
 */
package com.atlassian.mobilekit.module.datakit

open class SecureStoreException(override val message: String? = null, override val cause: Throwable? = null) :
    DatakitException()
