/*
 * Enables the button only when the title is not blank and the trimmed title or description has
 * changed.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit

val IncidentStatusEditTitleDescriptionState.buttonEnabled: Boolean
    get() {

        return title.trim().isNotEmpty() && ((title.trim() != initialTitle.trim()) || (description.trim() != initialDescription.trim()))
    }
