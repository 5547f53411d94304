package com.atlassian.mobilekit.module.authentication.processverifyemail

/**
 * Thrown when the domain of the verify email URI is not an expected one.
 */
class UnexpectedVerifyEmailDomainException : Exception()
