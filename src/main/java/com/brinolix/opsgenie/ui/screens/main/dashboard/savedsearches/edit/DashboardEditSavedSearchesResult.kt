/*
 * A Parcelable result that carries the saved search type that was edited, so it can travel in a
 * Bundle.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit

import android.os.Parcelable
import com.brinolix.opsgenie.domain.model.SavedSearchType
import kotlinx.parcelize.Parcelize

@Parcelize
data class DashboardEditSavedSearchesResult(val editedSavedSearchType: SavedSearchType) : Parcelable
