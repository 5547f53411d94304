/*
 * Forwards a throwable to its isWrongCredentialsError extension check.
 */
package com.atlassian.mobilekit.module.authentication

internal object WrongCredentialsError {
    fun contains(error: Throwable): Boolean = error.isWrongCredentialsError()
}
