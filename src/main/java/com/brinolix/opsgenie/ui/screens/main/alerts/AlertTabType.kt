/*
 * Describes one alert tab as either a built-in filter or a saved search; being Parcelable lets a
 * tab travel in a Bundle.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import android.os.Parcelable
import com.brinolix.opsgenie.domain.interactor.alert.AlertFilterType
import com.brinolix.opsgenie.domain.model.SavedSearch
import kotlinx.parcelize.Parcelize

sealed class AlertTabType: Parcelable {

    @Parcelize
    data class AlertDefaultTab(val filterType: AlertFilterType): AlertTabType()

    @Parcelize
    data class AlertSavedSearchTab(val savedSearch: SavedSearch): AlertTabType()

}
