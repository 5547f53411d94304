/*
 * Carries one associated-alert row: the alert, whether it reacts to taps, its display type and its
 * tap callback. equals and hashCode compare the same three fields, so equal items hash alike and a
 * new lambda alone never makes two items differ.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts

import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.ListViewItemDisplayType
import java.util.Objects

data class AssociatedAlertListItem(
    val alert: Alert,
    val isClickable: Boolean,
    val alertDisplayType: ListViewItemDisplayType,
    val onClick: () -> Unit
) {
    // onClick is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        return other is AssociatedAlertListItem &&
            alert == other.alert &&
            isClickable == other.isClickable &&
            alertDisplayType == other.alertDisplayType
    }

    override fun hashCode(): Int = Objects.hash(alert, isClickable, alertDisplayType)
}
