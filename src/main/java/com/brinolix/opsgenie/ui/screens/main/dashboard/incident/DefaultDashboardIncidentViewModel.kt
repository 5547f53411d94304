/*
 * Keeps the dashboard incident card as LiveData and reloads it through an interactor when asked.
 * Construction emits an item with no data. Each loadIncidentData call replaces the previous
 * subscription and emits a loading item. On success it caches the result and emits it. On error it
 * clears the cache, emits null and pushes the error text to the shared error subject. onCleared
 * should be called when the owner goes away, so that a pending request is released.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.incident

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.dashboard.GetDashboardIncidentDataInteractor
import com.brinolix.opsgenie.domain.model.DashboardIncidentData
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardListItem
import com.brinolix.opsgenie.ui.screens.main.dashboard.analytics.DashboardAnalyticsTracker
import com.brinolix.opsgenie.util.extentions.safeDispose
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class DefaultDashboardIncidentViewModel @Inject constructor(
    private val errorMessagePublishSubject: PublishSubject<String>,
    private val getDashboardIncidentDataInteractor: GetDashboardIncidentDataInteractor,
    private val dashboardAnalyticsTracker: DashboardAnalyticsTracker
) : DashboardIncidentViewModel {
    /**
     * Holds the last successful result, so that a reload can keep showing the old counts while it
     * runs. It is reset to null on error.
     */
    private var data: DashboardIncidentData? = null

    private var getDataDisposable: Disposable? = null

    private val _dashboardIncidentItem = MutableLiveData<DashboardListItem>()
    override val dashboardIncidentItem: LiveData<DashboardListItem> = _dashboardIncidentItem

    init {
        // data is still null here, so observers first see an Incident with no data and
        // isRefreshing set to false.
        _dashboardIncidentItem.value = DashboardListItem.Incident(data, isRefreshing = false)
    }

    override fun loadIncidentData() {
        getDataDisposable.safeDispose()
        getDataDisposable = getDashboardIncidentDataInteractor.execute(None)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnSubscribe runs on the thread that subscribes, not on the main scheduler. So
                // loadIncidentData must be called on the main thread for the LiveData value set
                // below.
                dashboardAnalyticsTracker.trackIncidentCountsExecuted()
                // On a first load data is null, so isRefreshing is false. On a reload after a
                // success, the old data stays visible and isRefreshing is true.
                _dashboardIncidentItem.value = DashboardListItem.Incident(data, isRefreshing = data != null)
            }
            .safeSubscribe(onSuccess = {
                data = it
                _dashboardIncidentItem.value = DashboardListItem.Incident(data, isRefreshing = false)
            }, onError = {
                dashboardAnalyticsTracker.trackIncidentCountsFailed(it)
                data = null
                _dashboardIncidentItem.value =
                    null
                errorMessagePublishSubject.onNext(it.safeLocalizedMessage)
            })
    }

    override fun onCleared() {
        getDataDisposable.safeDispose()
    }
}
