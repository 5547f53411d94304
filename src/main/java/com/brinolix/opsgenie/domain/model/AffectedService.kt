/*
 * Parcelable id and name pair; @Parcelize writes the parcel code from both properties.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AffectedService(val id: String, val name: String) : Parcelable
