package com.atlassian.mobilekit.module.authentication.processinvite

/**
 * Thrown when the domain of the invitation is not an expected one.
 */
class UnexpectedInvitationDomainException : Exception()
