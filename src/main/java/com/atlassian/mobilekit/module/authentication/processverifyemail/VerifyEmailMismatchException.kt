package com.atlassian.mobilekit.module.authentication.processverifyemail

/**
 * Thrown when the email for the currently logged in account doesn't match the email included in the
 * email verification. [enforceLoginAccount] holds the account that is expected.
 */
class VerifyEmailMismatchException(val enforceLoginAccount: String) : Exception()
