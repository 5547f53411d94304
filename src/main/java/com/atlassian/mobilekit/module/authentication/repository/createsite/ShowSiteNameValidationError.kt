/*
 * Flow status wrapping one SiteNameValidationError, which Parcelize writes into the Parcel, so its
 * type must be one Parcelize can write.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

import com.atlassian.mobilekit.module.authentication.createsite.SiteNameValidationError
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowSiteNameValidationError(
    val siteNameValidationError: SiteNameValidationError
) : CreateSiteFlowStatus()
