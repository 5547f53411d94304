/*
 * Defines the rows the status adapter shows, each with a key that DiffCallback uses to match rows
 * across list updates. Header and NoUpdates use fixed keys, so a list can hold only one of each
 * without a key clash. Update keys embed the id: id "42" gives "update_42".
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status

import com.brinolix.opsgenie.domain.model.IncidentStatus

sealed class IncidentStatusListItem {
    abstract val key: String

    data class Header(
        val message: String,
        val createdAt: String,
        val description: String,
        val incidentStatus: IncidentStatus,
        val countOfServices: Int
    ) : IncidentStatusListItem() {
        override val key = KEY_HEADER
    }

    object NoUpdates : IncidentStatusListItem() {
        override val key: String = KEY_NO_UPDATES
    }

    data class Update(
        val id: String,
        val index: Int,
        val message: String,
        val description: String,
        val date: String
    ) : IncidentStatusListItem() {
        override val key = "update_$id"
    }
}
