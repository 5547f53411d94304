/*
 * Writes a stakeholders Boolean straight onto the checkbox's checked state.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.appcompat.widget.AppCompatCheckBox

internal object StakeholdersCheckedSetter : (AppCompatCheckBox, Boolean) -> Unit {
    override fun invoke(view: AppCompatCheckBox, value: Boolean) {
        view.isChecked = value
    }
}
