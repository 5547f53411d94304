/*
 * Thin delegate to ProvisioningStateRepository.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.createsite.GetProvisioningSites
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import javax.inject.Inject

/**
 * Retrieve the sites being provisioned for a given account.
 */
class GetProvisioningSitesImpl @Inject constructor(
    private val repository: ProvisioningStateRepository
) : GetProvisioningSites {

    /**
     * The repository first copies legacy pending workspaces into its store. It then returns every
     * stored site for the account, completed ones included.
     */
    override suspend operator fun invoke(id: LocalAccountId): List<SitePendingCreation> =
        repository.getProvisioningSitesForAccount(id)
}
