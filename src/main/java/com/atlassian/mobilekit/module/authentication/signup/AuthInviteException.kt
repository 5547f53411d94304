/*
 * Signals a rejected invitation link; the message names the failed check.
 */
package com.atlassian.mobilekit.module.authentication.signup

class AuthInviteException(override val message: String) : Exception(message)
