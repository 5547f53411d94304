/*
 * Wraps a string-to-string map so it can travel as a Parcelable while still reading as a Map
 * through delegation.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExtraProperties(private val data: Map<String, String>) : Parcelable, Map<String, String> by data
