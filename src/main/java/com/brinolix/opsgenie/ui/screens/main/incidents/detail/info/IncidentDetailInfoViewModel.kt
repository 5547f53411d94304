/*
 * Drives the info tab of an incident detail screen. It fetches the incident by id and, alongside
 * it, the chat channels and the user's command-center right; when the postmortem status and the
 * user's rights allow, it also fetches postmortem info. Each result goes into private fields.
 * Every fetch, toggle and action result ends in loadInfoItems, which rebuilds the whole item list
 * from those fields and posts it through infoItems, so the list is never patched in place. User
 * taps become Command values on the command LiveData for the view to carry out. Status changes and
 * tagging are delegated to DefaultIncidentActionsController, whose flows are collected from
 * onCreate and feed back into the same fields.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.Geniebar
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.internal.ui.viewmodel.RxViewModel
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.domain.RuntimeStorage
import com.brinolix.opsgenie.domain.isMatchingWith
import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.conference.HasUserICCRightInteractor
import com.brinolix.opsgenie.domain.interactor.incident.AddImpactedServicesToIncidentInteractor
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentChatChannelsInteractor
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentDetailInteractor
import com.brinolix.opsgenie.domain.interactor.incident.RemoveImpactedServicesFromIncidentInteractor
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemIdInteractor
import com.brinolix.opsgenie.domain.interactor.postmortem.GetPostmortemInfoInteractor
import com.brinolix.opsgenie.domain.manager.PiPManager
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.AlertIdentifier
import com.brinolix.opsgenie.domain.model.ImpactedService
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.IncidentAvailableActionType
import com.brinolix.opsgenie.domain.model.IncidentChatChannel
import com.brinolix.opsgenie.domain.model.IncidentIdentifier
import com.brinolix.opsgenie.domain.model.IncidentIdentifierType
import com.brinolix.opsgenie.domain.model.IncidentStatus
import com.brinolix.opsgenie.domain.model.PostmortemIdentifier
import com.brinolix.opsgenie.domain.model.PostmortemIdentifierType
import com.brinolix.opsgenie.domain.model.PostmortemInfo
import com.brinolix.opsgenie.domain.model.PostmortemInfoStatus
import com.brinolix.opsgenie.domain.model.PostmortemStatus
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.domain.model.UserRightType
import com.brinolix.opsgenie.domain.model.VideoConference
import com.brinolix.opsgenie.event.IncidentActionCompletedAtIncidentDetailEvent
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventPublisher
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.ActionsOfSelectedIncidentDialogFragment.IncidentActionCategory
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.ActionsOfSelectedIncidentDialogFragment.IncidentUIAction
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.ActionsOfSelectedIncidentDialogFragment.IncidentUIAction.CustomAction
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.ActionsOfSelectedIncidentDialogFragment.IncidentUIAction.DefinedAction
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.DefaultIncidentActionsController
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.SelectedIncidentAction
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.SelectedIncidentEvent
import com.brinolix.opsgenie.ui.screens.main.incidents.analytics.IncidentsAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailTabType
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailViewModel
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoItem.AdditionalInfo
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoItem.Communication
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoItem.Sections
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoItem.Sections.Default
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoItem.Summary
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoItem.Timings
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.extentions.safeDispose
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.opsgenie.util.extentions.takeIfNotEmpty
import com.brinolix.opsgenie.util.getRelatedDateFromMilliseconds
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Implements GeniebarProvider by forwarding to the injected provider, so its own errors and the
 * controller's snackbar events reach the same geniebar. incidentId is fixed for the whole
 * lifetime, and every request and navigation command uses it.
 */
