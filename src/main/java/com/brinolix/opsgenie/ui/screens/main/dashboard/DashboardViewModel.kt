/*
 * Runs the dashboard screen. It asks each enabled section view model to load its data and merges
 * their list items into one ordered list. It also records which sections must reload the next time
 * the screen resumes. Every change in a section's LiveData pokes a MediatorLiveData, and mapping
 * that rebuilds listItems and updates the empty flag in state. Events arrive through an EventBus
 * subscription and through a chain of AuthenticatedEventFlow stages collected in viewModelScope.
 * onCreate wires the sources and starts the first load, and onCleared releases the child view
 * models, the error subscription and the bus registration.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.internal.ui.viewmodel.RxViewModel
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import com.brinolix.opsgenie.domain.model.IncidentAvailableActionType
import com.brinolix.opsgenie.domain.model.SavedSearchType
import com.brinolix.opsgenie.event.AlertActionCompletedEvent
import com.brinolix.opsgenie.event.AlertCreatedEvent
import com.brinolix.opsgenie.event.DashboardDisplayOptionsChangedEvent
import com.brinolix.opsgenie.event.IncidentActionCompletedEvent
import com.brinolix.opsgenie.event.IncidentCreatedEvent
import com.brinolix.opsgenie.event.OverrideAddedEvent
import com.brinolix.opsgenie.event.RefreshOnCallEvent
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventFlow
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventPublisher
import com.brinolix.opsgenie.ui.screens.main.dashboard.alert.DashboardAlertViewModel
import com.brinolix.opsgenie.ui.screens.main.dashboard.analytics.DashboardAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.dashboard.incident.DashboardIncidentViewModel
import com.brinolix.opsgenie.ui.screens.main.dashboard.oncall.DashboardOnCallViewModel
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.DashboardSavedSearchesViewModel
import com.brinolix.opsgenie.ui.screens.main.dashboard.transition.DashboardTransitionViewModel
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.extentions.eventBusRegister
import com.brinolix.opsgenie.util.extentions.eventBusUnregister
import com.brinolix.opsgenie.util.extentions.safeDispose
import com.brinolix.opsgenie.util.extentions.safelyAddSourceBy
import com.brinolix.opsgenie.util.extentions.updateWith
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Besides RxViewModel, the class is a GeniebarProvider that delegates to the injected provider,
 * and it is an Initializer whose onCreate starts the screen's work.
 */
