/*
 * Parcelable state of a site-is-ready flow: the originating request, its current status, and a
 * domain entry that stays null unless supplied.
 */
package com.atlassian.mobilekit.module.authentication.repository.siteisready

import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import kotlinx.parcelize.Parcelize

@Parcelize
data class SiteIsReadyFlowData(
    val request: SiteIsReadyRequest,
    val status: SiteIsReadyFlowStatus,
    val domain: DomainEntry? = null
) : Parcelable
