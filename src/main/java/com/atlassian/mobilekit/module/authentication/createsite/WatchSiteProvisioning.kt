/*
 * Suspending call that returns the pending site creation for a provisioning id.
 */
package com.atlassian.mobilekit.module.authentication.createsite

interface WatchSiteProvisioning {
    suspend operator fun invoke(id: ProvisioningId): SitePendingCreation
}
