/*
 * Copies a Boolean onto a button's isEnabled flag; in CreateAlertButtonRenderer it receives the
 * state's createAlertButtonEnabled value.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import androidx.appcompat.widget.AppCompatButton

/* button enabled setter */
internal object ButtonEnabledSetter : (AppCompatButton, Boolean) -> Unit {
    override fun invoke(button: AppCompatButton, enabled: Boolean) {
        button.isEnabled = enabled
    }
}
