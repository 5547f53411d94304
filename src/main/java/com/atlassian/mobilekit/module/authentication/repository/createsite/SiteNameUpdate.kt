package com.atlassian.mobilekit.module.authentication.repository.createsite

import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation

/**
 * Stores the name of the site pending creation in the flow data of the request.
 */
internal fun CreateSiteRepository.updateSiteNameAfterSave(
    request: CreateSiteRequest,
    creation: SitePendingCreation
) {
    // Only siteName changes; copy keeps the rest of the flow data.
    update(request.requestId) { createSiteFlowData ->
        createSiteFlowData.copy(siteName = creation.siteName)
    }
}
