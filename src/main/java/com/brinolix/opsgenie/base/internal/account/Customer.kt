/*
 * Parcelable customer data held inside Account; atlassianCloudId keeps the MigratedString form
 * that the mappers convert to and from.
 */
package com.brinolix.opsgenie.base.internal.account

import android.os.Parcelable
import com.brinolix.opsgenie.base.internal.db.MigratedString
import kotlinx.parcelize.Parcelize

@Parcelize
data class Customer(
    val id: String,
    val name: String,
    val domain: String,
    val baseUrl: String,
    val regionUrl: String,
    val atlassianCloudId: MigratedString
) : Parcelable
