/*
 * Drives the info tab of an alert detail screen by loading one alert by id into
 * StateGenieViewModel state and turning taps into published one-shot events or calls on the shared
 * actions controller. Each loaded alert is also pushed into the injected alert BehaviorSubject.
 * The refreshData subject asks sibling tabs to reload, and the childCommand subject asks the
 * parent detail screen to retitle or navigate back. onCreate must run before alert actions are
 * used, because it registers for EventBus events and starts collecting the controller's flows,
 * whose Completed results feed onActionCompleted; onCleared undoes both. Rx subscriptions are held
 * in compositeDisposable, while flow collections live in viewModelScope.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import android.content.pm.PackageManager
import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import androidx.lifecycle.viewModelScope
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.Geniebar
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.domain.isMatchingWith
import com.brinolix.opsgenie.domain.RuntimeStorage
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertAttachmentsInteractor
import com.brinolix.opsgenie.domain.interactor.alert.GetAlertDetailInteractor
import com.brinolix.opsgenie.domain.interactor.alert.RemoveTagsFromAlertInteractor
import com.brinolix.opsgenie.domain.interactor.conference.GetAllVideoConferenceCallSetupsInteractor
import com.brinolix.opsgenie.domain.manager.NotificationManager
import com.brinolix.opsgenie.domain.manager.PiPManager
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import com.brinolix.opsgenie.domain.model.AlertIdentifier
import com.brinolix.opsgenie.domain.model.AlertIdentifierType
import com.brinolix.opsgenie.domain.model.UserRightType
import com.brinolix.opsgenie.domain.model.VideoConference
import com.brinolix.opsgenie.event.AlertActionCompletedAtNotificationEvent
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider
import com.brinolix.opsgenie.featureflag.transition.TransitionConfigProvider
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.AlertActionsController
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.SelectedAlertsAction
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.SelectedAlertsEvent
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailTabType
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.AlertDetailViewModel
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.analytics.AlertDetailAnalyticTracker
import com.brinolix.opsgenie.util.BannerUtils
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.eventBusRegister
import com.brinolix.opsgenie.util.extentions.eventBusUnregister
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.opsgenie.util.extentions.takeIfNotEmpty
import com.brinolix.opsgenie.util.isPackageInstalled
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The three named subjects are shared with the parent detail view model and its other tabs, so
 * anything emitted here is seen there too. GeniebarProvider is implemented by delegation, so
 * messages shown here land on the injected provider's bar.
 */
