/*
 * Drives the main screen and its side navigation menu. On creation it loads the local user into
 * navigation LiveData, fetches on-call and mute status, registers the device's mobile destination
 * and picks at most one permission dialog to request. Screen state lives in navLiveData and
 * changes through copy updates. One-off actions go out as Command values on the event stream.
 * Lifecycle callbacks start and stop a repeating on-call refresh, while event bus and
 * authenticated-flow events trigger fresh fetches.
 */
package com.brinolix.opsgenie.ui.screens.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.authentication.AuthenticationStore
import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.internal.ui.geniebar.Geniebar
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.internal.ui.viewmodel.RxViewModel
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.di.module.authenticated.UIViewedEventAttributes
import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.dashboard.GetDashboardOnCallDataInteractor
import com.brinolix.opsgenie.domain.interactor.dashboard.IsUserMutedInteractor
import com.brinolix.opsgenie.domain.interactor.user.AddMobileDestinationInteractor
import com.brinolix.opsgenie.domain.interactor.user.UnmuteNotificationsInteractor
import com.brinolix.opsgenie.domain.manager.NotificationActionManager
import com.brinolix.opsgenie.domain.manager.NotificationSoundManager
import com.brinolix.opsgenie.domain.manager.OGPermission
import com.brinolix.opsgenie.domain.manager.PermissionManager
import com.brinolix.opsgenie.domain.model.MobileMenuFunctionalityType
import com.brinolix.opsgenie.domain.model.MobileMenuListItemType
import com.brinolix.opsgenie.domain.model.OnCall
import com.brinolix.opsgenie.domain.repository.DevicePreferencesRepository
import com.brinolix.opsgenie.event.AlertMuteActionEvent
import com.brinolix.opsgenie.event.OverrideAddedEvent
import com.brinolix.opsgenie.event.RefreshOnCallEvent
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventFlow
import com.brinolix.opsgenie.ui.screens.sidemenu.OGNavigationView
import com.brinolix.opsgenie.ui.screens.sidemenu.analytics.SideMenuAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.sidemenu.model.OGNavigationMuteState
import com.brinolix.opsgenie.ui.screens.sidemenu.model.OGNavigationProfile
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.extentions.eventBusRegister
import com.brinolix.opsgenie.util.extentions.eventBusUnregister
import com.brinolix.opsgenie.util.extentions.safeDispose
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.opsgenie.util.extentions.updateWith

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.greenrobot.eventbus.Subscribe

/**
 * Acts as its own GeniebarProvider by forwarding to the injected one, so every error and info
 * message here goes through that provider's geniebar.
 */
