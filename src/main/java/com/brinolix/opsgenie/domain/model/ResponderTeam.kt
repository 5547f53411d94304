/*
 * Parcelable team responder with id, name and metadataId, all non-null.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResponderTeam(val id: String, val name: String, val metadataId: String) : Parcelable
