/*
 * Copies the use-different-message flag into the checkbox's isChecked, so the checkbox mirrors
 * that state value.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.appcompat.widget.AppCompatCheckBox

internal object StatusPageMessageCheckedSetter : (AppCompatCheckBox, Boolean) -> Unit {
    override fun invoke(view: AppCompatCheckBox, useDifferentMessage: Boolean) {
        view.isChecked = useDifferentMessage
    }
}
