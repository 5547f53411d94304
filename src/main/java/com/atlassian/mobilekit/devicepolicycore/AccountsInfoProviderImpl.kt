/*
 * Adapts an AccountDataProvider to the AccountsInfoProvider contract by mapping each account's
 * remoteId to its orgIds on every call; if two accounts share a remoteId, associate keeps the
 * later one.
 */
package com.atlassian.mobilekit.devicepolicycore

import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AccountDataProvider
import com.atlassian.mobilekit.devicepolicydata.AccountsInfoProvider

internal class AccountsInfoProviderImpl(
    val accountDataProvider: AccountDataProvider
) : AccountsInfoProvider {

    override suspend fun getAccountsMappedToOrgIds(): Map<String, Set<String>> =
        accountDataProvider.getAccountData().associate { it.remoteId to it.orgIds }
}
