/*
 * Signals a rejected site-ready link; the message names the failed check.
 */
package com.atlassian.mobilekit.module.authentication.signup

class AuthSiteReadyLinkException(override val message: String) : Exception(message)
