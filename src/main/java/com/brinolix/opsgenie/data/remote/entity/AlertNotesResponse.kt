/*
 * A page of notes, with a nullable lastKey.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.AlertNote

data class AlertNotesResponse(
    val lastKey: String?,
    val notes: List<AlertNote>
)
