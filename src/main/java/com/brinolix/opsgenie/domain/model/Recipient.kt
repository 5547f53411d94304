/*
 * Parcelable recipient with a required id and name; every other field defaults to null.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Recipient(
    val id: String,
    val name: String,
    val userName: String? = null,
    val verified: Boolean? = null,
    val classType: String? = null,
    val type: RecipientType? = null
) : Parcelable
