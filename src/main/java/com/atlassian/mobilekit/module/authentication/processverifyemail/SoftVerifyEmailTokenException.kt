package com.atlassian.mobilekit.module.authentication.processverifyemail

/**
 * Thrown when the verify email token is expired.
 */
class SoftVerifyEmailTokenException : Exception()
