package com.atlassian.mobilekit.module.authentication.event

/**
 * Subject Id for a completed login, identified by the account id
 */
data class CompleteLogin(val accountId: String) : AuthActionSubjectId(accountId)
