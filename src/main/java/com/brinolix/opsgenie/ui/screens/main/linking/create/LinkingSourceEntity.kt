/*
 * Parcelable link source, either an alert or an incident, each carrying an id and an entity type
 * fixed by its constructor.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create

import android.os.Parcelable

import com.brinolix.opsgenie.domain.model.EntityLinkingEntityType

import kotlinx.parcelize.Parcelize

sealed class LinkingSourceEntity(val entityType: EntityLinkingEntityType) : Parcelable {
    /**
     * The when is exhaustive over the sealed subclasses, so a new subclass fails to compile until
     * its id is mapped here.
     */
    val entityId: String
        get() = when (this) {
            is AlertEntity -> alertId
            is IncidentEntity -> incidentId
        }

    @Parcelize
    data class AlertEntity(val alertId: String) : LinkingSourceEntity(EntityLinkingEntityType.OpsgenieAlert)

    @Parcelize
    data class IncidentEntity(val incidentId: String) : LinkingSourceEntity(EntityLinkingEntityType.OpsgenieAlert)
}
