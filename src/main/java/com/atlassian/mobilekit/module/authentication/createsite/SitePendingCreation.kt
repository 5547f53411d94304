/*
 * Bundles the account, site name, provisioning id, status and status URL of a site being created,
 * and is made parcelable through Parcelize. trackingAttributes puts the provisioning id's toString
 * form under the key cloud_id.
 */
package com.atlassian.mobilekit.module.authentication.createsite

import android.os.Parcelable

import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId

import kotlinx.parcelize.Parcelize

@Parcelize
data class SitePendingCreation(
    val localAccountId: LocalAccountId,
    val siteName: String,
    val provisioningId: ProvisioningId,
    val status: ProvisioningStatus,
    val statusUrl: String
) : Parcelable {

    val trackingAttributes: Map<String, String>
        get() = mapOf(
            "cloud_id" to provisioningId.toString()
        )
}
