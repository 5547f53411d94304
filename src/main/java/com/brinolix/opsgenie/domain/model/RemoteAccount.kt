/*
 * Parcelable account record for Moshi; JSON key fullName maps to userFullName, and only
 * customerSid may be null.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoteAccount(
    val customerId: String,
    val customerSid: String?,
    val customerName: String,
    val customerBaseUrl: String,
    @Json(name = "fullName") val userFullName: String,
) : Parcelable
