/*
 * Flow status holding the SitePendingCreation to follow, written into the Parcel along with the
 * status.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackSiteCreation(
    val site: SitePendingCreation
) : CreateSiteFlowStatus()
