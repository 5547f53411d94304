/*
 * Signals a rejected email verification link; the message names the failed check.
 */
package com.atlassian.mobilekit.module.authentication.signup

class AuthVerifyEmailException(override val message: String) : Exception(message)
