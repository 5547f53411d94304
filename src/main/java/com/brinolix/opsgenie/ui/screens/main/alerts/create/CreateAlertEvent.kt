/*
 * One-off events for the create-alert screen: alert created, or hide keyboard.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.stategenie.Event

sealed class CreateAlertEvent : Event {
    object AlertCreateSuccess: CreateAlertEvent()
    object HideKeyboard: CreateAlertEvent()
}