class AlertDetailInfoViewModel @Inject constructor(
    private val alertId: String,
    private val notificationManager: NotificationManager,
    private val pipManager: PiPManager,
    private val runtimeStorage: RuntimeStorage,
    private val geniebarProvider: GeniebarProvider,
    private val resourceProvider: ResourceProvider,
    internal val userRightManager: UserRightManager,
    internal val alertActionsController: AlertActionsController,
    private val getAlertDetailInteractor: GetAlertDetailInteractor,
    private val getAlertAttachmentsInteractor: GetAlertAttachmentsInteractor,
    private val removeTagsFromAlertInteractor: RemoveTagsFromAlertInteractor,
    private val getAllVideoConferenceCallSetupsInteractor: GetAllVideoConferenceCallSetupsInteractor,
    internal val alertDetailAnalyticTracker: AlertDetailAnalyticTracker,
    private val packageManager: PackageManager,
    private val localUserProvider: LocalUserProvider,
    private val transitionConfigProvider: TransitionConfigProvider,
    private val migrationConfigProvider: MigrationConfigProvider,
    @Named("alert") private val alertBehaviorSubject: BehaviorSubject<Alert>,
    @Named("refreshData") private val refreshDataPublishSubject: PublishSubject<AlertDetailTabType>,
    @Named("childCommand") private val childCommandPublishSubject: PublishSubject<AlertDetailViewModel.ChildCommand>,
) : StateGenieViewModel<AlertDetailInfoState, AlertDetailInfoEvent>(initialState = AlertDetailInfoState()),
    Initializer, GeniebarProvider {

    // Resolved on every access rather than stored, so it always reflects whatever bar the injected
    // provider currently holds.
    override val geniebar: Geniebar
        get() = geniebarProvider.geniebar

    // Order matters: the EventBus registration and the flow collection are set up before any
    // action can complete, so no result is missed. The user rights are applied through the
    // OnCreateUserRights reducer, which receives this view model.
    override fun onCreate() {
        eventBusRegister()
        collectAlertActionsControllerFlows()
        setState {
            userRights(OnCreateUserRights(this@AlertDetailInfoViewModel))
        }
        // The transition banner flag is computed once here from the local user and the two config
        // providers. It is not recomputed later in this class, so a config change only shows after
        // the view model is recreated.
        setState {
            copy(
                showTransitionCTABanner = BannerUtils.shouldShowBanner(
                    localUserProvider,
                    transitionConfigProvider,
                    migrationConfigProvider
                )
            )
        }
    }

    // The EventBus unregistration pairs with eventBusRegister in onCreate; without it the bus
    // would keep delivering events to a cleared view model. The controller is also told to tear
    // down its own work.
    override fun onCleared() {
        super.onCleared()
        eventBusUnregister()
        alertActionsController.onDestroy()
    }

    // The flag is local to each call, so it only separates the first emission of this subscription
    // from later ones. A new call, such as the reload after a tag removal or action on an
    // encrypted alert, starts again at false and repeats the seen broadcast and the conference
    // lookup.
    fun loadAlertDetail() {
        var onNextInvokedAtLeastOneTime = false
        compositeDisposable += getAlertDetailInteractor.execute(
            GetAlertDetailInteractor.Params(
                AlertIdentifier(alertId, AlertIdentifierType.Id)
            )
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setState { copy(isAlertRequestOngoing = true) } }
            .safeSubscribe(
                {
                    // The alert is pushed to the shared subject before this tab's state changes,
                    // so the other tabs observing that subject get the same alert.
                    alertBehaviorSubject.onNext(it.alert)
                    setState {
                        copy(
                            isAlertRequestOngoing = false,
                            alert = it.alert,
                            alertEncryptedFields = it.encryptedFields,
                        )
                    }

                    // First-emission-only work. The conference lookup reads the alert back from
                    // state, so it runs after the setState that stored the alert above.
                    if (!onNextInvokedAtLeastOneTime) {
                        onNextInvokedAtLeastOneTime = true
                        setState {
                            copy(
                                isAlertRequestOngoing = false,
                            )
                        }
                        sendAlertSeenBroadcast()
                        getVideoConferenceAndConferenceCallSetup()
                    }
                    // A null or empty tinyId sends no title update, so the parent keeps its
                    // previous title.
                    it.alert.tinyId?.takeIfNotEmpty()?.let { tinyId ->
                        childCommandPublishSubject.onNext(
                            AlertDetailViewModel.ChildCommand.UpdateTitle(
                                tinyId
                            )
                        )
                    }
                    // Runs on every emission, not only the first, so each emission is tracked and
                    // clears this alert's active notification again.
                    alertDetailAnalyticTracker.trackAlertDetailViewed()
                    notificationManager.removeAlertFromActiveNotifications(alertId)
                },
                {
                    // On failure the loading flag is cleared so the spinner stops, and the error
                    // is shown and tracked. State keeps any alert that was loaded before.
                    setState {
                        copy(
                            isAlertRequestOngoing = false,
                        )
                    }
                    geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
                    alertDetailAnalyticTracker.trackAlertDetailViewedFailed(it)
                }
            )
    }

    // Needs a loaded alert with internal details, otherwise it does nothing. Example: with the
    // incident right, reason "responder" and incidentId "X", state gets VideoConference("X");
    // reason "manual" gives no conference from this branch. Call setups are fetched whenever their
    // id list is non-null, whatever the reason, and the handler objects fold the result or error
    // back into this view model.
    private fun getVideoConferenceAndConferenceCallSetup() {
        withState {
            val alert = it.alert ?: return@withState
            val internalDetails = alert.internalDetails ?: return@withState
            val alertCreateReason = internalDetails.alertCreateReason
            val shouldBeNavigateToIncident =
                alertCreateReason == "incident" || alertCreateReason == "responder"
            if (hasIncidentRight() && shouldBeNavigateToIncident) {
                internalDetails.incidentId?.let { incidentId ->
                    setState { copy(videoConference = VideoConference(incidentId)) }
                }
            }

            internalDetails.conferenceCallSetupIds?.let { conferenceCallSetupIds ->
                compositeDisposable += getAllVideoConferenceCallSetupsInteractor.execute(
                    GetAllVideoConferenceCallSetupsInteractor.Params(
                        teamId = alert.ownerTeamId, conferenceCallSetupIds = conferenceCallSetupIds
                    )
                ).safeSubscribe(
                    HandleConferenceCallSetupsResponse(this@AlertDetailInfoViewModel),
                    ShowConferenceCallSetupsError(this@AlertDetailInfoViewModel)
                )
            }
        }
    }

    // Only Share is offered. The chosen item comes back through the event's callback, which runs
    // OnMoreMenuItemClicked against the state current at that moment.
    fun onMoreMenuItemClicked() {
        publish(
            AlertDetailInfoEvent.ShowMoreMenuActions(listOf(AlertDetailInfoMoreMenuAction.Share)) {
                when (it) {
                    AlertDetailInfoMoreMenuAction.Share -> {
                        withState(OnMoreMenuItemClicked(this))
                    }
                }
            }
        )
    }

    // The expand and collapse toggle is keyed by the item's title, so items that share a title
    // toggle together.
    fun onShowMoreLessClick(itemTitle: String) {
        setState(OnShowMoreLessClick(itemTitle))
    }

    // Ignored until an alert is loaded; the controller then drives the tag flow and reports back
    // through the flows collected in onCreate.
    fun onAddTagClick() {
        withState { alertActionsController.addTagsToAlert(it.alert ?: return@withState) }
    }

    // Navigation happens only when all three hold: the incident right, a loaded alert and an
    // incident id in its internal details. Otherwise the tap is silently dropped.
    fun onRelatedIncidentClick() {
        withState {
            if (hasIncidentRight().not()) return@withState
            val alert = it.alert ?: return@withState
            val relatedIncidentId = alert.internalDetails?.incidentId ?: return@withState
            publish(AlertDetailInfoEvent.NavigateToIncidentDetail(relatedIncidentId))
        }
    }

    // Removes exactly one tag per request and sets no loading flag while it runs.
    fun onTagRemoved(tag: String) {
        withState {
            val alert = it.alert ?: return@withState
            // The request is skipped when the loaded alert has no id. On success the returned
            // alert replaces the one in state; it holds an encrypted alert's fields as the server
            // keeps them, so the detail's own load decrypts them again.
            compositeDisposable += removeTagsFromAlertInteractor.execute(
                RemoveTagsFromAlertInteractor.Params(alertId = alert.id ?: return@withState, tags = listOf(tag))
            ).observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(
                    onSuccess = {
                        setState { copy(alert = it) }
                        if (it.encrypted) loadAlertDetail()
                    },
                    onError = {
                        geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
                    }
                )
        }
    }

    // The selected action is handled by OnActionSelected, which gets both the action and this view
    // model.
    fun onActionSelected(action: AlertDetailInfoAction) {
        withState(OnActionSelected(action, this))
    }

    // With no active PiP screen it goes straight to the setup screen. With the matched PiP type,
    // the call already running for the same conference is brought back by cancelling PiP mode. A
    // different conference first asks for confirmation, then finishes the PiP task before
    // navigating, so the two calls never run at once.
    fun onVideoCallClicked(videoConference: VideoConference) {
        alertDetailAnalyticTracker.trackVideoCallClickUIEvent()
        when (pipManager.getActivePiPScreenType()) {
            null -> {
                publish(AlertDetailInfoEvent.NavigateToIccSetup(videoConference = videoConference))
            }
            PiPManager.PiPScreenType.Twilio -> {
                when {
                    runtimeStorage.activeVideoConferenceCall.isMatchingWith(videoConference) -> {
                        pipManager.cancelPiPModeOfAnyActivePiPTask()
                    }
                    else -> {
                        publish(
                            AlertDetailInfoEvent.ShowConfirmationDialog(
                                resourceProvider.getString(R.string.leaving_warning_twilio_pip),
                                onConfirm = {
                                    pipManager.finishAnyActivePiPTask()
                                    publish(AlertDetailInfoEvent.NavigateToIccSetup(videoConference = videoConference))
                                }
                            )
                        )
                    }
                }
            }
        }
    }

    // Pages through attachments using the lastKey held in attachment state, so each call continues
    // where the previous page ended. requestOngoing is set on subscribe, and the handler objects
    // record the result or the error.
    fun loadAlertAttachments() {
        withState {
            compositeDisposable += getAlertAttachmentsInteractor.execute(
                GetAlertAttachmentsInteractor.Params(alertId, lastKey = it.attachmentState.lastKey)
            ).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    setState { copy(attachmentState = attachmentState.copy(requestOngoing = true)) }
                }
                .safeSubscribe(HandleAttachmentsLoaded(this@AlertDetailInfoViewModel), HandleAttachmentsError(this@AlertDetailInfoViewModel))
        }
    }

    // Reads a snapshot of the current state synchronously, so the answer may lag a pending
    // setState.
    fun allAlertAttachmentsLoaded(): Boolean = state().value.attachmentState.allItemsLoaded

    // Reports loading while either the alert or an attachment page is in flight, so paging also
    // waits for the alert load.
    fun areAlertAttachmentsLoading(): Boolean {
        val value = state().value
        return value.isAlertRequestOngoing || value.attachmentState.requestOngoing
    }

    // Updates are untyped. Only a non-empty list whose first element is an Alert replaces the
    // alert in state; for listOf(alertA, alertB) only alertA is used. An empty list or any other
    // type leaves the alert as it was, and the loading flag is cleared in every case.
    private fun <T> onActionCompleted(action: AlertAvailableActionType, updates: T) {
        setState {
            copy(
                isAlertRequestOngoing = false
            )
        }
        if (updates is List<*> && updates.isNotEmpty() && updates.first() is Alert) {
            (updates.first() as? Alert)?.let {
                setState { copy(alert = it) }
                sendAlertUpdatedBroadcast(action)
                // An action answers with the alert's encrypted fields as the server keeps them, so
                // the detail's own load decrypts them again (a deleted alert is left).
                if (it.encrypted && action != AlertAvailableActionType.Delete) loadAlertDetail()
            }
        }
        // Chooses which sibling tabs reload. Note and responder changes refresh two tabs, most
        // other actions only the logs, and Seen, Unknown and Custom trigger nothing.
        when (action) {
            AlertAvailableActionType.Seen -> {}//Ignore
            AlertAvailableActionType.AddNote -> {
                refreshDataPublishSubject.onNext(AlertDetailTabType.Logs)
                refreshDataPublishSubject.onNext(AlertDetailTabType.Notes)
            }
            AlertAvailableActionType.AddResponder -> {
                refreshDataPublishSubject.onNext(AlertDetailTabType.Logs)
                refreshDataPublishSubject.onNext(AlertDetailTabType.ResponderStates)
            }
            AlertAvailableActionType.UpdateMessage,
            AlertAvailableActionType.Ack,
            AlertAvailableActionType.Unack,
            AlertAvailableActionType.Ownership,
            AlertAvailableActionType.Assign,
            AlertAvailableActionType.Snooze,
            AlertAvailableActionType.Close,
            AlertAvailableActionType.AddTag,
            AlertAvailableActionType.Escalate,
            AlertAvailableActionType.UpdatePriority,
                -> refreshDataPublishSubject.onNext(AlertDetailTabType.Logs)
            // A deleted alert can't be shown, so the parent is asked to leave the detail screen.
            AlertAvailableActionType.Delete -> childCommandPublishSubject.onNext(AlertDetailViewModel.ChildCommand.NavigateToBack)
            AlertAvailableActionType.Unknown,
            AlertAvailableActionType.Custom,
                -> {
            }
        }
    }

    // Both collections are launched in viewModelScope, so they stop when the view model is
    // cleared. Calling this twice would collect every emission twice.
    private fun collectAlertActionsControllerFlows() {
        alertActionsController.selectedAlertsActionFlow.onEach {
            when (it) {
                is SelectedAlertsAction.Started -> {
                    // Started raises the shared loading flag, and Failed and Completed lower it,
                    // Completed through onActionCompleted. Selected changes nothing here.
                    setState { copy(isAlertRequestOngoing = true) }
                }
                is SelectedAlertsAction.Selected -> Unit
                is SelectedAlertsAction.Failed -> {
                    setState { copy(isAlertRequestOngoing = false) }
                    alertDetailAnalyticTracker.trackAlertDetailActionFailure(
                        alertAction = it.action,
                        alertId = alertId,
                        error = it.error,
                    )
                }
                is SelectedAlertsAction.Completed<*> -> {
                    onActionCompleted(it.action, it.updates)
                    alertDetailAnalyticTracker.trackAlertDetailActionSuccess(
                        alertAction = it.action,
                        alertId = alertId
                    )
                }
            }
        }.launchIn(viewModelScope)

        // Controller events that need the screen are forwarded as this view model's own events,
        // while snackbar messages go straight to the geniebar.
        alertActionsController.selectedAlertsEventFlow.onEach {
            when (it) {
                is SelectedAlertsEvent.ShowDialog -> {
                    publish(
                        AlertDetailInfoEvent.ShowDialog(
                            it.block
                        )
                    )
                }
                is SelectedAlertsEvent.ShowDialogFragment -> {
                    publish(
                        AlertDetailInfoEvent.ShowDialogFragment(it.tag, it.fragment)
                    )
                }
                is SelectedAlertsEvent.ShowSuccessSnackbarMessage -> {
                    geniebar.show(GeniebarMessage.Success(it.message))
                }
                is SelectedAlertsEvent.ShowErrorSnackbarMessage -> {
                    geniebar.show(GeniebarMessage.Error(it.message))
                }
            }
        }.launchIn(viewModelScope)
    }

    // The installed-app check runs once, before the state is read, and the same result feeds both
    // the navigation event and the tracking. The event is sent only when the alert has a tinyId,
    // but the click is tracked either way.
    fun onClickTransitionBanner() {
        val jiraAppInstalled = isPackageInstalled("com.atlassian.android.jira.core", packageManager)
        withState {
            it.alert?.tinyId?.let { tinyId ->
                publish(
                    AlertDetailInfoEvent.NavigateToAlertDetailsInJiraCloud(
                        alertId = tinyId,
                        atlassianCloudName = localUserProvider.get()?.userInformation?.customerInfo?.atlassianCloudName,
                        isJiraAppAvailable = jiraAppInstalled,
                    )
                )
            }
        }
        alertDetailAnalyticTracker.trackOpenJiraMobileAppButtonClicked(jiraAppInstalled)
    }

    // Public and annotated so the EventBus can deliver to it after eventBusRegister in onCreate.
    // The event is handled by OnAlertActionCompletedNotification against the current state.
    @Suppress("MemberVisibilityCanBePrivate")
    @Subscribe
    fun onAlertActionCompletedAtNotificationEvent(event: AlertActionCompletedAtNotificationEvent) {
        withState(OnAlertActionCompletedNotification(event, this))
    }

    // Checked against the right manager on every call and not cached, so a rights change is picked
    // up on the next check.
    internal fun hasIncidentRight(): Boolean = userRightManager.hasRight(UserRightType.PlanHasIncidentRight)

    // The broadcast content comes from the current state, so it runs after the updated alert has
    // been set in onActionCompleted.
    private fun sendAlertUpdatedBroadcast(action: AlertAvailableActionType) {
        withState(SendAlertUpdatedBroadcast(action))
    }

    // Uses the state read at call time, which already holds the first loaded alert.
    private fun sendAlertSeenBroadcast() {
        withState(SendAlertSeenBroadcast)
    }
}
