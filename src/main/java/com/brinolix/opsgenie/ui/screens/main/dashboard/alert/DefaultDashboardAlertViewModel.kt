/*
 * Loads alert counts for the dashboard and publishes them as one list item, reporting start and
 * failure to analytics and error text to a shared message subject. The last successful result is
 * kept in data, so a reload can still show it while the new request runs.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.alert

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.dashboard.GetDashboardAlertDataInteractor
import com.brinolix.opsgenie.domain.model.DashboardAlertData
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardListItem
import com.brinolix.opsgenie.ui.screens.main.dashboard.analytics.DashboardAnalyticsTracker
import com.brinolix.opsgenie.util.extentions.safeDispose
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class DefaultDashboardAlertViewModel @Inject constructor(
    private val errorMessagePublishSubject: PublishSubject<String>,
    private val getDashboardAlertDataInteractor: GetDashboardAlertDataInteractor,
    private val dashboardAnalyticsTracker: DashboardAnalyticsTracker
) : DashboardAlertViewModel {

    private var data: DashboardAlertData? = null
    private var getDataDisposable: Disposable? = null

    private val _dashboardAlertListItem = MutableLiveData<DashboardListItem>()
    override val dashboardAlertListItem: LiveData<DashboardListItem> = _dashboardAlertListItem

    init {
        // Seeds the item before any load, so observers start with an Alert holding no data and
        // false.
        _dashboardAlertListItem.value = DashboardListItem.Alert(data, false)
    }

    override fun loadAlertData() {
        // Cancels any running request, so only the latest load can write the item.
        getDataDisposable.safeDispose()
        // Results are observed on the main thread because LiveData values must be set there;
        // doOnSubscribe runs on the caller's thread, so this method must itself be called from the
        // main thread.
        getDataDisposable = getDashboardAlertDataInteractor.execute(None)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                dashboardAnalyticsTracker.trackAlertCountsExecuted()
                // The second argument is true only on a reload after a success, when data is
                // already present.
                _dashboardAlertListItem.value = DashboardListItem.Alert(data, data != null)
            }
            .safeSubscribe({
                data = it
                _dashboardAlertListItem.value = DashboardListItem.Alert(data, false)
            }, {
                dashboardAnalyticsTracker.trackAlertCountsFailed(it)
                data = null
                // The item becomes null rather than an Alert, and data is reset so the next load
                // starts with false.
                _dashboardAlertListItem.value = null
                errorMessagePublishSubject.onNext(it.localizedMessage ?: it.toString())
            })
    }

    /**
     * The owner must call this itself, since this type implements the plain interface and not an
     * Android ViewModel.
     */
    override fun onCleared() {
        getDataDisposable.safeDispose()
    }
}
