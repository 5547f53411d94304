/*
 * A saveable record of the last selection submitted for EUS and whether it needed a step up.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class EUSSubmission(val selection: SiteSelectionEvent, val stepUpRequired: Boolean) : Parcelable
