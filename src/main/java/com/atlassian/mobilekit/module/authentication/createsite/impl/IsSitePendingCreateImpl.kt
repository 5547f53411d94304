/*
 * Delegates to ProvisioningStateRepository.accountHasProvisioningSite.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.createsite.IsSitePendingCreate
import javax.inject.Inject

/**
 * Check if a given account has a site being provisioned.
 */
class IsSitePendingCreateImpl @Inject constructor(
    private val repository: ProvisioningStateRepository
) : IsSitePendingCreate {

    /**
     * True only when the account has at least one stored site whose status is not completed.
     * Legacy sites are migrated before the check.
     */
    override suspend operator fun invoke(localAccountId: LocalAccountId): Boolean =
        repository.accountHasProvisioningSite(localAccountId)
}
