package com.atlassian.mobilekit.module.authentication.siteswitcher

import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import kotlinx.parcelize.Parcelize

/**
 * Represents a single site the user can switch to
 *
 * @property siteId The cloudId of the site
 * @property localAccountId The authenticated account being tied to the site
 * @property imageUrl The url of the image that represents the site
 * @property profileImageUrl The url of the profile image of the user
 * @property email The email of the user
 * @property label user-friendly name
 * @property badge the number of notifications
 */
@Parcelize
data class Site(
    val siteId: CloudId,
    val localAccountId: String,
    val imageUrl: String?,
    val profileImageUrl: String?,
    val email: String?,
    val label: String,
    val badge: Int?,
) : Parcelable
