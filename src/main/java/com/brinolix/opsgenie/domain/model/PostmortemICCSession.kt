/*
 * Parcelable record of one postmortem session with its room name; sessionTime stays plain text.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostmortemICCSession(
    val id: String,
    val metadataId: String,
    val roomName: String,
    val sessionTime: String,
) : Parcelable
