package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status

/**
 * Constant keys for the single-instance items. Update keys are built from the update id instead.
 */
internal const val KEY_HEADER = "header"
internal const val KEY_NO_UPDATES = "no_updates"
