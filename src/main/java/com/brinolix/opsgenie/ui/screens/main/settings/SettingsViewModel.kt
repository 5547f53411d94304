/*
 * Builds and drives the settings screen: loadItems rebuilds the whole list of SettingsItem rows
 * from the locally stored user information, the user's rights and the app-lock state, then posts
 * it to items. Row handlers either emit a one-shot Command for the view to show a picker, dialog
 * or page, or fold the change into a pending UserMobileUIPreference and send it through
 * UpdateSettingsInteractor. While that request runs, requestStateMap marks which inputs show
 * progress. On success the matching change events are published; on error a geniebar message is
 * shown; both paths clear pending state and rebuild the list. Quick-lock changes go out through
 * shouldLocalAuth, and the view reports the result back through updateAppLockSettings.
 */
package com.brinolix.opsgenie.ui.screens.main.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthExtProvider
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.authentication.AuthenticationDelegate
import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.internal.ui.viewmodel.RxViewModel
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.di.module.app.asFlow
import com.brinolix.opsgenie.domain.interactor.login.LogoutInteractor
import com.brinolix.opsgenie.domain.interactor.mobilesettings.UpdateSettingsInteractor
import com.brinolix.opsgenie.domain.manager.AvailableTheme
import com.brinolix.opsgenie.domain.manager.DeviceManager
import com.brinolix.opsgenie.domain.manager.PiPManager
import com.brinolix.opsgenie.domain.manager.PreferenceManager
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.ListViewItemDisplayType
import com.brinolix.opsgenie.domain.model.MobileMenuListItemType
import com.brinolix.opsgenie.domain.model.StartScreenOption
import com.brinolix.opsgenie.domain.model.UserInformation
import com.brinolix.opsgenie.domain.model.UserMobileUIPreference
import com.brinolix.opsgenie.domain.model.UserRightType
import com.brinolix.opsgenie.event.AlertListDisplayTypeChangedEvent
import com.brinolix.opsgenie.event.DashboardDisplayOptionsChangedEvent
import com.brinolix.opsgenie.event.IncidentListDisplayTypeChangedEvent
import com.brinolix.opsgenie.event.SeeAllAlertsOptionChangedEvent
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventPublisher
import com.brinolix.opsgenie.ui.screens.main.settings.analytics.SettingsAnalyticsTracker
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.extentions.safeDispose
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * GeniebarProvider is implemented by delegating to the injected geniebarProvider, which is where
 * the geniebar used for update errors comes from.
 */
