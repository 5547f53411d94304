package com.atlassian.mobilekit.module.authentication.processinvite

/**
 * Thrown when the invite token is expired.
 */
class InvitationExpiredException : Exception()
