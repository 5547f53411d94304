/*
 * Holds the chosen start and end of the override; both are null until picked.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override

import java.util.Date

data class OverrideDateTimeState(
    val start: Date? = null,
    val end: Date? = null,
)