class DashboardViewModel @Inject constructor(
    errorMessagePublishSubject: PublishSubject<String>,
    private val dashboardAlertViewModel: DashboardAlertViewModel,
    private val dashboardOnCallViewModel: DashboardOnCallViewModel,
    private val dashboardIncidentViewModel: DashboardIncidentViewModel,
    private val dashboardSavedSearchesViewModel: DashboardSavedSearchesViewModel,
    private val dashboardTransitionViewModel: DashboardTransitionViewModel,
    private val dashboardConfigurationProvider: DashboardConfigurationProvider,
    private val authenticatedEventPublisher: AuthenticatedEventPublisher,
    private val authenticatedEventFlow: AuthenticatedEventFlow,
    private val geniebarProvider: GeniebarProvider,
    private val dashboardAnalyticsTracker: DashboardAnalyticsTracker
) : RxViewModel(), GeniebarProvider by geniebarProvider, Initializer {

    private val _state = MutableLiveData(DashboardState())
    val state: LiveData<DashboardState> = _state

    private val _command = SingleLiveEvent<Command>()
    val command: LiveData<Command> = _command
    /**
     * Carries no data of its own. Setting its value to null only signals a change, so that
     * listItems' map runs again and reads the current section values.
     */
    private val dashboardMediatorLiveData: MediatorLiveData<Unit> = MediatorLiveData()

    /**
     * These three flags are set by events and consumed by onResumeActions, which clears each one
     * and reloads its section. willRefreshOnCallData behaves the same way as the two OnResume
     * flags.
     */
    private var willRefreshAlertDataOnResume = false
    private var willRefreshIncidentDataOnResume = false
    private var willRefreshOnCallData = false

    /**
     * The new list is built from the current values of all enabled sections, not from the emitted
     * Unit. Building it also writes dashboardEmptyVisible. For example, if only on-call is enabled
     * and its item is still null, the list is empty and the empty view is marked visible.
     */
    val listItems: LiveData<List<DashboardListItem>> = dashboardMediatorLiveData.map {
        getDashboardListItems().also { list ->
            _state.updateWith {
                copy(dashboardEmptyVisible = list.isEmpty())
            }
        }
    }

    override fun onCreate() {
        eventBusRegister()
        // Each handler wraps the flow again so the chain stays an AuthenticatedEventFlow
        val overrideAddedFlow = AuthenticatedEventFlow(authenticatedEventFlow.onEach {
            when (it) {
                is OverrideAddedEvent -> onOverrideAddedEvent(it)
            }
        })
        val incidentCreatedFlow = AuthenticatedEventFlow(overrideAddedFlow.onEach {
            when (it) {
                is IncidentCreatedEvent -> onIncidentCreatedEvent(it)
            }
        })
        val displayOptionsChangedFlow = AuthenticatedEventFlow(incidentCreatedFlow.onEach {
            when (it) {
                is DashboardDisplayOptionsChangedEvent -> onDashboardDisplayOptionsChangedEvent(
                    it
                )
            }
        })
        val alertCreatedFlow = AuthenticatedEventFlow(displayOptionsChangedFlow.onEach {
            when (it) {
                is AlertCreatedEvent -> onAlertCreatedEvent(it)
            }
        })
        // Collecting in viewModelScope ties the whole chain to the view model's lifetime.
        AuthenticatedEventFlow(alertCreatedFlow.onEach {
            when (it) {
                is IncidentActionCompletedEvent -> onIncidentActionCompletedEvent(it)
            }
        }).launchIn(viewModelScope)

        // The sources are wired before loading, so that updates produced by the load reach the
        // mediator.
        configureSources()
        loadData()
    }

    /**
     * Subscribed when the object is built, before onCreate. Each error string is moved to the main
     * thread and shown as a Geniebar error. onCleared disposes the subscription.
     */
    private val errorMessageObserver: Disposable = errorMessagePublishSubject
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { it ->
            geniebar.show(GeniebarMessage.Error(it))
        }

    /**
     * A pull-to-refresh style reload that runs the same path as creation, including the on-call
     * refresh broadcast.
     */
    fun onRefresh() = loadData()

    fun onSavedSearchesEdited(savedSearchType: SavedSearchType) {
        dashboardSavedSearchesViewModel.onSavedSearchesEdited(savedSearchType)
    }

    fun trackOpenJiraMobileAppButtonClicked(isJiraAppAvailable: Boolean) {
        dashboardAnalyticsTracker.trackOpenJiraMobileAppButtonClicked(isJiraAppAvailable)
    }

    /**
     * Each section loads only when the configuration enables it. The transition banner takes
     * priority: at most one of the two banner loads runs per call.
     */
    private fun loadData() {
        // Broadcast on every load, whether or not on-call is shown.
        publishRefreshOnCallData()

        if (dashboardConfigurationProvider.willTransitionBannerBeShown) {
            dashboardTransitionViewModel.loadTransitionBannerData()
        } else if (dashboardConfigurationProvider.willMigrationBannerBeShown) {
            dashboardTransitionViewModel.loadMigrationBannerData()
        }

        if (dashboardConfigurationProvider.willOnCallBeShown) {
            dashboardOnCallViewModel.loadOnCallData()
        }

        if (dashboardConfigurationProvider.willAlertDataBeShown) {
            dashboardAlertViewModel.loadAlertData()
        }

        if (dashboardConfigurationProvider.willIncidentDataBeShown) {
            dashboardIncidentViewModel.loadIncidentData()
        }

        if (dashboardConfigurationProvider.willSavedSearchesBeShown) {
            // The incident permission is passed on, so the saved-search loader can decide whether
            // incident searches apply.
            dashboardSavedSearchesViewModel.loadSavedSearchData(dashboardConfigurationProvider.hasRightToSeeIncidents)
        }

        // Forces a list rebuild right away, even when no section's LiveData changes, for example
        // after a display-options change disables a section.
        dashboardMediatorLiveData.value = null
    }


    override fun onCleared() {
        super.onCleared()
        dashboardAlertViewModel.onCleared()
        dashboardOnCallViewModel.onCleared()
        dashboardIncidentViewModel.onCleared()
        dashboardSavedSearchesViewModel.onCleared()
        // Stops error messages from reaching the Geniebar after the view model is gone.
        errorMessageObserver.safeDispose()
        eventBusUnregister()
    }

    /**
     * One shared observer ignores the value it gets and only pokes the mediator. A section is
     * added as a source only when its precondition holds. This method also runs again after
     * display options change.
     */
    private fun configureSources() {
        val observer = Observer<DashboardListItem> {
            dashboardMediatorLiveData.value = null
        }

        dashboardMediatorLiveData.safelyAddSourceBy(
            source = dashboardTransitionViewModel.dashboardTransitionItem,
            onChanged = observer,
            precondition = dashboardConfigurationProvider.willTransitionBannerBeShown
        )
        dashboardMediatorLiveData.safelyAddSourceBy(
            source = dashboardTransitionViewModel.dashboardMigrationItem,
            onChanged = observer,
            precondition = dashboardConfigurationProvider.willMigrationBannerBeShown
        )
        dashboardMediatorLiveData.safelyAddSourceBy(
            source = dashboardOnCallViewModel.dashboardOnCallItem,
            onChanged = observer,
            precondition = dashboardConfigurationProvider.willOnCallBeShown
        )
        dashboardMediatorLiveData.safelyAddSourceBy(
            source = dashboardAlertViewModel.dashboardAlertListItem,
            onChanged = observer,
            precondition = dashboardConfigurationProvider.willAlertDataBeShown
        )
        dashboardMediatorLiveData.safelyAddSourceBy(
            source = dashboardIncidentViewModel.dashboardIncidentItem,
            onChanged = observer,
            precondition = dashboardConfigurationProvider.willIncidentDataBeShown
        )
        // The cast lets the same observer be registered for the saved-search sources, whose item
        // type is nullable.
        dashboardMediatorLiveData.safelyAddSourceBy(
            source = dashboardSavedSearchesViewModel.dashboardAlertSavedSearchesItem,
            onChanged = observer as Observer<DashboardListItem?>,
            precondition = dashboardConfigurationProvider.willSavedSearchesBeShown
        )
        dashboardMediatorLiveData.safelyAddSourceBy(
            source = dashboardSavedSearchesViewModel.dashboardIncidentSavedSearchesItem,
            onChanged = observer as Observer<DashboardListItem?>,
            precondition = dashboardConfigurationProvider.willSavedSearchesBeShown
        )
    }

    /**
     * The argument order sets the display order: transition banner, migration banner, on-call,
     * alerts, incidents, alert saved searches, incident saved searches. Disabled sections and
     * sections with no value yet are dropped. With alerts and incidents enabled but only alerts
     * loaded, the result is one alert item.
     */
    private fun getDashboardListItems(): List<DashboardListItem> =
        listOfNotNull(
            if (dashboardConfigurationProvider.willTransitionBannerBeShown) dashboardTransitionViewModel.dashboardTransitionItem.value else null,
            if (dashboardConfigurationProvider.willMigrationBannerBeShown) dashboardTransitionViewModel.dashboardMigrationItem.value else null,
            if (dashboardConfigurationProvider.willOnCallBeShown) dashboardOnCallViewModel.dashboardOnCallItem.value else null,
            if (dashboardConfigurationProvider.willAlertDataBeShown) dashboardAlertViewModel.dashboardAlertListItem.value else null,
            if (dashboardConfigurationProvider.willIncidentDataBeShown) dashboardIncidentViewModel.dashboardIncidentItem.value else null,
            if (dashboardConfigurationProvider.willSavedSearchesBeShown) dashboardSavedSearchesViewModel.dashboardAlertSavedSearchesItem.value else null,
            if (dashboardConfigurationProvider.willSavedSearchesBeShown) dashboardSavedSearchesViewModel.dashboardIncidentSavedSearchesItem.value else null
        )

    /**
     * Navigation goes out as a Command on the command stream and is not kept in state.
     */
    fun onSettingsClicked() {
        _command.value = Command.NavigateToSettings
    }

    /**
     * Each flag is cleared before the configuration check. A pending refresh for a section that is
     * now hidden is therefore discarded, not kept for later. For example, an alert created while
     * alerts are hidden sets the flag, and this method clears it without loading.
     */
    fun onResumeActions() {
        if (willRefreshAlertDataOnResume) {
            willRefreshAlertDataOnResume = false
            if (dashboardConfigurationProvider.willAlertDataBeShown) {
                dashboardAlertViewModel.loadAlertData()
            }
        }

        if (willRefreshIncidentDataOnResume) {
            willRefreshIncidentDataOnResume = false
            if (dashboardConfigurationProvider.willIncidentDataBeShown) {
                dashboardIncidentViewModel.loadIncidentData()
            }
        }

        if (willRefreshOnCallData) {
            willRefreshOnCallData = false
            if (dashboardConfigurationProvider.willOnCallBeShown) {
                dashboardOnCallViewModel.loadOnCallData()
            }
        }
    }

    /**
     * Posts the refresh to both the EventBus and the authenticated event flow, so listeners on
     * either channel receive it. The flow emission runs inside viewModelScope.launch.
     */
    private fun publishRefreshOnCallData() {
        EventBus.getDefault().post(RefreshOnCallEvent())
        viewModelScope.launch {
            authenticatedEventPublisher.emit(RefreshOnCallEvent())
        }
    }

    /**
     * Only marks on-call for reload; the reload itself happens in onResumeActions.
     */
    fun onOverrideAddedEvent(event: OverrideAddedEvent) {
        willRefreshOnCallData = true
    }

    /**
     * The incident list reloads on the next resume, not immediately.
     */
    fun onIncidentCreatedEvent(event: IncidentCreatedEvent) {
        willRefreshIncidentDataOnResume = true
    }

    /**
     * Unlike the other handlers, this one acts at once: it rewires the sources for the new
     * configuration and reloads everything.
     */
    fun onDashboardDisplayOptionsChangedEvent(event: DashboardDisplayOptionsChangedEvent) {
        configureSources()
        loadData()
    }

    /**
     * The alert list reloads on the next resume, not immediately.
     */
    fun onAlertCreatedEvent(event: AlertCreatedEvent) {
        willRefreshAlertDataOnResume = true
    }

    /**
     * Only the first group of actions marks incidents for reload; the second group is ignored. The
     * when is used as an expression with exhaustive, so every enum value must be listed in one
     * group or the other.
     */
    fun onIncidentActionCompletedEvent(event: IncidentActionCompletedEvent) {
        when (event.actionType) {
            IncidentAvailableActionType.Seen,
            IncidentAvailableActionType.Close,
            IncidentAvailableActionType.Reopen,
            IncidentAvailableActionType.Delete,
            IncidentAvailableActionType.Resolve,
            IncidentAvailableActionType.UpdatePriority -> {
                willRefreshIncidentDataOnResume = true
            }

            IncidentAvailableActionType.Unknown,
            IncidentAvailableActionType.AddResponder,
            IncidentAvailableActionType.RemoveResponder,
            IncidentAvailableActionType.AddStakeholder,
            IncidentAvailableActionType.UpdateMessage,
            IncidentAvailableActionType.AddTag -> {
            }
        }.exhaustive
    }

    /**
     * This handler is the one that arrives through the EventBus registration made in onCreate, not
     * through the authenticated flow. The same rule applies as for incidents: only the first group
     * of actions marks alerts for reload on resume.
     */
    @Subscribe
    fun onAlertActionCompletedEvent(event: AlertActionCompletedEvent) {
        when (event.action) {
            AlertAvailableActionType.Ack,
            AlertAvailableActionType.Seen,
            AlertAvailableActionType.Unack,
            AlertAvailableActionType.Close,
            AlertAvailableActionType.Delete,
            AlertAvailableActionType.UpdatePriority -> {
                willRefreshAlertDataOnResume = true
            }

            AlertAvailableActionType.Ownership,
            AlertAvailableActionType.Assign,
            AlertAvailableActionType.AddResponder,
            AlertAvailableActionType.Escalate,
            AlertAvailableActionType.Snooze,
            AlertAvailableActionType.AddTag,
            AlertAvailableActionType.AddNote,
            AlertAvailableActionType.UpdateMessage,
            AlertAvailableActionType.Custom,
            AlertAvailableActionType.Unknown -> Unit
        }.exhaustive
    }


    /**
     * The commands the screen can send to its view; NavigateToSettings is the only one.
     */
    sealed class Command {
        object NavigateToSettings : Command()
    }
}
