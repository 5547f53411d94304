/*
 * Builds the device policy account list from the accounts currently signed in. It blocks on the
 * first emission of signedInAuthAccounts, turns each OAuth account into an AccountData with its
 * own headers provider, mapped environment and org ids, and gathers the remote ids of every other
 * account type. Those ids are reported in a single analytics event.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AccountData
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AccountDataProvider
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

internal class DevicePolicyAccountDataProvider(
    private val authApi: AuthApi,
    private val authAnalytics: AuthAnalytics,
) : AccountDataProvider {
    override fun getAccountData(): List<AccountData> {
        val devicePolicyAccountsData: MutableList<AccountData> = ArrayList()
        val unsupportedAccountTypeSessionRemoteIds = mutableListOf<String>()

        // Blocks the calling thread until the first emission arrives; a null result makes the !!
        // below throw.
        val authAccounts = authApi.signedInAuthAccounts.first().toSingle().toBlocking().value()
        for ((_, value) in authAccounts!!) {
            // A headers provider is created for every account, but it is kept only for OAuth ones.
            val headersProvider = DevicePolicyHeadersProvider(authApi, value.localId)
            if (AuthAccountType.OAUTH == value.accountType) {
                // The set drops duplicate org ids, so three workspaces spread over two orgs give
                // two ids.
                val allKnownOrgIds = value.allWorkspaces.map { it.orgId.value }.toSet()
                devicePolicyAccountsData.add(
                    AccountData(
                        remoteId = value.remoteId!!,
                        environment = getDevicePolicyEnvironment(value.authEnvironment!!),
                        headersProvider = headersProvider,
                        orgIds = allKnownOrgIds,
                    ),
                )
            } else {
                // A non-OAuth account with a null remoteId throws here.
                unsupportedAccountTypeSessionRemoteIds.add(value.remoteId!!)
            }
        }

        // The event is sent at most once per call, and only when at least one non-OAuth account
        // was found.
        if (unsupportedAccountTypeSessionRemoteIds.isNotEmpty()) {
            authAnalytics.trackPlatformEvent(
                GASAuthEvents.sessionAccountsDetected,
                mapOf("sessionRemoteIds" to unsupportedAccountTypeSessionRemoteIds),
            )
        }

        return devicePolicyAccountsData
    }

    /**
     * Any environment other than DEV or STG maps to PROD.
     */
    private fun getDevicePolicyEnvironment(authEnvironment: AuthEnvironment) =
        when (authEnvironment) {
            AuthEnvironment.DEV -> DevicePolicyEnvironment.DEV
            AuthEnvironment.STG -> DevicePolicyEnvironment.STG
            else -> DevicePolicyEnvironment.PROD
        }
}
