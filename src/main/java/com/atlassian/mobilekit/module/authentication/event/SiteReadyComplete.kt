package com.atlassian.mobilekit.module.authentication.event

/**
 * Subject Id for a site becoming ready, identified by the account id
 */
data class SiteReadyComplete(val accountId: String) : AuthActionSubjectId(accountId)
