package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.addedit

/**
 * Text of the button is calculated from the state.
 */
val IncidentAddEditExtraPropertyState.buttonText: String
    get() {
        return if (isEditMode) "Edit" else "Add"
    }

/**
 * Return should enable add/edit button.
 */
val IncidentAddEditExtraPropertyState.isButtonEnabled: Boolean
    get() {
        // Each field needs at least one non-whitespace character, so " \n " fails. The button also
        // stays off while adding or editing runs.
        val isKeyValid = key.replace("\n", "").trim().isNotEmpty()
        val isValueValid = value.replace("\n", "").trim().isNotEmpty()
        return isKeyValid && isValueValid && !isAddingEditingProp
    }

/**
 * Return should enable key editing.
 */
val IncidentAddEditExtraPropertyState.isKeyEditable: Boolean
    get() {
        // The key cannot be changed in edit mode.
        return !isAddingEditingProp && !isEditMode
    }

/**
 * Return should enable value editing.
 */
val IncidentAddEditExtraPropertyState.isValueEditable: Boolean
    get() {
        return !isAddingEditingProp
    }
