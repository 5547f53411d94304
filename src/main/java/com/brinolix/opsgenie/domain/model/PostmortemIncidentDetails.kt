/*
 * Parcelable incident summary with its id, tinyId and message text.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostmortemIncidentDetails(
    val id: String,
    val tinyId: String,
    val message: String,
) : Parcelable
