/*
 * Wraps the identifier that PostmortemInfo reads from the JSON key "timeline".
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostmortemTimelineId(
    val id: String
) : Parcelable
