package com.atlassian.mobilekit.module.authentication.createsite.nositewarning

/**
 * Remote ids of the accounts whose login failed for lack of a site.
 */
interface FailedLoginAttemptStore {
    fun addAccount(remoteId: String)
    fun removeAccount(remoteId: String)
    fun getAllAccounts(): List<String>
}
