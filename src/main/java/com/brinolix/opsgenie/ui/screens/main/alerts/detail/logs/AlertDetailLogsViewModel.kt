/*
 * Loads an alert's logs page by page into view-model state, and reloads them when a refresh is
 * published for the Logs tab. Each load sends the last pagination key unless it is a refresh, and
 * it sets the loading flags when it subscribes. On success it replaces or appends the logs and
 * records whether more pages remain. On failure it clears the flags, tracks the error and shows an
 * error message in the geniebar. Every subscription is added to the shared composite disposable.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.logs

import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertLogsInteractor
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailTabType
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.analytics.AlertDetailAnalyticTracker
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenie.Event
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

class AlertDetailLogsViewModel @Inject constructor(
    internal val alertId: String,
    initialState: AlertDetailLogsState,
    private val geniebarProvider: GeniebarProvider,
    internal val getAlertLogsInteractor: GetAlertLogsInteractor,
    internal val alertDetailAnalyticTracker: AlertDetailAnalyticTracker,
    @Named("refreshData") private val refreshDataPublishSubject: PublishSubject<AlertDetailTabType>
) : StateGenieViewModel<AlertDetailLogsState, Event>(initialState),
    GeniebarProvider by geniebarProvider, Initializer {

    override fun onCreate() {
        compositeDisposable += refreshDataPublishSubject.filter {
            it == AlertDetailTabType.Logs
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                withState {
                    // A null logs list means no load has finished yet, so refresh events are
                    // ignored until the first page arrives.
                    if (it.logs != null) {
                        loadAlertLogs(true)
                    }
                }
            }
    }

    fun loadAlertLogs(isRefresh: Boolean) = withState {
        // A refresh sends no key and so restarts from the first page, while a normal call
        // continues after the stored key.
        val paginationKey: String? = if (isRefresh) null else it.paginationLastKey
        getAlertLogsInteractor
            .execute(GetAlertLogsInteractor.Params(alertId, paginationKey))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // isNextPageBeingLoaded is true only when a non-empty key is sent, which means any
                // page after the first.
                setState { copy(isRequestOngoing = true, isNextPageBeingLoaded = !paginationKey.isNullOrEmpty()) }
            }.let { observable ->
                compositeDisposable += observable.safeSubscribe(
                    {
                        val (newLogs, newPaginationKey) = it
                        setState {
                            // For example, 20 held logs plus 20 new ones gives 40, while a refresh
                            // keeps only the 20 new ones.
                            val logs = if (isRefresh) newLogs else logs.orEmpty() + newLogs
                            copy(
                                isRequestOngoing = false,
                                isNextPageBeingLoaded = false,
                                logs = logs,
                                paginationLastKey = newPaginationKey,
                                allLogsLoaded = newPaginationKey.isNullOrEmpty()
                            )
                        }
                        alertDetailAnalyticTracker.trackAlertLogsViewed()
                    },
                    {
                        setState { copy(isRequestOngoing = false, isNextPageBeingLoaded = false) }
                        alertDetailAnalyticTracker.trackAlertLogsViewedFailed(it)
                        geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
                    }
                )
            }
    }

    /**
     * These read the current state directly rather than through withState, so callers get the flag
     * at once.
     */
    fun allAlertLogsLoaded() = state().value.allLogsLoaded

    fun areAlertLogsLoading() = state().value.isRequestOngoing

}
