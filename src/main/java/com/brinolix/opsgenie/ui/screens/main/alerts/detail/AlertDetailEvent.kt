/*
 * Defines alert detail screen events; its one case asks to navigate back.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail

import com.brinolix.stategenie.Event

sealed class AlertDetailEvent : Event {
    object NavigateToBack : AlertDetailEvent()
}
