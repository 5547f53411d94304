/*
 * Keeps the dashboard on-call card as LiveData and reloads it through an interactor when asked.
 * Each emitted item pairs the cached data with the user's time zone. Each loadIncidentData-style
 * call to loadOnCallData replaces the previous subscription and emits a loading item. On success
 * it caches the result and emits it. On error it clears the cache, emits null and sends the error
 * text to the shared error subject. onCleared releases a pending request.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.oncall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.dashboard.GetDashboardOnCallDataInteractor
import com.brinolix.opsgenie.domain.model.DashboardOnCallData
import com.brinolix.opsgenie.ui.screens.main.dashboard.DashboardListItem
import com.brinolix.opsgenie.ui.screens.main.dashboard.analytics.DashboardAnalyticsTracker
import com.brinolix.opsgenie.util.extentions.safeDispose
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class DefaultDashboardOnCallViewModel @Inject constructor(
    private val localUserProvider: LocalUserProvider,
    private val errorMessagePublishSubject: PublishSubject<String>,
    private val getDashboardOnCallDataInteractor: GetDashboardOnCallDataInteractor,
    private val dashboardAnalyticsTracker: DashboardAnalyticsTracker
) : DashboardOnCallViewModel {

    /**
     * Holds the last successful result, shown during a reload. It is set back to null on error.
     */
    private var data: DashboardOnCallData? = null

    private var getDataDisposable: Disposable? = null

    /**
     * data is still null when this initializer runs, so the first item has no data and
     * isRefreshing is false.
     */
    private val _dashboardOnCallItem = MutableLiveData<DashboardListItem>(
        DashboardListItem.OnCall(
            data,
            localUserProvider.getUserTimeZone(),
            isRefreshing = data != null
        )
    )
    override val dashboardOnCallItem: LiveData<DashboardListItem> = _dashboardOnCallItem

    override fun loadOnCallData() {
        getDataDisposable.safeDispose()
        getDataDisposable = getDashboardOnCallDataInteractor.execute(None)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnSubscribe runs on the subscribing thread, so loadOnCallData must be called
                // on the main thread for this LiveData write.
                dashboardAnalyticsTracker.trackIsUserOnCallWithTimeExecuted()
                // The time zone is read again for every emitted item, so a changed user time zone
                // shows up on the next emission.
                _dashboardOnCallItem.value = DashboardListItem.OnCall(
                    data,
                    localUserProvider.getUserTimeZone(),
                    isRefreshing = data != null
                )
            }
            .safeSubscribe(onSuccess = {
                data = it
                _dashboardOnCallItem.value = DashboardListItem.OnCall(
                    data,
                    localUserProvider.getUserTimeZone(),
                    isRefreshing = false
                )
            }, onError = {
                dashboardAnalyticsTracker.trackIsUserOnCallWithTimeFailed(it)
                data = null
                _dashboardOnCallItem.value =
                    null
                errorMessagePublishSubject.onNext(it.safeLocalizedMessage)
            })
    }

    override fun onCleared() {
        getDataDisposable.safeDispose()
    }
}
