/*
 * Contract for fetching device policies, either for all accounts from a registered provider with
 * results keyed by remote id, or for one headers provider and environment. The optional context
 * defaults to null.
 */
package com.atlassian.mobilekit.devicepolicycore.datasource.remote

import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyEntry
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.restkit.HeadersProvider

interface AtlassianPolicyDataSourceApi {

    fun setAccountDataProvider(accountDataProvider: AccountDataProvider)

    suspend fun fetchAtlassianPolicies(coreUseCaseContext: DevicePolicyCoreUseCaseContext? = null): Map<String, AtlassianPolicyEntry>

    suspend fun fetchAtlassianPolicies(
        headersProvider: HeadersProvider,
        environment: DevicePolicyEnvironment,
        coreUseCaseContext: DevicePolicyCoreUseCaseContext? = null
    ): AtlassianPolicyResult
}
