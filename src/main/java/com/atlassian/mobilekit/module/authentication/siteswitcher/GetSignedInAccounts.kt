/*
 * Supplies a flow of signed-in accounts, keyed by a raw string ID.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import kotlinx.coroutines.flow.Flow

interface GetSignedInAccounts {
    operator fun invoke(): Flow<Map<String, AuthAccount>>
}
