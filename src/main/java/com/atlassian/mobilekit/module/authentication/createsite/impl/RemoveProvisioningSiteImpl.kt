/*
 * Removes a site pending creation by passing it straight to the provisioning state repository. The
 * call suspends, so it must run inside a coroutine.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.createsite.RemoveProvisioningSite
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import javax.inject.Inject

class RemoveProvisioningSiteImpl @Inject constructor(
    private val repo: ProvisioningStateRepository,
): RemoveProvisioningSite {

    override suspend operator fun invoke(sitePendingCreation: SitePendingCreation) {
        repo.remove(sitePendingCreation)
    }
}
