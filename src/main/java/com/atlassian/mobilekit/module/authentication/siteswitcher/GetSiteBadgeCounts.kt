/*
 * Declares a callable that streams badge counts, keyed first by local account id and then by cloud
 * id.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import kotlinx.coroutines.flow.Flow

interface GetSiteBadgeCounts {
    operator fun invoke(): Flow<Map<LocalAccountId, Map<CloudId, Int>>>
}
