/*
 * Immutable alerts screen state; every field defaults to empty, null or false, so a fresh instance
 * has no tab chosen and no multi-select active.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.domain.model.SavedSearch
import com.brinolix.stategenie.State

data class AlertsState(
    val currentTab: AlertTabType? = null,
    val activeTabs: List<AlertTabType> = emptyList(),
    val savedSearches: List<SavedSearch> = emptyList(),
    val multiSelectOptions: AlertsMultiSelectOptions? = null,
    val showTransitionCTABanner: Boolean = false
) : State
