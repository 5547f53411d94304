/*
 * Kinds of alert detail tabs; selectedPageIndex matches these against the tabs list.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail

enum class AlertDetailTabType {
    Detail,
    Notes,
    Logs,
    ResponderStates,
}
