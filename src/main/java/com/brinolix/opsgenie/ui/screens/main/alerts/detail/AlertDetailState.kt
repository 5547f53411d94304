/*
 * Parcelable alert detail screen state holding the title, tabs, last selected tab type and refresh
 * flag; the defaults describe an empty screen.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail

import android.os.Parcelable

import com.brinolix.stategenie.State

import kotlinx.parcelize.Parcelize

@Parcelize
data class AlertDetailState(
    val title: String = "Alert detail",
    val tabs: List<AlertDetailTab> = emptyList(),
    val lastSelectedTabType: AlertDetailTabType? = null,
    val isRefreshing: Boolean = false
) : State, Parcelable
