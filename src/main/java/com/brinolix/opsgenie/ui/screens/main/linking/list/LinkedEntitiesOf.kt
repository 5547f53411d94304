/*
 * Says whose links are shown, an alert or an incident by id, and is Parcelable so it can be passed
 * in a Bundle.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LinkedEntitiesOf: Parcelable {
    @Parcelize
    data class Alert(val alertId: String) : LinkedEntitiesOf()

    @Parcelize
    data class Incident(val incidentId: String) : LinkedEntitiesOf()
}
