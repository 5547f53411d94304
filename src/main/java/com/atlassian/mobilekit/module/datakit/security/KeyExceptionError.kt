/*
 * Wraps a KeyException as a typed, subclassable Result error.
 */
package com.atlassian.mobilekit.module.datakit.security

import com.atlassian.mobilekit.model.Result
import java.security.KeyException

open class KeyExceptionError(override val cause: KeyException) :
    Result.Error(cause)
