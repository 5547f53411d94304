package com.atlassian.mobilekit.module.authentication.processverifyemail

/**
 * The verify email link has expired.
 */
class VerifyEmailExpiredException : Exception()
