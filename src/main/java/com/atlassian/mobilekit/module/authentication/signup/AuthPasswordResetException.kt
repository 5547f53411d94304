/*
 * Signals a rejected password reset link; the message names the failed check.
 */
package com.atlassian.mobilekit.module.authentication.signup

class AuthPasswordResetException(override val message: String) : Exception(message)
