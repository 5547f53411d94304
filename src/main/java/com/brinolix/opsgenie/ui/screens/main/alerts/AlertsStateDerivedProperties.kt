/*
 * Derives read-only view values from alerts screen state: the list position of the current tab,
 * which menu items show, and counts of selected alerts that allow each bulk action. Multi-select
 * mode is whenever multiSelectOptions is non-null.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.domain.model.AlertAvailableActionType

/**
 * Null only when no tab is current; a current tab missing from activeTabs gives -1 from indexOf,
 * not null.
 */
val AlertsState.positionOfCurrentTab: Int? get() = currentTab?.let { activeTabs.indexOf(it) }

fun AlertsState.getMenuItemsVisibility(hasRightToCreateAlert: Boolean): AlertsMenuItemsVisibility {
    val multiSelectMode = multiSelectOptions != null
    // More and Cancel are never visible together, and Create also needs the caller-supplied right.
    return AlertsMenuItemsVisibility(
            isMoreVisible = !multiSelectMode,
            isCreateVisible = !multiSelectMode && hasRightToCreateAlert,
            isCancelVisible = multiSelectMode
    )
}

/**
 * Counts selected alerts whose actions include Ack; alerts with null actions don't count. For
 * example, three selected alerts with actions [Ack], null and [Ack, Close] give 2. A null receiver
 * gives 0.
 */
val AlertsMultiSelectOptions?.numberOfAckableAlerts
    get() = this?.let { options ->
        options.selectedAlerts.count { it.availableActions?.contains(AlertAvailableActionType.Ack) == true }
    } ?: 0

val AlertsMultiSelectOptions?.numberOfUnackableAlerts
    get() = this?.let { options ->
        options.selectedAlerts.count { it.availableActions?.contains(AlertAvailableActionType.Unack) == true }
    } ?: 0

val AlertsMultiSelectOptions?.numberOfClosableAlerts
    get() = this?.let { options ->
        options.selectedAlerts.count { it.availableActions?.contains(AlertAvailableActionType.Close) == true }
    } ?: 0
