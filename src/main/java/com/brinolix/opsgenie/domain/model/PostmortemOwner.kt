/*
 * Parcelable owner id and name; @Parcelize supplies the parcel code.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostmortemOwner(val id: String, val name: String) : Parcelable
