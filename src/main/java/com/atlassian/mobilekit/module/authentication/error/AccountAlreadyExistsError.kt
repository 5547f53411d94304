package com.atlassian.mobilekit.module.authentication.error

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

/**
 * This exception is thrown when we try to add a new account, but it already exists.
 */
class AccountAlreadyExistsError(
    message: String?,
    val account: AuthAccount
) : RuntimeException(message)
