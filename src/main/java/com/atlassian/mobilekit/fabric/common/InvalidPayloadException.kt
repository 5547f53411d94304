/*
 * Signals an unusable payload as an IOException, keeping an optional cause.
 */
package com.atlassian.mobilekit.fabric.common

import java.io.IOException

class InvalidPayloadException(
    message: String,
    cause: Throwable? = null
) : IOException(message, cause)
