package com.atlassian.mobilekit.module.authentication.event

/**
 * Subject Id for a completed email verification, identified by the account id
 */
data class CompleteProcessVerifyEmail(val accountId: String) : AuthActionSubjectId(accountId)
