/*
 * Sets a checkbox's checked state to the given flag, so it can be passed as a two-argument update
 * function.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.appcompat.widget.AppCompatCheckBox

internal object IncreasePriorityCheckedUpdater : (AppCompatCheckBox, Boolean) -> Unit {
    override fun invoke(checkBox: AppCompatCheckBox, checked: Boolean) = checkBox.setChecked(
            checked
    )
}
