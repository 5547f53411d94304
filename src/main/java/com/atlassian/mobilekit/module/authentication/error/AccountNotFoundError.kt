package com.atlassian.mobilekit.module.authentication.error

/**
 * This exception is thrown when a user account does not exist.
 */
class AccountNotFoundError(message: String) : RuntimeException(message)
