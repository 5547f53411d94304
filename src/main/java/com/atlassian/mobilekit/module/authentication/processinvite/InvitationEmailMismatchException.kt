package com.atlassian.mobilekit.module.authentication.processinvite

/**
 * Thrown when the email for the currently logged in account doesn't match the email included in the
 * email invitation. [enforceLoginAccount] holds the account that is expected.
 */
class InvitationEmailMismatchException(val enforceLoginAccount: String) : Exception()