class IncidentDetailInfoViewModel @Inject constructor(
    private val incidentId: String,
    private val pipManager: PiPManager,
    private val runtimeStorage: RuntimeStorage,
    private val localUserProvider: LocalUserProvider,
    private val userRightManager: UserRightManager,
    private val geniebarProvider: GeniebarProvider,
    private val resourceProvider: ResourceProvider,
    private val incidentActionsController: DefaultIncidentActionsController,
    private val hasUserICCRightInteractor: HasUserICCRightInteractor,
    private val getIncidentDetailInteractor: GetIncidentDetailInteractor,
    private val getIncidentChatChannelsInteractor: GetIncidentChatChannelsInteractor,
    private val addImpactedServicesToIncidentInteractor: AddImpactedServicesToIncidentInteractor,
    private val removeImpactedServicesFromIncidentInteractor: RemoveImpactedServicesFromIncidentInteractor,
    private val postmortemIdInteractor: GetPostmortemIdInteractor,
    private val postmortemInfoInteractor: GetPostmortemInfoInteractor,
    private val authenticatedEventPublisher: AuthenticatedEventPublisher,
    private val incidentsAnalyticsTracker: IncidentsAnalyticsTracker,
    @Named("refreshData") private val refreshDataPublishSubject: PublishSubject<IncidentDetailTabType>,
    @Named("childCommand") private val childCommandPublishSubject: PublishSubject<IncidentDetailViewModel.ChildCommand>
) : RxViewModel(), Initializer, GeniebarProvider {

    /**
     * Kept in its own field rather than passed to onClearDispose, because it is created in init
     * and disposed by hand in onCleared.
     */
    private val refreshDataObserver: Disposable

    /**
     * Null until the first successful load. Handlers that need it return early while it is null,
     * and loadInfoItems posts nothing until it is set.
     */
    private var incident: Incident? = null
    /**
     * Starts false, so no command-center entry is built until the right check answers.
     */
    private var hasICCRight: Boolean = false
    /**
     * Stays null until a postmortem fetch succeeds, and a later failed fetch does not clear it.
     */
    private var postmortemInfo: PostmortemInfo? = null
    /**
     * Set midway through loadPostmortemInfo, so it can be set even when the info request that
     * follows fails.
     */
    private var postmortemId: String? = null
    /**
     * Only true between the start and the end of loadPostmortemInfo; it drives the postmortem
     * section's loading flag.
     */
    private var postmortemRequestInProgress: Boolean = false
    /**
     * True while an add-services request is in flight; it is passed to the services section so the
     * view can show progress.
     */
    private var areOngoingAddingServices = false
    /**
     * Starts expanded and is flipped only by tapping the services section. Because loadInfoItems
     * reads it, the state survives reloads.
     */
    private var servicesExpanded = true
    /**
     * Set by the controller's Started event and cleared on Completed or Failed. While true, the
     * summary item is built with actions disabled.
     */
    private var actionOngoing: Boolean = false
    /**
     * Empty until the channel fetch succeeds. A failed fetch leaves the previous list in place.
     */
    private var chatChannels = listOf<IncidentChatChannel>()

    private val _command = SingleLiveEvent<Command>()
    val command: LiveData<Command> = _command

    /**
     * Hidden until the first successful load; no code here sets it back to false.
     */
    private val _moreMenuItemVisibility = MutableLiveData(false)
    val moreMenuItemVisibility: LiveData<Boolean> = _moreMenuItemVisibility

    /**
     * Its value stays null until loadIncidentDetail first subscribes. The refresh observer in init
     * relies on that.
     */
    private val _infoItems = MutableLiveData<Result<List<IncidentDetailInfoItem>>>()
    val infoItems: LiveData<Result<List<IncidentDetailInfoItem>>> = _infoItems

    override val geniebar: Geniebar
        get() = geniebarProvider.geniebar

    /**
     * Reacts only to Detail-tab refreshes, and only once a load has started (value non-null), so a
     * refresh that arrives before the view's first loadIncidentDetail is ignored. The Timeline
     * refresh that onActionCompleted emits is filtered out here.
     */
    init {
        refreshDataObserver = refreshDataPublishSubject
            .filter { it == IncidentDetailTabType.Detail }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (_infoItems.value != null) {
                    loadIncidentDetail()
                }
            }
    }

    /**
     * Must run for the controller's action progress and dialogs to reach this view model. Both
     * flows are collected in viewModelScope.
     */
    override fun onCreate() {
        collectIncidentActionsControllerFlows()
    }

    /**
     * The refresh subscription is not tracked by onClearDispose, so it is disposed here. The
     * controller is told to shut down as well.
     */
    override fun onCleared() {
        super.onCleared()
        refreshDataObserver.safeDispose()
        incidentActionsController.onDestroy()
    }

    /**
     * Does nothing until an incident is loaded. The emit runs in viewModelScope, so it is
     * cancelled if the view model is cleared first.
     */
    private fun sendIncidentUpdatedBroadcast(actionType: IncidentAvailableActionType) {
        incident?.let {
            viewModelScope.launch {
                authenticatedEventPublisher.emit(IncidentActionCompletedAtIncidentDetailEvent(it, actionType))
            }
        }
    }

    /**
     * Called after every successful load, refreshes included, so a Seen event goes out each time.
     */
    private fun sendIncidentSeenBroadcast() {
        incident?.let {
            viewModelScope.launch {
                authenticatedEventPublisher.emit(IncidentActionCompletedAtIncidentDetailEvent(it, IncidentAvailableActionType.Seen))
            }
        }
    }

    /**
     * Both the first load and every refresh run through here. Each subscription restarts the side
     * fetches and replaces the visible list with a loading state until the incident returns or
     * fails.
     */
    fun loadIncidentDetail() {
        getIncidentDetailInteractor.execute(GetIncidentDetailInteractor.Params(IncidentIdentifier(incidentId, IncidentIdentifierType.Id)))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The chat channel and ICC callbacks call loadInfoItems, which returns early while
                // incident is null. If they finish first, their values are only stored, and the
                // success branch below picks them up.
                getChatChannels()
                checkUserICCRight()
                // Setting this makes _infoItems non-null, which enables the Detail refresh
                // handling in init.
                _infoItems.value = Result.loading()
            }
            .safeSubscribe(
                onSuccess = {
                    incident = it
                    incident?.tinyId?.takeIfNotEmpty()?.let { tinyId -> childCommandPublishSubject.onNext(IncidentDetailViewModel.ChildCommand.UpdateTitle(tinyId)) }
                    _moreMenuItemVisibility.value = true
                    sendIncidentSeenBroadcast()
                    loadInfoItems()
                    if (isPostmortemAvailable() && hasValidPostmortemRights()) {
                        // Runs only after incident is assigned, because both checks read it. A
                        // NoPostmortem status or missing rights skip the fetch entirely.
                        loadPostmortemInfo()
                    }
                    incidentsAnalyticsTracker.trackIncidentViewed()
                },
                onError = {
                    _infoItems.value = Result.error(it.safeLocalizedMessage)
                    incidentsAnalyticsTracker.trackIncidentViewedFailed(it)
                }
            ).onClearDispose()
    }

    /**
     * Chains two requests: the postmortem id for the incident, then the info for that id. The list
     * is rebuilt at the start, so a loading state shows, and again on either outcome. On error
     * only the flag is cleared, and any earlier postmortemInfo is kept.
     */
    private fun loadPostmortemInfo() {
        postmortemIdInteractor.execute(GetPostmortemIdInteractor.Params(incidentId))
            .flatMap {
                // Stored before the info request, so the Postmortem section can navigate by
                // postmortem id even if the info request fails.
                postmortemId = it
                postmortemInfoInteractor.execute(GetPostmortemInfoInteractor.Params(it))
            }.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                postmortemRequestInProgress = true
                loadInfoItems()
            }.subscribe(
                {
                    postmortemInfo = it
                    postmortemRequestInProgress = false
                    loadInfoItems()
                },
                {
                    postmortemRequestInProgress = false
                    loadInfoItems()
                }
            ).onClearDispose()
    }

    /**
     * When the right check fails, hasICCRight is set to true, so the command-center entry still
     * appears.
     */
    private fun checkUserICCRight() {
        hasUserICCRightInteractor.execute(None)
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe(
                onSuccess = {
                    hasICCRight = it
                    loadInfoItems()
                },
                onError = {
                    hasICCRight = true
                    loadInfoItems()
                }
            ).onClearDispose()
    }

    /**
     * On failure an error message is shown, and chatChannels keeps whatever it held before.
     */
    private fun getChatChannels() {
        getIncidentChatChannelsInteractor.execute(GetIncidentChatChannelsInteractor.Params(incidentId))
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe(
                onSuccess = {
                    chatChannels = it
                    loadInfoItems()
                },
                onError = {
                    geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
                }
            ).onClearDispose()
    }

    /**
     * Unknown ids are ignored. Remove is offered only with the edit-impacted-services right. The
     * callback captures the found service, so the later remove targets that entry.
     */
    fun onServiceClicked(serviceId: String) {
        val service = incident?.impactedServices?.find { it.id == serviceId } ?: return
        val actions = if (hasAddEditImpactedServicesRight()) {
            listOf(IncidentDetailServiceAction.Remove, IncidentDetailServiceAction.GoToServiceStatus)
        } else listOf(IncidentDetailServiceAction.GoToServiceStatus)
        _command.value = Command.ShowActionsOfSelectedImpactedService(actions) { action ->
            when (action) {
                IncidentDetailServiceAction.Remove -> removeImpactedService(service.id)
                IncidentDetailServiceAction.GoToServiceStatus -> _command.value = Command.NavigateToServiceDetail(service.id)
            }
        }
    }

    /**
     * Passes the incident's current services, or an empty list when no incident is loaded.
     */
    fun onAddServiceClicked() {
        val currentImpactedServices = incident?.impactedServices.orEmpty()
        _command.value = Command.NavigateToSelectService(incidentId, currentImpactedServices)
    }

    /**
     * Sends only the selected ids. On success the incident is updated locally, without a refetch:
     * only services whose id is not already present are appended. Example: existing [A, B],
     * selected [B, C] → [A, B, C]. If incident is null it stays null, and loadInfoItems shows
     * nothing new.
     */
    fun onImpactedServicesSelected(newImpactedServices: List<ImpactedService>) {
        addImpactedServicesToIncidentInteractor.execute(AddImpactedServicesToIncidentInteractor.Params(incidentId, newImpactedServices.map { it.id }))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                areOngoingAddingServices = true
                loadInfoItems()
            }
            .safeSubscribe(
                onSuccess = {
                    incident = incident?.let { incidentFinal ->
                        val incidentServices = incidentFinal.impactedServices.orEmpty()
                        val nonExistingServices = newImpactedServices.filter { service -> !incidentServices.any { it.id == service.id } }
                        incidentFinal.copy(impactedServices = incidentServices + nonExistingServices)
                    }
                    areOngoingAddingServices = false
                    loadInfoItems()
                },
                onError = {
                    geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
                    areOngoingAddingServices = false
                    loadInfoItems()
                }
            ).onClearDispose()
    }

    /**
     * Removes optimistically. The service is dropped from the local copy as soon as the request
     * subscribes and is appended back on failure, so a restored service moves to the end. Example:
     * [A, B, C] remove B → [A, C]; on failure → [A, C, B].
     */
    private fun removeImpactedService(serviceId: String) {
        val service = incident?.impactedServices?.find { it.id == serviceId } ?: return
        removeImpactedServicesFromIncidentInteractor
            .execute(RemoveImpactedServicesFromIncidentInteractor.Params(incidentId, listOf(service.id)))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                incident = incident?.let { incidentFinal ->
                    val incidentServices = incidentFinal.impactedServices.orEmpty()
                    // List minus an element drops its first equal occurrence, so this relies on
                    // ImpactedService equality matching the entry found above.
                    val otherServices = incidentServices - service
                    incidentFinal.copy(impactedServices = otherServices)
                }
                loadInfoItems()
            }.safeSubscribe(
                onSuccess = {},
                onError = {
                    incident = incident?.let { incidentFinal ->
                        val incidentServices = incidentFinal.impactedServices.orEmpty()
                        val newServices = incidentServices + service
                        incidentFinal.copy(impactedServices = newServices)
                    }
                    loadInfoItems()
                    geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
                }
            ).onClearDispose()
    }

    /**
     * Does nothing without a video conference. Analytics is tracked before branching. With no
     * active PiP screen it goes straight to setup. With the PiP type named below, the same
     * conference cancels PiP mode, while a different one first asks for confirmation and then
     * finishes the PiP task before navigating. Only these two cases act.
     */
    fun onCommandCenterClick(icc: Communication.CommandCenter) {
        val iccVideoConference = icc.videoConference ?: return
        val ongoingPipManagerScreenType = pipManager.getActivePiPScreenType()
        incidentsAnalyticsTracker.trackIncidentCommandCenterClickUIEvent()
        when (ongoingPipManagerScreenType) {
            null -> _command.value = Command.NavigateToIccSetup(iccVideoConference)
            PiPManager.PiPScreenType.Twilio -> {
                // Compares the call kept in RuntimeStorage with the tapped conference via
                // isMatchingWith.
                if (runtimeStorage.activeVideoConferenceCall.isMatchingWith(iccVideoConference)) {
                    pipManager.cancelPiPModeOfAnyActivePiPTask()
                } else {
                    _command.value = Command.ShowConfirmationDialog(resourceProvider.getString(R.string.leaving_warning_twilio_pip)) {
                        pipManager.finishAnyActivePiPTask()
                        _command.value = Command.NavigateToIccSetup(iccVideoConference)
                    }
                }
            }
        }
    }

    /**
     * Passes the current incident object to the timings screen; nothing happens before the first
     * load.
     */
    fun onTimingsClicked() {
        val incident = incident ?: return
        _command.value = Command.NavigateToTimings(incident)
    }

    /**
     * An edited timing can change more than the timings item, so the whole incident is refetched.
     */
    fun onTimingsUpdated() {
        loadIncidentDetail()
    }

    /**
     * Results come back through the controller flows collected in
     * collectIncidentActionsControllerFlows, not through a return value.
     */
    fun onChangeStatusClicked() {
        val incident = incident ?: return
        incidentActionsController.showActionsOfIncident(incident, IncidentActionCategory.ChangesStatus, fromDetail = true)
    }

    fun onOtherActionsClicked() {
        val incident = incident ?: return
        incidentActionsController.showActionsOfIncident(incident, IncidentActionCategory.Others, fromDetail = true)
    }

    /**
     * Uses the id held by the tapped item rather than the field incidentId.
     */
    fun onIncidentStatusClicked(incidentStatus: Communication.IncidentStatus) {
        _command.value = Command.NavigateToIncidentStatus(incidentStatus.incidentId)
    }

    /**
     * Any dialog this needs arrives as a ShowDialog or ShowDialogFragment event from the
     * controller flow.
     */
    fun onAddTagClicked() {
        val incident = incident ?: return
        incidentActionsController.addTagToIncident(incident)
    }

    /**
     * Services only toggles the local expansion and rebuilds. The other types navigate; Responders
     * and ExtraProperties need a loaded incident.
     */
    fun onSectionItemClicked(section: Sections) {
        when (section.type) {
            SectionItemType.Services -> {
                servicesExpanded = !servicesExpanded
                loadInfoItems()
            }
            SectionItemType.Responders -> {
                val incident = incident ?: return
                _command.value = Command.NavigateToResponders(incident)
            }
            SectionItemType.AssociatedAlerts -> {
                _command.value = Command.NavigateToAssociatedAlerts(incidentId)
            }
            SectionItemType.Postmortem -> {
                // Prefers the resolved postmortem id. It falls back to the incident id when
                // loadPostmortemInfo has not run or failed before the id arrived.
                val identifier = postmortemId?.let { PostmortemIdentifier(it, PostmortemIdentifierType.PostmortemId) } ?: PostmortemIdentifier(incidentId, PostmortemIdentifierType.IncidentId)
                _command.value = Command.NavigateToPostmortem(identifier)
            }
            SectionItemType.ExtraProperties -> {
                incident ?: return
                _command.value = Command.NavigateToExtraProperties(incidentId)
            }
            SectionItemType.LinkedIssues -> {
                _command.value = Command.NavigateToLinkedIssues(incidentId)
            }
            SectionItemType.LinkedTickets -> {
                _command.value = Command.NavigateToLinkedTickets(incidentId)
            }
        }
    }

    /**
     * The action list is built at click time, so it reflects the current rights. The callback
     * reads incident again when an action is chosen.
     */
    fun onMoreMenuItemClicked() {
        val actions = getAvailableActions()
        _command.value = Command.ShowMoreMenuActions(actions) { action ->
            when (action) {
                IncidentDetailMoreMenuAction.Responders -> {
                    val incident = incident ?: return@ShowMoreMenuActions
                    _command.value = Command.NavigateToResponders(incident)
                }
                IncidentDetailMoreMenuAction.AssociatedAlerts -> _command.value = Command.NavigateToAssociatedAlerts(incidentId)
                IncidentDetailMoreMenuAction.ExtraProperties -> _command.value = Command.NavigateToExtraProperties(incidentId)
                IncidentDetailMoreMenuAction.LinkJiraIssue -> _command.value = Command.NavigateToLinkIssue(incidentId)
                IncidentDetailMoreMenuAction.LinkTicket -> _command.value = Command.NavigateToLinkTicket(incidentId)
                IncidentDetailMoreMenuAction.ShareIncident -> {
                    val safeIncident = incident ?: return@ShowMoreMenuActions
                    // Example: tinyId "42", message null, shareUrl u → "Incident [#42] - (u)".
                    val shareIncidentText = "Incident [#${safeIncident.tinyId}] ${safeIncident.message ?: "-"} (${safeIncident.shareUrl})"
                    _command.value = Command.ShareIncidentUrl(shareIncidentText)
                }
            }
        }
    }

    /**
     * Mirrors the order and conditions of the section items in loadInfoItems. Share is added last,
     * and only when the incident has a shareUrl.
     */
    private fun getAvailableActions(): List<IncidentDetailMoreMenuAction> {
        return buildList {
            add(IncidentDetailMoreMenuAction.Responders)
            if (userRightManager.hasRight(UserRightType.SeeAlerts)) {
                add(IncidentDetailMoreMenuAction.AssociatedAlerts)
            }
            add(IncidentDetailMoreMenuAction.ExtraProperties)
            if (isJiraSoftwareActive()) {
                add(IncidentDetailMoreMenuAction.LinkJiraIssue)
            }
            if (isJiraServiceDeskActive()) {
                add(IncidentDetailMoreMenuAction.LinkTicket)
            }
            if (incident?.shareUrl != null) add(IncidentDetailMoreMenuAction.ShareIncident)
        }
    }

    /**
     * A null postmortemStatus counts as available; only NoPostmortem or no incident give false.
     */
    private fun isPostmortemAvailable(): Boolean {
        return incident != null && incident?.postmortemStatus != PostmortemStatus.NoPostmortem
    }

    /**
     * Published needs the published-postmortems right, and InReview or Draft need the unpublished
     * one. Any other status, including null and NoPostmortem, needs both, so a user with both
     * rights still gets the section for an incident without a postmortem.
     */
    private fun hasValidPostmortemRights(): Boolean {
        return when (incident?.postmortemStatus) {
            PostmortemStatus.Published -> userRightManager.hasRight(UserRightType.AccessPublishedPostmortems)
            PostmortemStatus.InReview,
            PostmortemStatus.Draft -> userRightManager.hasRight(UserRightType.AccessUnpublishedPostmortems)
            else -> userRightManager.hasRight(UserRightType.AccessPublishedPostmortems) && userRightManager.hasRight(UserRightType.AccessUnpublishedPostmortems)
        }
    }

    /**
     * Rebuilds the entire list from the fields in a fixed order: Timings, Summary, Communication,
     * additional info, then sections. It returns without posting while incident is null, so
     * callers may invoke it freely before the first load.
     */
    private fun loadInfoItems() {
        val safeIncident = incident ?: return
        val infoItems = mutableListOf<IncidentDetailInfoItem>()
        infoItems.add(
            Timings(
                getRelatedDateFromMilliseconds(safeIncident.impactDurationInMillis),
                getRelatedDateFromMilliseconds(safeIncident.elapsedTimeInMillis),
                userRightManager.hasRight(UserRightType.IncidentEditImpactTimes)
            )
        )
        // Decides whether the summary offers each action button. The controller's check uses the
        // current user rights.
        val hasOthers = incidentActionsController.hasIncidentAnyActionForCategory(safeIncident, IncidentActionCategory.Others, userRightManager, true)
        val hasChangesStatus = incidentActionsController.hasIncidentAnyActionForCategory(safeIncident, IncidentActionCategory.ChangesStatus, userRightManager, true)
        // Missing fields fall back to defaults: empty strings, priority P3 and status Open.
        infoItems.add(
            Summary(
                tinyId = safeIncident.tinyId.orEmpty(),
                message = safeIncident.message.orEmpty(),
                date = safeIncident.createdAt.orEmpty(),
                priority = safeIncident.priority ?: Priority.P3,
                incidentStatus = safeIncident.status ?: IncidentStatus.Open,
                hasChangeStatusActions = hasChangesStatus,
                owner = safeIncident.owner.orEmpty(),
                hasOtherActions = hasOthers,
                actionsEnabled = !actionOngoing
            )
        )

        // Built only with the ICC right. It uses the first conference-call setup id, or null when
        // there is none.
        val commandCenter = if (hasICCRight) {
            val videoConference = VideoConference(
                entityId = safeIncident.id,
                conferenceCallSetupId = safeIncident.internalDetails?.conferenceCallSetupIds?.firstOrNull()
            )
            Communication.CommandCenter(videoConference, null)
        } else null
        // Takes the first channel whose name, workspace and external channel ids are all present
        // and whose chat type matches the string below. The non-null assertions that follow depend
        // on this filter. A missing active flag is treated as true.
        val activeSlackChannel = chatChannels.firstOrNull { it.name != null && it.workspaceId != null && it.externalChannelId != null && it.chatType == "slack" }
        val slack = if (activeSlackChannel != null) {
            Communication.Slack(
                active = activeSlackChannel.active ?: true,
                channelName = activeSlackChannel.name!!,
                workspaceId = activeSlackChannel.workspaceId!!,
                channelId = activeSlackChannel.externalChannelId!!
            )
        } else null
        val incidentStatus = Communication.IncidentStatus(incidentId)
        infoItems.add(
            Communication(commandCenter = commandCenter, slack = slack, incidentStatus = incidentStatus)
        )

        // Items carry their position within their own group
        var additionalInfoPosition = 0
        // Description is added only when non-empty and takes the next position. Tags follows
        // without incrementing, being the last of the group. Example: no description → Tags at 0;
        // with one → Tags at 1.
        val description = safeIncident.description.orEmpty()
        if (description.isNotEmpty()) {
            infoItems.add(
                AdditionalInfo.Description(additionalInfoPosition++, description = description)
            )
        }
        val tags = safeIncident.tags.orEmpty()
        val tagsRightHasAny = userRightManager.hasRight(UserRightType.IncidentEditTags)
        // Non-short-circuit or on booleans: Tags shows when there is any tag or when the user may
        // add one.
        if (tags.isNotEmpty() or tagsRightHasAny) {
            infoItems.add(AdditionalInfo.Tags(additionalInfoPosition, tags = tags, canAddTag = tagsRightHasAny))
        }
        // Section positions are consecutive, so an omitted optional section shifts those after it.
        // Example: without SeeAlerts → Services 0, Responders 1, ExtraProperties 2.
        var sectionPosition = 0
        val impactedServices = safeIncident.impactedServices.orEmpty().map { Sections.Services.ServiceItem(it.id, it.name) }
        val services = Sections.Services(
            sectionPosition++,
            expanded = servicesExpanded,
            serviceItems = impactedServices,
            hasAddRight = hasAddEditImpactedServicesRight(),
            areOngoingAddingServices = areOngoingAddingServices
        )
        infoItems.add(services)
        val responders = Default(sectionPosition++, type = SectionItemType.Responders)
        infoItems.add(responders)
        if (userRightManager.hasRight(UserRightType.SeeAlerts)) {
            val alerts = Default(sectionPosition++, type = SectionItemType.AssociatedAlerts)
            infoItems.add(alerts)
        }
        val extraProperties = Default(sectionPosition++, type = SectionItemType.ExtraProperties)
        infoItems.add(extraProperties)
        if (isJiraSoftwareActive()) {
            val linkedIssues = Default(sectionPosition++, type = SectionItemType.LinkedIssues)
            infoItems.add(linkedIssues)
        }
        if (isJiraServiceDeskActive()) {
            val linkedTickets = Default(sectionPosition++, type = SectionItemType.LinkedTickets)
            infoItems.add(linkedTickets)
        }

        // The section is added whenever the rights check passes, even if no postmortem exists. It
        // shows loading only while a request runs and no info has arrived, so a refresh keeps
        // showing earlier info instead of a spinner.
        val isPostmortemAvailable = isPostmortemAvailable()
        val postmortemRequired = safeIncident.postmortemRequired
        val hasValidPostmortem = hasValidPostmortemRights()
        if (hasValidPostmortem) {
            val isPostmortemLoading = isPostmortemAvailable && postmortemRequestInProgress && postmortemInfo == null
            val dueDate = safeIncident.postmortemPublishDueDateFormatted
            infoItems.add(
                Sections.Postmortem(
                    sectionPosition,
                    isPostmortemInfoRequestInProgress = isPostmortemLoading,
                    postmortemPublishDueDateFormatted = dueDate,
                    isPostmortemAvailable = isPostmortemAvailable,
                    isPostmortemRequired = postmortemRequired,
                    title = postmortemInfo?.title.orEmpty(),
                    status = postmortemInfo?.status ?: PostmortemInfoStatus.NoPostmortem
                )
            )
        }
        _infoItems.value = Result.success(infoItems)
    }

    /**
     * False when there is no local user or no user information.
     */
    private fun isJiraSoftwareActive(): Boolean {
        return localUserProvider.get()?.userInformation?.isJiraSoftwareActive ?: false
    }

    private fun isJiraServiceDeskActive(): Boolean {
        return localUserProvider.get()?.userInformation?.isJiraServiceDeskActive ?: false
    }

    /**
     * Also decides whether Remove appears in onServiceClicked.
     */
    private fun hasAddEditImpactedServicesRight(): Boolean {
        return userRightManager.hasRight(UserRightType.IncidentEditImpactedServices)
    }

    /**
     * Started disables the summary actions and Failed re-enables them; Selected changes nothing
     * here. Completed goes to onActionCompleted, which also clears the flag. Controller events are
     * turned into Commands or geniebar messages.
     */
    private fun collectIncidentActionsControllerFlows() {
        incidentActionsController.selectedIncidentActionFlow.onEach { action ->
            when (action) {
                is SelectedIncidentAction.Started -> {
                    actionOngoing = true
                    loadInfoItems()
                }
                is SelectedIncidentAction.Selected -> Unit
                is SelectedIncidentAction.Completed<*> -> {
                    onActionCompleted(action.uiAction, action.updates)
                }
                is SelectedIncidentAction.Failed -> {
                    actionOngoing = false
                    loadInfoItems()
                }
            }
        }.launchIn(viewModelScope)
        incidentActionsController.selectedIncidentEventFlow.onEach { event ->
            when (event) {
                is SelectedIncidentEvent.ShowDialog -> _command.value = Command.ShowDialog(event.block)
                is SelectedIncidentEvent.ShowDialogFragment -> _command.value = Command.ShowDialogFragment(event.tag, event.fragment)
                is SelectedIncidentEvent.ShowSuccessSnackbarMessage -> geniebar.show(GeniebarMessage.Success(event.message))
                is SelectedIncidentEvent.ShowErrorSnackbarMessage -> geniebar.show(GeniebarMessage.Error(event.message))
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Clears actionOngoing first, so the rebuilt summary re-enables its actions. When the updates
     * are an Incident, it replaces the field before rebuilding and, for defined actions,
     * broadcasts the change. Delete then broadcasts and navigates back. Other defined actions ask
     * the Timeline tab to refresh through the shared subject; custom actions do nothing more.
     */
    private fun <T> onActionCompleted(uiAction: IncidentUIAction, updates: T) {
        actionOngoing = false
        if (updates is Incident) {
            incident = updates
            loadInfoItems()
            if (uiAction is DefinedAction) {
                sendIncidentUpdatedBroadcast(uiAction.actionType)
            }
        } else {
            loadInfoItems()
        }
        when (uiAction) {
            is DefinedAction -> {
                when (uiAction.actionType) {
                    IncidentAvailableActionType.Delete -> {
                        sendIncidentUpdatedBroadcast(uiAction.actionType)
                        _command.value = Command.NavigateToBack
                    }
                    else -> refreshDataPublishSubject.onNext(IncidentDetailTabType.Timeline)
                }
            }
            is CustomAction -> Unit
        }
    }

    /**
     * One-shot instructions for the view. The lambda-carrying variants hand the user's choice back
     * into this view model.
     */
    sealed class Command {
        object NavigateToBack : Command()

        data class NavigateToIccSetup(val videoConference: VideoConference) : Command()

        data class NavigateToAssociatedAlerts(val incidentId: String) : Command()

        data class NavigateToExtraProperties(val incidentId: String) : Command()

        data class NavigateToResponders(val incident: Incident) : Command()

        data class NavigateToAlertDetail(val alertIdentifier: AlertIdentifier) : Command()

        data class NavigateToTimings(val incident: Incident) : Command()

        data class NavigateToIncidentStatus(val incidentId: String) : Command()

        data class NavigateToPostmortem(val postmortemIdentifier: PostmortemIdentifier) : Command()

        data class NavigateToLinkIssue(val incidentId: String) : Command()

        data class NavigateToLinkTicket(val incidentId: String) : Command()

        data class NavigateToLinkedTickets(val incidentId: String) : Command()

        data class NavigateToLinkedIssues(val incidentId: String) : Command()

        /**
         * onActionSelected is the callback built in onMoreMenuItemClicked; the view invokes it
         * with the chosen entry.
         */
        data class ShowMoreMenuActions(val actions: List<IncidentDetailMoreMenuAction>, val onActionSelected: (IncidentDetailMoreMenuAction) -> Unit) : Command()

        /**
         * onActionSelected is the callback built in onServiceClicked; it removes the service or
         * navigates to its detail.
         */
        data class ShowActionsOfSelectedImpactedService(val actions: List<IncidentDetailServiceAction>, val onActionSelected: (IncidentDetailServiceAction) -> Unit) : Command()

        data class ShareIncidentUrl(val text: String) : Command()

        /**
         * The view should call onConfirm only after the user accepts. It finishes the PiP task and
         * then navigates to ICC setup.
         */
        data class ShowConfirmationDialog(val message: String, val onConfirm: () -> Unit) : Command()

        // Incident actions related
        data class ShowDialog(val showDialog: (Context) -> Unit) : Command()

        /**
         * Carries a fragment built by the actions controller together with the tag to show it
         * under.
         */
        data class ShowDialogFragment(val tag: String, val fragment: DialogFragment) : Command()

        /**
         * currentServices is the incident's impacted-service list at the moment of the click.
         */
        data class NavigateToSelectService(
            val incidentId: String,
            val currentServices: List<ImpactedService>,
        ) : Command()

        data class NavigateToServiceDetail(val serviceId: String) : Command()
    }
}
