/*
 * Enables the date-time step's button only once both start and end are set.
 */
@file:JvmName("OverrideStateKt")

package com.brinolix.opsgenie.ui.screens.main.schedule.override

val OverrideDateTimeState.buttonEnabled: Boolean
    get() = start != null && end != null
