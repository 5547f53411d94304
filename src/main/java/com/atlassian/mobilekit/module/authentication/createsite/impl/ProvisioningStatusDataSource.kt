package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken

/**
 * Suspends; the caller supplies the account tokens and the site url to check.
 */
interface ProvisioningStatusDataSource {

    /**
     * Retrieve information on cloudId for a site that is being created.
     */
    suspend fun getProvisioningStatus(tokens: AuthToken, url: String): ProvisioningStatus
}
