package com.atlassian.mobilekit.devicepolicycore.datasource.remote

/**
 * Supplies the signed-in accounts whose policies are fetched, keyed by their remoteId.
 */
interface AccountDataProvider {
    fun getAccountData(): List<AccountData>
}
