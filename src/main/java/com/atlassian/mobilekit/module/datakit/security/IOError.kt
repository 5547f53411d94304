/*
 * Wraps an IOException as a typed, subclassable Result error.
 */
package com.atlassian.mobilekit.module.datakit.security

import com.atlassian.mobilekit.model.Result
import java.io.IOException

open class IOError(override val cause: IOException) : Result.Error(cause)
