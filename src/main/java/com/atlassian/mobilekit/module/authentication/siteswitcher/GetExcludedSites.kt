/*
 * A contract for a flow of the cloud ids to exclude, keyed by local account id, which may emit
 * updated maps over time.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId

import kotlinx.coroutines.flow.Flow

interface GetExcludedSites {
    operator fun invoke(): Flow<Map<LocalAccountId, List<CloudId>>>
}
