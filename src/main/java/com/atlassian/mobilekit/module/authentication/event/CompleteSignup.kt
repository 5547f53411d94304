package com.atlassian.mobilekit.module.authentication.event

/**
 * Subject Id for a completed signup, identified by the account id
 */
data class CompleteSignup(val accountId: String) : AuthActionSubjectId(accountId)
