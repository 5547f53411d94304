/*
 * Backs the dashboard's alert and incident saved-search cards by running
 * GetDashboardSavedSearchesInteractor once per type and publishing a DashboardListItem to each
 * LiveData. Both types follow the same path: drop any earlier request, emit a loading item when
 * the new one is subscribed, then store the response and emit a settled item. On error, the item
 * is set to null and the message is pushed to the shared errorMessagePublishSubject. Alert and
 * incident state live in separate fields, so the two requests never touch each other's data.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.domain.interactor.savedsearch.GetDashboardSavedSearchesInteractor
import com.brinolix.opsgenie.domain.model.SavedSearch
import com.brinolix.opsgenie.domain.model.SavedSearchType
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardListItem
import com.brinolix.opsgenie.ui.screens.main.dashboard.analytics.DashboardAnalyticsTracker
import com.brinolix.opsgenie.util.extentions.safeDispose
import com.brinolix.opsgenie.util.extentions.safeSubscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class DefaultDashboardSavedSearchesViewModel @Inject constructor(
    private val errorMessagePublishSubject: PublishSubject<String>,
    private val getDashboardSavedSearchesInteractor: GetDashboardSavedSearchesInteractor,
    private val dashboardAnalyticsTracker: DashboardAnalyticsTracker
) : DashboardSavedSearchesViewModel {

    /**
     * Holds anySavedSearchesAvailable from the last successful response for each type; it stays
     * false until a response arrives, and an error does not reset it.
     */
    private var anyAlertSavedSearchesAvailable = false
    private var anyIncidentSavedSearchesAvailable = false
    /**
     * Handles for the latest request of each type; they are replaced on every reload and released
     * in onCleared.
     */
    private var getAlertSavedSearchesDisposable: Disposable? = null
    private var getIncidentSavedSearchesDisposable: Disposable? = null
    /**
     * Set to true on success and back to false on error, so the item tells whether its data came
     * from a completed load.
     */
    private var loadedInitialDataForAlert = false
    private var loadedInitialDataForIncident = false
    /**
     * These lists survive failures: after an error, the next loading item still carries the last
     * successful list, but with loadedInitialData false.
     */
    private var alertSavedSearches: List<SavedSearch> = listOf()
    private var incidentSavedSearches: List<SavedSearch> = listOf()
    private val _dashboardAlertSavedSearchesItem = MutableLiveData<DashboardListItem?>()
    override val dashboardAlertSavedSearchesItem: LiveData<DashboardListItem?>
        get() = _dashboardAlertSavedSearchesItem
    private val _dashboardIncidentSavedSearchesItem = MutableLiveData<DashboardListItem?>()
    override val dashboardIncidentSavedSearchesItem: LiveData<DashboardListItem?>
        get() = _dashboardIncidentSavedSearchesItem

    /**
     * Alert searches are always requested; the incident request depends on the caller's right, and
     * without it the incident item becomes null.
     */
    override fun loadSavedSearchData(hasRightToSeeIncidents: Boolean) {
        getAlertSavedSearches()
        if (hasRightToSeeIncidents) getIncidentSavedSearches()
        else _dashboardIncidentSavedSearchesItem.value = null
    }

    private fun getAlertSavedSearches() {
        // The previous subscription is passed to safeDispose before the field is overwritten, so
        // repeated calls such as a load followed by an edit keep only the newest request here.
        getAlertSavedSearchesDisposable?.safeDispose()
        getAlertSavedSearchesDisposable =
            getDashboardSavedSearchesInteractor.execute(
                GetDashboardSavedSearchesInteractor.Params(
                    savedSearchType = SavedSearchType.Alert
                )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs at subscription time, before any response arrives, so the card shows
                    // loading at once; on the first load this item holds an empty list, with
                    // loadedInitialDataForAlert false and isLoading true.
                    dashboardAnalyticsTracker.trackAlertSavedSearchesExecuted()
                    updateAlertItem(true)
                }
                .safeSubscribe({ alertSavedSearchesResponse ->
                    anyAlertSavedSearchesAvailable = alertSavedSearchesResponse.anySavedSearchesAvailable
                    // Example: a response listing two searches yields an Alert item with those two
                    // searches, the response's availability flag, loadedInitialDataForAlert true
                    // and isLoading false.
                    alertSavedSearches = alertSavedSearchesResponse.savedSearchesToBeListed
                    loadedInitialDataForAlert = true
                    updateAlertItem(false)
                }, {
                    dashboardAnalyticsTracker.trackAlertSavedSearchesFailed(it)
                    // On error, the item becomes null instead of a settled item, and the localized
                    // message goes to the shared subject for whoever observes it.
                    loadedInitialDataForAlert = false
                    _dashboardAlertSavedSearchesItem.value = null
                    errorMessagePublishSubject.onNext(it.safeLocalizedMessage)
                })
    }

    private fun getIncidentSavedSearches() {
        // Mirrors getAlertSavedSearches, using the incident fields and the incident analytics
        // events.
        getIncidentSavedSearchesDisposable?.safeDispose()
        getIncidentSavedSearchesDisposable =
            getDashboardSavedSearchesInteractor.execute(
                GetDashboardSavedSearchesInteractor.Params(
                    savedSearchType = SavedSearchType.Incident
                )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    dashboardAnalyticsTracker.trackIncidentSavedSearchesExecuted()
                    updateIncidentItem(true)
                }
                .safeSubscribe({ incidentSavedSearchesResponse ->
                    anyIncidentSavedSearchesAvailable = incidentSavedSearchesResponse.anySavedSearchesAvailable
                    incidentSavedSearches = incidentSavedSearchesResponse.savedSearchesToBeListed
                    loadedInitialDataForIncident = true
                    updateIncidentItem(false)
                }, {
                    dashboardAnalyticsTracker.trackIncidentSavedSearchesFailed(it)
                    loadedInitialDataForIncident = false
                    _dashboardIncidentSavedSearchesItem.value = null
                    errorMessagePublishSubject.onNext(it.safeLocalizedMessage)
                })
    }

    override fun onSavedSearchesEdited(savedSearchType: SavedSearchType) {
        // Only the edited type is reloaded; the other card keeps its current item.
        when(savedSearchType) {
            SavedSearchType.Alert -> getAlertSavedSearches()
            SavedSearchType.Incident -> getIncidentSavedSearches()
        }.exhaustive
    }

    /**
     * The loading emission and the success emission both pass through here, combining the stored
     * fields with the given loading flag.
     */
    private fun updateAlertItem(isLoading: Boolean) {
        _dashboardAlertSavedSearchesItem.value =
            DashboardListItem.SavedSearches.Alert(
                alertSavedSearches,
                anyAlertSavedSearchesAvailable,
                loadedInitialDataForAlert,
                isLoading
            )
    }

    /**
     * Incident counterpart of updateAlertItem, reading only incident fields.
     */
    private fun updateIncidentItem(isLoading: Boolean) {
        _dashboardIncidentSavedSearchesItem.value =
            DashboardListItem.SavedSearches.Incident(
                incidentSavedSearches,
                anyIncidentSavedSearchesAvailable,
                loadedInitialDataForIncident,
                isLoading
            )
    }

    /**
     * Releases both subscriptions; the stored lists and the current LiveData values are left as
     * they are.
     */
    override fun onCleared() {
        getAlertSavedSearchesDisposable?.safeDispose()
        getIncidentSavedSearchesDisposable?.safeDispose()
    }
}
