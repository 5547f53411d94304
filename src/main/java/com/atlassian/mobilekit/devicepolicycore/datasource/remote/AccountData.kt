/*
 * Holds one account's inputs for a policy fetch: remoteId keys the result map, environment picks
 * the host.
 */
package com.atlassian.mobilekit.devicepolicycore.datasource.remote

import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.restkit.HeadersProvider

data class AccountData(
    val remoteId: String,
    val environment: DevicePolicyEnvironment,
    val headersProvider: HeadersProvider,
    val orgIds: Set<String>
)
