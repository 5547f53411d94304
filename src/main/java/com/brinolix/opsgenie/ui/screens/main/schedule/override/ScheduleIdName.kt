package com.brinolix.opsgenie.ui.screens.main.schedule.override

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The schedule an override is added to, as passed in the launching intent and kept in the state.
 */
@Parcelize
data class ScheduleIdName(
    val id: String,
    val name: String
) : Parcelable
