package com.atlassian.mobilekit.module.authentication.redux.storage

/**
 * Subclass exception to separately identifier errors with AuthState
 */
open class AuthStateJsonMappingException(message: String, cause: Throwable?) :
    RuntimeException(message, cause)
