/*
 * Pairs an alert id with the tab type it shows; parcelable for saved state.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AlertDetailTab(
    val alertId: String,
    val type: AlertDetailTabType
) : Parcelable