class MainViewModel @Inject constructor(
    private val account: Account,
    private val localUserProvider: LocalUserProvider,
    private val opsgenieUserTracker: OpsgenieUserTracker,
    private val authenticationStore: AuthenticationStore,
    private val errorEventLogger: ErrorEventLogger,
    private val resourceProvider: ResourceProvider,
    private val devicePreferencesRepository: DevicePreferencesRepository,
    private val isUserMutedInteractor: IsUserMutedInteractor,
    private val getDashboardOnCallDataInteractor: GetDashboardOnCallDataInteractor,
    private val notificationActionManager: NotificationActionManager,
    private val notificationSoundManager: NotificationSoundManager,
    private val unmuteNotificationsInteractor: UnmuteNotificationsInteractor,
    private val addMobileDestinationInteractor: AddMobileDestinationInteractor,
    @UIViewedEventAttributes private val uiViewedEventAttributesProvider: Provider<Map<String, Any>>,
    private val sideMenuAnalyticsTracker: SideMenuAnalyticsTracker,
    private val authenticatedEventFlow: AuthenticatedEventFlow,
    private val permissionManager: PermissionManager,
    private val geniebarProvider: GeniebarProvider
) : RxViewModel(),
    DefaultLifecycleObserver,
    Initializer,
    OGNavigationView.NavigationViewModelContract,
    GeniebarProvider {

    private var isStopped = false
    /**
     * Held apart from the onClearDispose subscriptions so that getIsUserMuted can dispose an
     * earlier mute query before starting a new one; repeated mute events therefore leave at most
     * one query running.
     */
    private var isUserMutedDisposable: Disposable? = null
    /**
     * Kept outside onClearDispose so that onStop can cancel the interval and onResume can start a
     * new one.
     */
    private var refreshOnCallDisposable: Disposable? = null

    /**
     * Commands posted here are for the screen to act on; a later assignment replaces any value not
     * yet delivered.
     */
    private val _event = SingleLiveEvent<Command>()
    val event: LiveData<Command> = _event

    /**
     * Seeded with a default NavigationViewData so that selectedItem and toggleMute have a value to
     * read before loadModel runs.
     */
    private val navLiveData = MutableLiveData(OGNavigationView.NavigationViewData())
    private val navMenuItemsLiveData = MutableLiveData<List<MobileMenuListItemType>>()

    /**
     * The event bus is registered and the flow collection started before loadModel, so refresh
     * events sent during loading are not missed. addMobileDestination runs even when loadModel
     * sends the user to the splash screen.
     */
    override fun onCreate() {
        eventBusRegister()
        // Each onEach stage sees every event and reacts only to its own type. launchIn ties the
        // collection to viewModelScope.
        authenticatedEventFlow
            .onEach {
                when (it) {
                    is RefreshOnCallEvent -> onRefreshOnCallEvent(it)
                }
            }
            .onEach {
                when (it) {
                    is OverrideAddedEvent -> onOverrideAddedEvent(it)
                }
            }
            .launchIn(viewModelScope)
        loadModel()
        addMobileDestination()
    }

    /**
     * Releases the event bus registration and the two separately held disposables; the others were
     * given to onClearDispose.
     */
    override fun onCleared() {
        eventBusUnregister()
        isUserMutedDisposable?.safeDispose()
        refreshOnCallDisposable?.safeDispose()
        super.onCleared()
    }

    fun onItemSelected(item: MobileMenuListItemType) {
        // Only selectedItem changes; profile, mute state and visibility flags are carried over by
        // copy.
        navLiveData.updateWith { copy(selectedItem = item) }
    }

    /**
     * Null when no item has been selected yet.
     */
    val selectedItem: MobileMenuListItemType?
        get() = navLiveData.value?.selectedItem

    /**
     * Sets the mute state locally with no server call; the string is stored and shown as given.
     */
    fun setMute(mutedUntil: String) {
        navLiveData.updateWith {
            copy(muteState = OGNavigationMuteState.Muted(mutedUntil))
        }
    }

    /**
     * Does nothing while muteState is null. Muted sends an unmute request, Unmuted opens the mute
     * screen, and Loading ignores the tap, so a second tap during a pending request has no effect.
     */
    fun toggleMute() {
        navLiveData.value?.muteState?.let {
            when (it) {
                is OGNavigationMuteState.Muted -> {
                    sideMenuAnalyticsTracker.clickedUnmute()
                    // Captured before the state turns to Loading so that a failed unmute can
                    // restore the same Muted(until) value.
                    val until = it.until
                    (
                        unmuteNotificationsInteractor.execute(None)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe {
                                // Switching to Loading on subscribe is what makes further toggles
                                // no-ops until the request ends.
                                navLiveData.updateWith { copy(muteState = OGNavigationMuteState.Loading) }
                            }
                            .safeSubscribe(
                                onSuccess = {
                                    sideMenuAnalyticsTracker.trackUnmute()
                                    navLiveData.updateWith { copy(muteState = OGNavigationMuteState.Unmuted) }
                                },
                                onError = { error ->
                                    sideMenuAnalyticsTracker.failedUnmute(error)
                                    navLiveData.updateWith {
                                        // On failure the earlier mute state is restored and the
                                        // error message is shown.
                                        copy(muteState = OGNavigationMuteState.Muted(until))
                                    }
                                    geniebar.show(GeniebarMessage.Error(error.safeLocalizedMessage))
                                }
                            )
                    ).onClearDispose()
                }
                // Muting happens on a separate screen; here only the click is tracked and
                // navigation is requested.
                OGNavigationMuteState.Unmuted -> {
                    sideMenuAnalyticsTracker.clickedMute()
                    _event.value = Command.NavigateToMute
                }
                OGNavigationMuteState.Loading -> Unit
            }
        }
    }

    override val navigationData: LiveData<OGNavigationView.NavigationViewData> get() = navLiveData

    override val navigationMenuItemData: LiveData<List<MobileMenuListItemType>> get() = navMenuItemsLiveData

    /**
     * If there is no local user or it has no userInformation, NavigateToSplash is posted and the
     * method returns, so no fetches or permission prompts follow.
     */
    private fun loadModel() {
        val localUser = localUserProvider.get()
        val userInformation = localUser?.userInformation
        if (localUser == null || userInformation == null) {
            _event.value = Command.NavigateToSplash
            return
        }

        // The menu shows the types in the order the user information lists them.
        navMenuItemsLiveData.value = userInformation.mobileMenuList.map { it.type }

        // A missing SeeSchedules entry in the functionality map hides schedules.
        navLiveData.updateWith {
            copy(
                profile = OGNavigationProfile(
                    userInformation.userInfo.fullName,
                    userInformation.userInfo.email,
                    userInformation.userInfo.customerName,
                    true
                ),
                scheduleVisibility = userInformation.mobileMenuFunctionalityMap[MobileMenuFunctionalityType.SeeSchedules]
                    ?: false,
                switchAccountVisibility = userInformation.userMobileUIPreference.showCustomerSwitch,
            )
        }
        // With isRefresh false, the profile is first reset to not on call with no schedules, so
        // stale values are not shown during the first load.
        getIsUserOnCall(false)
        getIsUserMuted()
        // At most one permission dialog command is posted, in the order notification, DnD
        // override, then read.
        if (!permissionManager.isPermissionGranted(OGPermission.NOTIFICATION)) {
            _event.value = Command.ShowNotificationPermissionDialog
        } else if (shouldAskForDnDPermission()) {
            _event.value = Command.ShowOverridePermissionDialog
        } else if (devicePreferencesRepository.shouldAskForReadPermission()) {
            _event.value = Command.ShowReadPermissionDialog
        }
    }

    /**
     * After the notification permission is answered, the DnD override or the read permission may
     * still need to be requested.
     */
    fun onNotificationPermissionResulted() {
        // Notification permission is not checked again here, so whatever the answer, the flow
        // moves on to the DnD override and then the read permission.
        if (shouldAskForDnDPermission()) {
            _event.value = Command.ShowOverridePermissionDialog
        } else if (devicePreferencesRepository.shouldAskForReadPermission()) {
            _event.value = Command.ShowReadPermissionDialog
        }
    }

    /**
     * Shows at most one info message. isNew wins when both flags are true, and a null flag counts
     * as false because of the == true checks.
     */
    private fun addMobileDestination() {
        (
            addMobileDestinationInteractor.execute(AddMobileDestinationInteractor.Params(account))
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(
                    onSuccess = { mobileDestination ->
                        when {
                            mobileDestination.isNew == true -> {
                                geniebar.show(
                                    GeniebarMessage.Info(resourceProvider.getString(R.string.is_new))
                                )
                            }
                            mobileDestination.isSharedByMultipleUser == true -> {
                                geniebar.show(
                                    GeniebarMessage.Info(resourceProvider.getString(R.string.is_shared_by_multiple_user))
                                )
                            }
                        }
                    },
                )
        ).onClearDispose()
    }

    /**
     * On success the result is written both to the stored local user for this account and to the
     * profile. Schedule entries without a name are dropped, so names "A", null and "B" become
     * ["A", "B"]. On error the profile keeps its previous values, a message is shown and the error
     * is logged.
     */
    private fun getIsUserOnCall(isRefresh: Boolean) {
        (
            getDashboardOnCallDataInteractor.execute(None)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Refreshes skip the reset, so the last known on-call status stays visible
                    // until the new result arrives.
                    if (!isRefresh) {
                        navLiveData.updateWith {
                            copy(
                                profile = profile.copy(
                                    onCallStatus = false,
                                    schedules = emptyList()
                                )
                            )
                        }
                    }
                }
                .safeSubscribe(
                    onSuccess = {
                        val onCall = OnCall(
                            it.hasOnCallSchedule,
                            it.onCallSchedules.mapNotNull { member -> member.scheduleName })
                        authenticationStore.updateLocalUser(account) { copy(onCall = onCall) }
                        navLiveData.updateWith {
                            copy(
                                profile = profile.copy(
                                    onCallStatus = onCall.isOnCall,
                                    schedules = onCall.schedules
                                )
                            )
                        }
                    },
                    onError = { ex ->
                        geniebar.show(
                            GeniebarMessage.Error(
                                "Failed to refresh On-Call status. ${ex.safeLocalizedMessage}"
                            )
                        )
                        errorEventLogger.logError(ex)
                    }
                )
        ).onClearDispose()
    }

    /**
     * Disposes any earlier query first. The result replaces the Loading state with
     * Muted(formattedMuteUntil) or Unmuted. On error the state stays Loading, which also keeps
     * toggleMute ignoring taps.
     */
    private fun getIsUserMuted() {
        isUserMutedDisposable?.safeDispose()
        isUserMutedDisposable = isUserMutedInteractor.execute(None)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { navLiveData.updateWith { copy(muteState = OGNavigationMuteState.Loading) } }
            .safeSubscribe(
                onSuccess = { mute ->
                    navLiveData.updateWith {
                        copy(
                            muteState = if (mute.isMuted) OGNavigationMuteState.Muted(mute.formattedMuteUntil)
                            else OGNavigationMuteState.Unmuted,
                        )
                    }
                },
                onError = { ex ->
                    geniebar.show(
                        GeniebarMessage.Error(
                            "Failed to refresh Mute status. ${ex.safeLocalizedMessage}"
                        )
                    )
                    errorEventLogger.logError(ex)
                }
            )
    }

    /**
     * True only when the DnD dialog has never been asked and the sound manager reports that
     * override permission is not granted; once asked, it is never offered again.
     */
    private fun shouldAskForDnDPermission(): Boolean {
        return devicePreferencesRepository.isDnDPermissionAsked().not() &&
            notificationSoundManager.isOverridePermissionGranted().not()
    }

    private fun cancelRefreshOnCallTimer() {
        refreshOnCallDisposable?.safeDispose()
    }

    // Refreshes the on-call status every 3 minutes.
    private fun startRefreshOnCallTimer(withDelay: Boolean) {
        // Cancelling first means repeated onResume calls replace the timer instead of stacking
        // more of them.
        cancelRefreshOnCallTimer()

        // The first tick comes after 3 minutes with withDelay, or at once without it. Ticks arrive
        // on RxJava's default computation scheduler. getIsUserOnCall brings results back to the
        // main thread, and with isRefresh true its doOnSubscribe step does nothing.
        refreshOnCallDisposable = Observable.interval(
            if (withDelay) 3L else 0L,
            3L,
            TimeUnit.MINUTES
        )
            .subscribe {
                getIsUserOnCall(true)
            }
    }

    /**
     * Starts the timer with a delay because loadModel has already fetched on-call status. Then it
     * processes queued notification actions for this account and starts the UI-viewed tracking
     * event, which onStop ends.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isStopped = false
        startRefreshOnCallTimer(true)
        notificationActionManager.processActionQueue(account)
        opsgenieUserTracker.startUiViewedEvent(uiViewedEventAttributesProvider.get())
    }

    /**
     * Mirrors onResume: the refresh timer stops and tracking ends while the screen is not visible.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isStopped = true
        cancelRefreshOnCallTimer()
        opsgenieUserTracker.stopUiViewedEvent()
    }

    /**
     * Refetches without the profile reset, so the status shown stays until the result replaces it.
     */
    internal fun onRefreshOnCallEvent(event: RefreshOnCallEvent) {
        getIsUserOnCall(true)
    }

    /**
     * An added override can change who is on call, so the status is refetched the same way.
     */
    internal fun onOverrideAddedEvent(event: OverrideAddedEvent) {
        getIsUserOnCall(true)
    }

    /**
     * A greenrobot EventBus handler; it receives events only after the eventBusRegister call in
     * onCreate and stops once onCleared unregisters.
     */
    @Subscribe
    fun onAlertsMuted(event: AlertMuteActionEvent) {
        getIsUserMuted()
    }

    /**
     * Read on every access, so messages always go to the provider's current geniebar.
     */
    override val geniebar: Geniebar
        get() = geniebarProvider.geniebar

    /**
     * The one-off actions this view model asks the screen to perform; none carry data.
     */
    sealed class Command {
        object ShowOverridePermissionDialog : Command()
        object ShowReadPermissionDialog : Command()
        object ShowNotificationPermissionDialog : Command()
        object NavigateToSplash : Command()
        object NavigateToMute : Command()
    }
}
