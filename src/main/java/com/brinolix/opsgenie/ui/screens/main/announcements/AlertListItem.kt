/*
 * Bundles an alert with its display type, selection state and action visibility for one list row.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements

import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.ListViewItemDisplayType

internal data class AlertListItem(
    val listType: ListViewItemDisplayType,
    val alert: Alert,
    val selectionModeEnabled: Boolean,
    val selected: Boolean,
    val actionsVisible: Boolean
)