class SettingsViewModel @Inject constructor(
    private val account: Account,
    private val pipManager: PiPManager,
    internal val deviceManager: DeviceManager,
    private val localUserProvider: LocalUserProvider,
    private val logoutInteractor: LogoutInteractor,
    private val resourceProvider: ResourceProvider,
    private val userRightManager: UserRightManager,
    private val updateSettingsInteractor: UpdateSettingsInteractor,
    internal val authenticationDelegate: AuthenticationDelegate,
    private val preferenceManager: PreferenceManager,
    private val appLockProvider: AppLockProvider,
    internal val settingsAnalyticsTracker: SettingsAnalyticsTracker,
    private val localAuthExtProvider: LocalAuthExtProvider,
    private val devicePolicyApi: DevicePolicyApi,
    private val authenticatedEventPublisher: AuthenticatedEventPublisher,
    private val geniebarProvider: GeniebarProvider,
) : RxViewModel(), GeniebarProvider by geniebarProvider, Initializer {

    /**
     * Set to true when the logout request subscribes; while it is true, device policy emissions no
     * longer recompute the app-lock state or rebuild the list.
     */
    internal var isLogoutInProgress = false
    /**
     * Preference edits sent but not yet confirmed, or null when none are pending. An edit made
     * while a request is in flight is applied on top of this model, so the next request carries
     * both changes. For example, toggling the alerts card and then saved searches before the first
     * reply sends one model with both flags flipped.
     */
    private var requestUserMobileUIPreferenceModel: UserMobileUIPreference? = null
    /**
     * Kept so that a newer preference update can dispose the one still in flight before
     * subscribing its own.
     */
    private var updateSettingsDisposable: Disposable? = null
    private val _items = MutableLiveData<List<SettingsItem>>()
    val items: LiveData<List<SettingsItem>> = _items

    /**
     * One-shot instructions for the view. The lambdas carried inside them call back into this view
     * model.
     */
    internal val _command = SingleLiveEvent<Command>()
    val command: LiveData<Command> = _command

    /**
     * Holds the requested quick-lock change until updateAppLockSettings reads it and then resets
     * it to null.
     */
    private val _shouldLocalAuth = SingleLiveEvent<LocalAuthToChangeState>()
    val shouldLocalAuth: LiveData<LocalAuthToChangeState> = _shouldLocalAuth

    /**
     * Progress flag per input whose update is in flight. A missing key means no progress. Entries
     * from disposed requests stay until the next success or error clears the whole map, so every
     * input touched since then keeps its spinner.
     */
    private val requestStateMap = mutableMapOf<SettingsInputType, Boolean>()

    /**
     * Computed once at construction. It is recomputed on device policy changes, and only isChecked
     * is updated after a quick-lock change.
     */
    private var appLockState = invalidateAppLockState()

    /**
     * Tracks the screen view, shows the list right away, and then rebuilds it whenever the device
     * policy flow emits. The collection is tied to viewModelScope, so it stops when the view model
     * is cleared.
     */
    override fun onCreate() {
        settingsAnalyticsTracker.settingsScreen()
        loadItems()
        devicePolicyApi.asFlow.onEach {
            if (!isLogoutInProgress) {
                appLockState = invalidateAppLockState()
                loadItems()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Rebuilds the full row list from scratch on every call and replaces items with it. No diffing
     * happens here. The row click lambdas capture the userMobileUIPreference read during this
     * call, so pickers show the value from the last rebuild.
     */
    internal fun loadItems() {
        val newItems = mutableListOf<SettingsItem>()
        // With no local user, the else branch asks for the splash screen and an empty list is
        // posted.
        getUserInformation()?.also { userInformation ->
            val userMobileUIPreference = userInformation.userMobileUIPreference
            val hasIncidentRight = userRightManager.hasRight(UserRightType.PlanHasIncidentRight)
            val hasSeeAllAlertsRight = userRightManager.hasRight(UserRightType.SeeAllAlerts)
            // Stakeholders get no start screen section. The list view, dashboard, security, theme
            // and session sections depend only on rights and the menu.
            if (!userInformation.isStakeholder) {
                newItems += SettingsItem.Header(resourceProvider.getString(R.string.settings_header_start_screen))
                newItems += SettingsItem.Info(resourceProvider.getString(R.string.settings_header_info_start_screen))
                // The leading argument is the row's index within its card, and the start screen
                // row is alone in its card.
                newItems += SettingsItem.Input.SingleChoice(
                    0,
                    title = resourceProvider.getString(R.string.settings_title_choose_view_to_see),
                    value = userMobileUIPreference.startPage.name,
                    isProgressVisible = isSettingUpdateResuming(SettingsInputType.StartScreen),
                    onClick = {
                        val availableStartScreenOptions = if (hasIncidentRight) {
                            listOf(StartScreenOption.Dashboard, StartScreenOption.Alerts, StartScreenOption.Incidents)
                        } else {
                            listOf(StartScreenOption.Dashboard, StartScreenOption.Alerts)
                        }
                        settingsAnalyticsTracker.selectStartScreenModal()
                        _command.value = Command.ShowSelectStartScreen(
                            currentScreen = userMobileUIPreference.startPage,
                            startScreenOptions = availableStartScreenOptions,
                            onNewStartScreenSelected = ::onNewStartScreenSelected,
                        )
                    },
                )
            }

            val hasSeeAlertsRight = userRightManager.hasRight(UserRightType.SeeAlerts)
            // The list view section appears if the user can see alerts or has incident rights.
            // Each row appears only with its own right.
            if (hasSeeAlertsRight || hasIncidentRight) {
                newItems += SettingsItem.Header(resourceProvider.getString(R.string.settings_header_list_view_options))
                // Index within the list-view card. With both rights, alerts is 0 and incidents is
                // 1. With only the incident right, incidents is 0.
                var cardIndex = 0
                if (hasSeeAlertsRight) {
                    newItems += SettingsItem.Input.SingleChoice(
                        0,
                        title = resourceProvider.getString(R.string.settings_title_alert_list_view),
                        value = userMobileUIPreference.alertListViewType.name,
                        isProgressVisible = isSettingUpdateResuming(SettingsInputType.ListViewOption.AlertListView),
                        onClick = {
                            settingsAnalyticsTracker.alertListOptionsScreen()
                            _command.value = Command.ShowListViewOptions(
                                currentOption = userMobileUIPreference.alertListViewType,
                                onNewListViewOptionSelected = { option ->
                                    settingsAnalyticsTracker.clickAlertListOption(option)
                                    onNewListOptionSelected(SettingsInputType.ListViewOption.AlertListView, option)
                                },
                            )
                        },
                    )
                    cardIndex = 1
                }
                if (hasIncidentRight) {
                    newItems += SettingsItem.Input.SingleChoice(
                        cardIndex,
                        title = resourceProvider.getString(R.string.settings_title_incident_list_view),
                        value = userMobileUIPreference.incidentListViewType.name,
                        isProgressVisible = isSettingUpdateResuming(SettingsInputType.ListViewOption.IncidentListView),
                        onClick = {
                            settingsAnalyticsTracker.incidentListOptionsScreen()
                            _command.value = Command.ShowListViewOptions(
                                currentOption = userMobileUIPreference.incidentListViewType,
                                onNewListViewOptionSelected = { option ->
                                    settingsAnalyticsTracker.clickIncidentListOption(option)
                                    onNewListOptionSelected(SettingsInputType.ListViewOption.IncidentListView, option)
                                },
                            )
                        },
                    )
                }
            }
            // The admin "show all alerts" switch is shown only to users with the SeeAllAlerts
            // right.
            if (hasSeeAllAlertsRight) {
                newItems += SettingsItem.Header(resourceProvider.getString(R.string.settings_header_admin))
                newItems += SettingsItem.Info(resourceProvider.getString(R.string.settings_header_info_admin))
                newItems += SettingsItem.Input.Switch(
                    0,
                    title = resourceProvider.getString(R.string.settings_title_show_all_alerts),
                    isChecked = userMobileUIPreference.showAllAlerts,
                    isProgressVisible = isSettingUpdateResuming(SettingsInputType.VisibilityOfAlertsOption.SeeAllAlerts),
                    onClick = {
                        onVisibilityOfAlertsClicked(SettingsInputType.VisibilityOfAlertsOption.SeeAllAlerts)
                    },
                )
            }


            // Dashboard options are shown only when the user's mobile menu contains a DASHBOARD
            // entry.
            if (userInformation.mobileMenuList.firstOrNull { it.type == MobileMenuListItemType.DASHBOARD } != null) {
                newItems += SettingsItem.Header(resourceProvider.getString(R.string.settings_header_dashboard_options))
                // Rows are numbered in display order. With DashboardSeeSchedules and the incident
                // right, on-call is 0, alerts 1, incidents 2 and saved searches 3. Without either,
                // alerts is 0 and saved searches is 1.
                var cardIndex: Int
                if (userRightManager.hasRight(UserRightType.DashboardSeeSchedules)) {
                    newItems += SettingsItem.Input.Switch(
                        0,
                        title = resourceProvider.getString(R.string.settings_title_show_on_call_status),
                        isChecked = userMobileUIPreference.showOverride,
                        isProgressVisible = isSettingUpdateResuming(SettingsInputType.DashboardOption.ShowOnCallStatus),
                        onClick = {
                            onDashboardOptionClicked(SettingsInputType.DashboardOption.ShowOnCallStatus)
                        },
                    )
                    cardIndex = 1
                } else {
                    cardIndex = 0
                }
                newItems += SettingsItem.Input.Switch(
                    cardIndex,
                    title = resourceProvider.getString(R.string.settings_title_show_alerts_card),
                    isChecked = userMobileUIPreference.showAlertSection,
                    isProgressVisible = isSettingUpdateResuming(SettingsInputType.DashboardOption.ShowAlertsCard),
                    onClick = {
                        onDashboardOptionClicked(SettingsInputType.DashboardOption.ShowAlertsCard)
                    },
                )
                cardIndex++
                if (hasIncidentRight) {
                    newItems += SettingsItem.Input.Switch(
                        cardIndex,
                        title = resourceProvider.getString(R.string.settings_title_show_incident_card),
                        isChecked = userMobileUIPreference.showIncidentSection,
                        isProgressVisible = isSettingUpdateResuming(SettingsInputType.DashboardOption.ShowIncidentsCard),
                        onClick = {
                            onDashboardOptionClicked(SettingsInputType.DashboardOption.ShowIncidentsCard)
                        },
                    )
                    cardIndex++
                }

                newItems += SettingsItem.Input.Switch(
                    cardIndex,
                    title = resourceProvider.getString(R.string.settings_title_show_saved_searches),
                    isChecked = userMobileUIPreference.showSavedSearch,
                    isProgressVisible = isSettingUpdateResuming(SettingsInputType.DashboardOption.ShowSavedSearches),
                    onClick = {
                        onDashboardOptionClicked(SettingsInputType.DashboardOption.ShowSavedSearches)
                    },
                )
            }

            newItems += SettingsItem.Header(resourceProvider.getString(R.string.settings_header_security_options))
            newItems += SettingsItem.Info(resourceProvider.getString(R.string.quick_lock_description_settings))
            // The switch is disabled when local auth is unavailable or device policy enforces it.
            // A click asks the view to authenticate for the opposite state and rebuilds at once.
            // Because appLockState is unchanged until updateAppLockSettings runs, the switch stays
            // at its old value until then.
            newItems += SettingsItem.Input.Switch(
                0,
                title = resourceProvider.getString(R.string.settings_title_quick_lock),
                isChecked = appLockState.isChecked,
                isProgressVisible = false,
                isEnabled = appLockState.isEnabled,
                onClick = {
                    settingsAnalyticsTracker.clickLocalAuth(appLockState.isChecked)
                    _shouldLocalAuth.value = LocalAuthToChangeState(appLockProvider.localAuthApi, !appLockState.isChecked)
                    loadItems()
                },
            )

            newItems += SettingsItem.Header(resourceProvider.getString(R.string.settings_header_theme_option))
            newItems += SettingsItem.Input.SingleChoice(
                0,
                title = resourceProvider.getString(R.string.settings_title_theme),
                value = AvailableTheme.getAvailableThemes().first { it.mode == deviceManager.getNightMode() }.title,
                isProgressVisible = false,
                onClick = {
                    settingsAnalyticsTracker.selectThemeModal()
                    _command.value = Command.ShowThemeOptions(
                        selectedTheme = AvailableTheme.getThemeFromMode(deviceManager.getNightMode()),
                        onThemeSelected = {
                            settingsAnalyticsTracker.clickThemeOption(it)
                            deviceManager.setNightMode(it.mode)
                            loadItems()
                        },
                    )
                },
            )
            newItems += SettingsItem.Header(resourceProvider.getString(R.string.settings_header_session))
            // Logout may first show a confirmation dialog; see logout.
            newItems += SettingsItem.SingleClickableText(
                text = resourceProvider.getString(R.string.settings_title_logout),
                onClick = {
                    settingsAnalyticsTracker.clickLogout()
                    logout()
                },
            )
            newItems += SettingsItem.PrivacyAndVersion(
                onClickPrivacy = {
                    settingsAnalyticsTracker.clickPrivacyPolicy()
                    _command.value = Command.NavigateToPrivacy
                },
            )
        } ?: run {
            // With no stored user, the screen asks authentication to go back to the splash screen.
            authenticationDelegate.requestSplash()
        }
        // Posted in both branches, so a missing user clears the list instead of leaving stale
        // rows.
        _items.value = newItems
    }

    /**
     * Called by the view after the local auth prompt that followed a quick-lock click. If no
     * request is pending, nothing happens. On failure the intended state is inverted, which keeps
     * the state the user had before. For example, trying to turn lock on and failing writes false.
     */
    fun updateAppLockSettings(localAuthSucceeded: Boolean) {
        val localAuthToChangeState = shouldLocalAuth.value ?: return
        val intendedState = if (localAuthSucceeded) localAuthToChangeState.intendedState else !localAuthToChangeState.intendedState
        // The preference, the secure overlay, the timeout and the monitor are all set from the
        // same resolved state.
        preferenceManager.setLocalAuthEnabled(intendedState)
        appLockProvider.localAuthApi.setSecureOverlay(intendedState)
        // Enabling sets a 120000 ms timeout and restarts the monitor; stopping first avoids
        // running it twice. Disabling sets the timeout to 0 and stops the monitor.
        if (intendedState) {
            appLockProvider.localAuthApi.setTimeout(LOCAL_AUTH_TIMEOUT)
            appLockProvider.stopMonitor()
            appLockProvider.startMonitor()
        } else {
            appLockProvider.localAuthApi.setTimeout(0L)
            appLockProvider.stopMonitor()
        }
        // Consuming the request means a repeated call does nothing until the next click.
        _shouldLocalAuth.value = null
        // Only isChecked changes here. isEnabled keeps the value from the last device policy
        // check.
        appLockState = appLockState.copy(isChecked = intendedState)
        loadItems()
    }

    private fun isSettingUpdateResuming(settingsInputType: SettingsInputType): Boolean {
        return requestStateMap[settingsInputType] ?: false
    }

    /**
     * Stages the new start page on the pending model, or on a copy of the stored preference if
     * none is pending, and sends the update. With no stored user it asks for the splash screen
     * instead.
     */
    internal fun onNewStartScreenSelected(startScreenOption: StartScreenOption) {
        settingsAnalyticsTracker.clickStartScreenOption(startScreenOption)
        getUserInformation()?.userMobileUIPreference?.let { currentPreferenceModel ->
            requestUserMobileUIPreferenceModel = (requestUserMobileUIPreferenceModel ?: currentPreferenceModel.copy()).copy(
                startPage = startScreenOption,
            )
            updateMobileUIPreferences(SettingsInputType.StartScreen)
        } ?: run {
            authenticationDelegate.requestSplash()
        }
    }

    /**
     * Same staging and sending as the start screen, routed to the alert or incident list field by
     * the option given.
     */
    internal fun onNewListOptionSelected(option: SettingsInputType.ListViewOption, newListOption: ListViewItemDisplayType) {
        getUserInformation()?.userMobileUIPreference?.let { currentPreferenceModel ->
            requestUserMobileUIPreferenceModel = (requestUserMobileUIPreferenceModel ?: currentPreferenceModel.copy()).run {
                when (option) {
                    SettingsInputType.ListViewOption.IncidentListView -> copy(incidentListViewType = newListOption)
                    SettingsInputType.ListViewOption.AlertListView -> copy(alertListViewType = newListOption)
                }.exhaustive
            }
            updateMobileUIPreferences(option)
        } ?: run {
            authenticationDelegate.requestSplash()
        }
    }

    /**
     * Flips one dashboard flag and sends the update. The new value is the inverse of the stored
     * preference, not of the pending model, so two taps on one switch before a reply send the same
     * flipped value again.
     */
    private fun onDashboardOptionClicked(option: SettingsInputType.DashboardOption) {
        getUserInformation()?.userMobileUIPreference?.let { currentPreferenceModel ->
            requestUserMobileUIPreferenceModel = (requestUserMobileUIPreferenceModel ?: currentPreferenceModel.copy()).run {
                when (option) {
                    SettingsInputType.DashboardOption.ShowAlertsCard -> {
                        settingsAnalyticsTracker.clickShowAlertsInDashboard(!currentPreferenceModel.showAlertSection)
                        copy(showAlertSection = !currentPreferenceModel.showAlertSection)
                    }
                    SettingsInputType.DashboardOption.ShowIncidentsCard -> {
                        settingsAnalyticsTracker.clickShowIncidentsInDashboard(!currentPreferenceModel.showIncidentSection)
                        copy(showIncidentSection = !currentPreferenceModel.showIncidentSection)
                    }
                    SettingsInputType.DashboardOption.ShowSavedSearches -> {
                        settingsAnalyticsTracker.clickShowSavedSearchesInDashboard(!currentPreferenceModel.showSavedSearch)
                        copy(showSavedSearch = !currentPreferenceModel.showSavedSearch)
                    }
                    SettingsInputType.DashboardOption.ShowOnCallStatus -> {
                        settingsAnalyticsTracker.clickShowOnCallInDashboard(!currentPreferenceModel.showOverride)
                        copy(showOverride = !currentPreferenceModel.showOverride)
                    }
                }.exhaustive
            }
            updateMobileUIPreferences(option)
        } ?: run {
            authenticationDelegate.requestSplash()
        }
    }

    /**
     * Flips the show-all-alerts flag the same way as the dashboard options, from the stored
     * preference.
     */
    private fun onVisibilityOfAlertsClicked(option: SettingsInputType.VisibilityOfAlertsOption) {
        getUserInformation()?.userMobileUIPreference?.let { currentPreferenceModel ->
            requestUserMobileUIPreferenceModel = (requestUserMobileUIPreferenceModel ?: currentPreferenceModel.copy()).run {
                when (option) {
                    SettingsInputType.VisibilityOfAlertsOption.SeeAllAlerts -> {
                        settingsAnalyticsTracker.clickSeeAllAlertsVisibility(!currentPreferenceModel.showAllAlerts)
                        copy(showAllAlerts = !currentPreferenceModel.showAllAlerts)
                    }
                }.exhaustive
            }
            updateMobileUIPreferences(option)
        } ?: run {
            authenticationDelegate.requestSplash()
        }
    }

    /**
     * Sends the whole pending model. The settingsInputType only decides which row shows progress
     * and, after success, which change events are published.
     */
    private fun updateMobileUIPreferences(settingsInputType: SettingsInputType) {
        // Cancels the previous in-flight update. Its flag in requestStateMap stays set, because
        // the new model also contains its change.
        updateSettingsDisposable?.safeDispose()
        requestUserMobileUIPreferenceModel?.also { requestModel ->
            updateSettingsDisposable = updateSettingsInteractor.execute(requestModel)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs when the request starts: the row is marked busy and the list is rebuilt
                    // so its spinner appears.
                    requestStateMap[settingsInputType] = true
                    loadItems()
                }.safeSubscribe({
                    // Success: the pending model is dropped so the next edit starts again from the
                    // stored preference.
                    requestUserMobileUIPreferenceModel = null
                    // This reads requestStateMap to pick which events to publish, so it is called
                    // before the map is cleared.
                    sendBroadcastsIfNecessary()
                    requestStateMap.clear()
                    loadItems()
                }, {
                    // Error: the pending edits are discarded too, and the message goes to the
                    // geniebar before the list rebuilds without spinners.
                    requestUserMobileUIPreferenceModel = null
                    geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
                    requestStateMap.clear()
                    loadItems()
                })
        }
    }

    /**
     * Publishes one event per kind of setting that was part of the finished request. For example,
     * any dashboard key sends a single DashboardDisplayOptionsChangedEvent, however many dashboard
     * flags changed.
     */
    private fun sendBroadcastsIfNecessary() = viewModelScope.launch {
        if (requestStateMap.containsKey(SettingsInputType.DashboardOption.ShowOnCallStatus) ||
            requestStateMap.containsKey(SettingsInputType.DashboardOption.ShowAlertsCard) ||
            requestStateMap.containsKey(SettingsInputType.DashboardOption.ShowIncidentsCard) ||
            requestStateMap.containsKey(SettingsInputType.DashboardOption.ShowSavedSearches)
        ) {
            authenticatedEventPublisher.emit(DashboardDisplayOptionsChangedEvent())
        }
        if (requestStateMap.containsKey(SettingsInputType.ListViewOption.AlertListView)) {
            authenticatedEventPublisher.emit(AlertListDisplayTypeChangedEvent())
        }
        if (requestStateMap.containsKey(SettingsInputType.ListViewOption.IncidentListView)) {
            authenticatedEventPublisher.emit(IncidentListDisplayTypeChangedEvent())
        }
        if (requestStateMap.containsKey(SettingsInputType.VisibilityOfAlertsOption.SeeAllAlerts)) {
            authenticatedEventPublisher.emit(SeeAllAlertsOptionChangedEvent())
        }
    }

    /**
     * Reads the current quick-lock state. isEnabled is false when local auth is unavailable or
     * device policy enforces it, so the user cannot switch it off.
     */
    private fun invalidateAppLockState() = AppLockState(
        isChecked = localAuthExtProvider.localAuthEnabled(),
        isEnabled = appLockProvider.localAuthApi.isAvailable() && !DevicePolicy.enforceLocalAuth,
    )

    /**
     * Runs the logout request on the given view model. A progress dialog is shown when it
     * subscribes. Tracking differs between success and failure, but both paths request logout. The
     * subscription is disposed when the view model is cleared.
     */
    private fun performLogout(model: SettingsViewModel) {
        model.logoutInteractor.execute(LogoutInteractor.Params(model.account))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                model.isLogoutInProgress = true
                model._command.value = Command.ShowHideProgressDialog(true)
            }.subscribe({
                settingsAnalyticsTracker.trackLogout()
                model.authenticationDelegate.requestLogout()
            }, { throwable ->
                settingsAnalyticsTracker.trackLogout(throwable)
                model.authenticationDelegate.requestLogout()
            }).onClearDispose()
    }

    /**
     * With no active picture-in-picture screen, logout starts at once. With PiPScreenType.Twilio
     * active, the user must first confirm a warning dialog.
     */
    private fun logout() {
        when (pipManager.getActivePiPScreenType()) {
            null -> {
                performLogout(this)
            }
            PiPManager.PiPScreenType.Twilio -> {
                _command.value = Command.ShowConfirmationDialog(
                    message = resourceProvider.getString(R.string.logout_warning_twilio_pip),
                    onConfirm = {
                        performLogout(this)
                    },
                )
            }
        }.exhaustive
    }

    /**
     * Null when there is no local user. Callers treat that as needing the splash screen.
     */
    private fun getUserInformation(): UserInformation? {
        return localUserProvider.get()?.userInformation
    }

    /**
     * The lambda fields in ShowConfirmationDialog and the data classes are part of their equality,
     * so two commands built with fresh lambdas do not compare equal.
     */
    sealed class Command {
        object NavigateToPrivacy : Command()
        class ShowConfirmationDialog(
            val message: String,
            val onConfirm: () -> Unit,
        ) : Command()

        class ShowHideProgressDialog(val willShow: Boolean) : Command()
        data class ShowSelectStartScreen(
            val currentScreen: StartScreenOption,
            val startScreenOptions: List<StartScreenOption>,
            val onNewStartScreenSelected: (StartScreenOption) -> Unit,
        ) : Command()

        data class ShowThemeOptions(
            val selectedTheme: AvailableTheme,
            val onThemeSelected: (AvailableTheme) -> Unit,
        ) : Command()

        data class ShowListViewOptions(
            val currentOption: ListViewItemDisplayType,
            val onNewListViewOptionSelected: (ListViewItemDisplayType) -> Unit,
        ) : Command()
    }

    companion object {
        /**
         * Two minutes, which is 120000 ms. Used as the local auth timeout when quick lock is
         * turned on.
         */
        val LOCAL_AUTH_TIMEOUT = TimeUnit.MINUTES.toMillis(2)
    }
}
