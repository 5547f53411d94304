package com.atlassian.mobilekit.module.authentication.event

/**
 * Subject Id for a completed invite, identified by the account id
 */
data class CompleteProcessInvite(val accountId: String) : AuthActionSubjectId(accountId)
