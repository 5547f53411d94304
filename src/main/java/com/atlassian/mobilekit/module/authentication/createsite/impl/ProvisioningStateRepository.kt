package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace

/**
 * A failed creation still counts as pending, so it is treated as a pending site alongside those
 * still being created.
 */
internal fun AuthWorkspace.SiteStatus.isPendingCreation(): Boolean = this == AuthWorkspace.SiteStatus.PENDING_CREATION ||
    this == AuthWorkspace.SiteStatus.ERROR_DURING_CREATION

/**
 * Only PENDING_CREATION maps to Creating; any other status, including non-creation ones, maps to
 * Failed.
 */
internal fun AuthWorkspace.SiteStatus.toProvisioningStatus(): ProvisioningStatus = when (this) {
    AuthWorkspace.SiteStatus.ERROR_DURING_CREATION -> ProvisioningStatus.Failed
    AuthWorkspace.SiteStatus.PENDING_CREATION -> ProvisioningStatus.Creating
    else -> ProvisioningStatus.Failed
}
