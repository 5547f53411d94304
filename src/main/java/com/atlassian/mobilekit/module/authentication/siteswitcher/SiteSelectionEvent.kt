package com.atlassian.mobilekit.module.authentication.siteswitcher

import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSelected
import kotlinx.parcelize.Parcelize

/**
 * Details of a site selection event
 *
 * @param id Id of this event
 * @param selection Selection detail of the site being switched
 */
@Parcelize
data class SiteSelectionEvent(
    val id: Int,
    val selection: SiteSelected,
) : Parcelable
