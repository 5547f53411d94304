package com.brinolix.opsgenie.ui.screens.main.incidents.actions

/**
 * Click handler run with the dialog fragment as receiver, so it can call the fragment's members
 * directly.
 */
typealias IncidentActionClick = ActionsOfSelectedIncidentDialogFragment.() -> Unit
