/*
 * The one-off events the add-note view model publishes: close, hide the keyboard, or report a
 * finished add with its message.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.addnote

import com.brinolix.stategenie.Event

sealed class AddNoteToAlertEvent : Event {
    object Close : AddNoteToAlertEvent()
    object HideKeyboard : AddNoteToAlertEvent()
    data class AddNoteCompleted(val message: String) : AddNoteToAlertEvent()
}
