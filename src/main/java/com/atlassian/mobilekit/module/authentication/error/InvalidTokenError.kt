package com.atlassian.mobilekit.module.authentication.error

/**
 * This exception is thrown when the token has an unexpected value.
 */
class InvalidTokenError(message: String) : RuntimeException(message)
