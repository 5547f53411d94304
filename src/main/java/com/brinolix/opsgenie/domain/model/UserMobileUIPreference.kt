/*
 * Holds a user's mobile display settings: the start page, the list view types and the section
 * visibility flags.
 */
package com.brinolix.opsgenie.domain.model

/**
 * Omitted list view types default to Cozy, the customer switch to shown, and all-alerts to hidden.
 */
data class UserMobileUIPreference(
    val startPage: StartScreenOption,
    val alertListViewType: ListViewItemDisplayType = ListViewItemDisplayType.Cozy,
    val incidentListViewType: ListViewItemDisplayType = ListViewItemDisplayType.Cozy,
    val showEmailAddress: Boolean,
    val showMobilePhoneNumber: Boolean,
    val showAlertSection: Boolean,
    val showIncidentSection: Boolean,
    val showOverride: Boolean,
    val showSavedSearch: Boolean,
    val showCustomerSwitch: Boolean = true,
    val showAllAlerts: Boolean = false,
)
