/*
 * Wraps an IllegalStateException as a typed, subclassable Result error.
 */
package com.atlassian.mobilekit.module.datakit.security

import com.atlassian.mobilekit.model.Result

open class CipherWrongStateError(override val cause: IllegalStateException) :
    Result.Error(cause)
