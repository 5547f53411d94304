package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

/**
 * Represents error representing all possible errors during account creation.
 */
sealed interface CreateAccountError {
    /**
     * Indicates an invalid or expired AAID token.
     */
    class InvalidTokenError(
        message: String? = null,
        cause: Throwable? = null
    ) : RuntimeException(message, cause)

    /**
     * Indicates that new token is required to continue account creation.
     */
    class LoginRequired(
        message: String? = null,
        cause: Throwable? = null
    ) : RuntimeException(message, cause)

    /**
     * Indicates that further account creation should be retried later.
     */
    class RetriableError(
        message: String? = null,
        cause: Throwable? = null
    ) : RuntimeException(message, cause)

    /**
     * Indicates a configuration problem.
     */
    class ConfigurationError(
        message: String? = null,
        cause: Throwable? = null
    ) : RuntimeException(message, cause)

    /**
     * Indicates an account with given AAID already exists.
     */
    class AccountAlreadyExists(
        val account: AuthAccount,
        message: String? = null,
        cause: Throwable? = null,
    ) : RuntimeException(message, cause)
}
