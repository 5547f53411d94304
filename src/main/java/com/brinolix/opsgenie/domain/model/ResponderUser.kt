/*
 * Parcelable user responder; the same fields as ResponderTeam plus a role string.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResponderUser(val id: String, val name: String, val metadataId: String, val role: String) : Parcelable
