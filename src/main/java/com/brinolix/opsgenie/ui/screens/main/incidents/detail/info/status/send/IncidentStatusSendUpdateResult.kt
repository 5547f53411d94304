/*
 * Parcelable result that carries the sent status page entry and whether it was an edit or a new
 * update.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send

import android.os.Parcelable

import com.brinolix.opsgenie.domain.model.IncidentStatusPageUpdateEntry

import kotlinx.parcelize.Parcelize

@Parcelize
data class IncidentStatusSendUpdateResult(val isEdit: Boolean, val entry: IncidentStatusPageUpdateEntry) : Parcelable
