/*
 * Runs a two-step incident creation form: the definition step collects the message, summary,
 * priority, tags, services, status page text and an optional conference bridge and email template,
 * and the responders step collects responders and stakeholders. Every user change becomes a
 * reducer or action object passed to setState, and screen closing is signalled by publishing
 * CreateIncidentEvent values. onCreate starts the lookups, nextButtonClick first loads audiences
 * for the impacted services and then submits the incident, and each Rx subscription is added to
 * compositeDisposable. Fetches mark their slice of state as loading on subscribe, then as loaded
 * or failed.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.incident.CreateIncidentInteractor
import com.brinolix.opsgenie.domain.interactor.incident.GetConferenceCallsInteractor
import com.brinolix.opsgenie.domain.interactor.incident.GetIncidentEmailNotificationTemplates
import com.brinolix.opsgenie.domain.interactor.service.GetServicesAudiencesInteractor
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.Audience
import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.domain.model.EmailNotificationTemplate
import com.brinolix.opsgenie.domain.model.IdNamePair
import com.brinolix.opsgenie.domain.model.ImpactedService
import com.brinolix.opsgenie.domain.model.MobileAudienceTemplate
import com.brinolix.opsgenie.domain.model.PlanRightType
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.domain.model.ResponderAudience
import com.brinolix.opsgenie.domain.model.StakeholderAudience
import com.brinolix.opsgenie.domain.model.UserRightType
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventPublisher
import com.brinolix.opsgenie.ui.screens.main.incidents.analytics.IncidentsAnalyticsTracker
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenie.savedstate.SavedStatePersistor
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import javax.inject.Named

/**
 * State is saved through a SavedStatePersistor wrapping the assisted SavedStateHandle, and
 * GeniebarProvider is delegated to the injected provider, so geniebar below resolves to it. The
 * injected bridge and template ids, the tracker and the publisher are internal rather than
 * private, so code in the same module, such as the reducers and handlers built with this instance,
 * can reach them.
 */
class CreateIncidentViewModel @AssistedInject constructor(
    initialState: CreateIncidentState,
    @Assisted private val savedState: SavedStateHandle,
    @Named("conferenceBridgeId") internal val initialConferenceBridgeId: String?,
    @Named("emailNotificationTemplateId") internal val initialEmailNotificationTemplateId: String?,
    private val getIncidentEmailNotificationTemplates: GetIncidentEmailNotificationTemplates,
    private val getServicesAudiencesInteractor: GetServicesAudiencesInteractor,
    private val conferenceCallsInteractor: GetConferenceCallsInteractor,
    private val createIncidentInteractor: CreateIncidentInteractor,
    private val userRightManager: UserRightManager,
    internal val incidentsAnalyticsTracker: IncidentsAnalyticsTracker,
    internal val authenticatedEventPublisher: AuthenticatedEventPublisher,
    private val geniebarProvider: GeniebarProvider
) : StateGenieViewModel<CreateIncidentState, CreateIncidentEvent>(
    initialState = initialState,
    savedStatePersistor = SavedStatePersistor(savedState)
), Initializer, GeniebarProvider by geniebarProvider {

    /**
     * Only the SavedStateHandle is supplied at creation time; all other constructor arguments come
     * from the dependency graph.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelAssistedFactory<CreateIncidentViewModel>

    /**
     * Without PlanHasIncidentRight nothing is fetched and the screen is asked to close at once.
     * Email templates additionally need the EmailNotificationTemplate plan right, and the bridge
     * fetch is started before the template fetch.
     */
    override fun onCreate() {

        if (userRightManager.hasRight(UserRightType.PlanHasIncidentRight)) {
            fetchConferenceBridgeList()

            if (userRightManager.hasPlanRight(PlanRightType.EmailNotificationTemplate)) {
                fetchEmailNotificationTemplateList()
            }
        } else publish(CreateIncidentEvent.Close)
    }

    private fun fetchEmailNotificationTemplateList() {
        // doOnSubscribe sets the loading state as the request starts. A failure sets the failed
        // state and shows an error bar that embeds the throwable's localizedMessage, which reads
        // null when the throwable has none.
        compositeDisposable += getIncidentEmailNotificationTemplates.execute(None)
            .doOnSubscribe {
                setState(EmailNotificationTemplateLoadingReducer)
            }.safeSubscribe({ templates: List<EmailNotificationTemplate> ->
                // Preselects the template whose id was injected, if it is in the list
                setState(
                    EmailNotificationTemplateLoadedReducer(this, templates)
                )
            }) {
                setState(EmailNotificationTemplateFailedReducer)
                geniebar.show(GeniebarMessage.Error("Having trouble fetching email notification templates. Reason: ${it.localizedMessage}"))
            }
    }

    private fun fetchConferenceBridgeList() {
        // Params is built with its default arguments. Loading, loaded and failed states mirror the
        // template fetch above, but they apply to conferenceBridgeState.
        compositeDisposable += conferenceCallsInteractor.execute(GetConferenceCallsInteractor.Params())
            .doOnSubscribe { setState(ConferenceBridgeLoadingReducer) }
            .safeSubscribe({ callSetupList ->
                // Preselects the bridge whose id was injected, if it is in the list
                setState(
                    ConferenceBridgeLoadedReducer(this, callSetupList)
                )
            }, {
                setState(ConferenceBridgeFailedReducer)

                geniebar.show(GeniebarMessage.Error("Having trouble fetching conference bridges list. Reason: ${it.localizedMessage}"))
            })
    }

    /**
     * Each public method from here through toggleIncreasePriority forwards one UI input to
     * setState as a single reducer object; how the state changes is decided by that object, not
     * here.
     */
    fun showAdvanced() {
        setState(ShowAdvancedAction)
    }

    fun setPriority(priority: Priority) {
        setState(SetPriorityState(priority))
    }

    fun setServices(services: List<ImpactedService>) {
        setState(SetServicesState(services))
    }

    fun setTags(tags: List<String>) {
        setState(SetTagsAction(tags))
    }

    fun setActions(actions: List<String>) {
        setState(SetActionsState(actions))
    }

    fun setResponderUsers(responderUsers: List<IdNamePair>) {
        setState(SetResponderUsersState(responderUsers))
    }

    fun setResponderTeams(responderTeams: List<IdNamePair>) {
        setState(SetResponderTeamsState(responderTeams))
    }

    /**
     * Despite the parameter name, the list replaces the stakeholders through
     * SetStakeholdersAction.
     */
    fun setStakeholders(responders: List<IdNamePair>) {
        setState(SetStakeholdersAction(responders))
    }

    fun removeTag(tag: String) {
        setState(RemoveTagState(tag))
    }

    fun removeAction(action: String) {
        setState(RemoveActionState(action))
    }

    fun removeService(serviceId: String) {
        setState(RemoveServiceState(serviceId))
    }

    fun removeResponder(responderId: String) {
        setState(RemoveResponderState(responderId))
    }

    fun removeStakeholder(stakeholderId: String) {
        setState(RemoveStakeholderState(stakeholderId))
    }

    fun setMessage(message: String) {
        setState(SetMessageState(message))
    }

    fun setSummary(summary: String) {
        setState(SetSummaryAction(summary))
    }

    fun setStatusPageTitle(statusPageTitle: String) {
        setState(SetStatusPageTitleAction(statusPageTitle))
    }

    fun setStatusPageDescription(statusPageDescription: String) {
        setState(SetStatusPageDescriptionAction(statusPageDescription))
    }

    fun toggleUseDifferentMessage() {
        setState(ToggleUseDifferentMessageAction)
    }

    fun toggleEnableStakeholders() {
        setState(ToggleEnableStakeholdersAction)
    }

    fun toggleIncreasePriority() {
        setState(ToggleIncreasePriorityAction)
    }

    /**
     * Back presses are ignored while userInteractionEnabled is false. On the definition step an
     * untouched form closes at once and a touched one asks for confirmation, while any other step
     * returns to the definition step instead of closing.
     */
    fun onBackPressed() {
        withState { state ->
            if (state.userInteractionEnabled) {
                if (state.step == CreateIncidentStep.DEFINITION) {
                    if (isFormEmpty(state)) publish(CreateIncidentEvent.Close)
                    else publish(CreateIncidentEvent.CloseConfirmation)
                } else {
                    setState(ReturnToDefinitionState)
                }
            }
        }
    }

    /**
     * P3 counts as the untouched priority, so a form whose only change is priority P2 is not empty
     * and leads to the close confirmation. Impacted services, the email template and the three
     * toggles are not checked, so changing only those still closes without confirmation.
     */
    private fun isFormEmpty(state: CreateIncidentState): Boolean {
        return state.message.isEmpty() &&
                state.summary.isEmpty() &&
                state.priority == Priority.P3 &&
                state.conferenceBridgeState.selected == null &&
                state.tags.isEmpty() &&
                state.statusPageTitle.isEmpty() &&
                state.statusPageDescription.isEmpty() &&
                state.actions.isEmpty() &&
                state.responders.isEmpty() &&
                state.stakeholders.isEmpty()
    }

    fun selectEmailNotificationTemplate(emailNotificationTemplate: EmailNotificationTemplate) {
        setState(SelectEmailNotificationTemplateState(emailNotificationTemplate))
    }

    fun selectConferenceBridge(conferenceBridge: ConferenceCallSetup) {
        setState(SelectConferenceBridgeState(conferenceBridge))
    }

    /**
     * Steps other than DEFINITION and RESPONDERS do nothing on the next button.
     */
    fun nextButtonClick() {
        withState { state ->
            when (state.step) {
                CreateIncidentStep.DEFINITION -> gotoRespondersStep()
                CreateIncidentStep.RESPONDERS -> createIncident()
                else -> {
                }
            }
        }
    }

    /**
     * With no impacted services the step advances through GotoRespondersStepReducer without any
     * request. Otherwise the audiences of those services are fetched, and every impacted service
     * must have a non-null id, because the !! throws a NullPointerException for a null one. The
     * start, success and failure handlers receive this view model to update state.
     */
    private fun gotoRespondersStep() {
        withState { state ->
            if (state.impactedServices.isEmpty()) setState(GotoRespondersStepReducer)
            else {
                compositeDisposable += getServicesAudiencesInteractor.execute(
                    GetServicesAudiencesInteractor.Params(
                        state.impactedServices.map { it.id!! }
                    )
                )
                    .doOnSubscribe(GotoRespondersStepStartedHandler(this))
                    .safeSubscribe(
                        AudienceLoaded(this),
                        RespondersLoadFailed(this)
                    )
            }
        }
    }

    /**
     * The request is built from the current state snapshot. The optional bridge and email template
     * pass null when nothing is selected, and both Audience and MobileAudienceTemplate get an
     * empty string as their first argument. Responder and stakeholder entries without an id are
     * dropped by mapNotNull: teams with ids "t1" and null give teamIds ["t1"]. Impacted services,
     * by contrast, throw on a null id. The message, summary, tags, actions and priority are sent
     * as they are in state.
     */
    private fun createIncident() {
        withState { state ->
            compositeDisposable += createIncidentInteractor.execute(
                CreateIncidentInteractor.Params(
                    message = state.message,
                    tags = state.tags,
                    description = state.summary,
                    conferenceCallId = state.conferenceBridgeState.selected?.callSetupId,
                    priority = state.priority,
                    audience = Audience(
                        "",
                        state.enableStakeholders,
                        state.stakeholderDescription,
                        state.stakeholderMessage
                    ),
                    audienceTemplate = MobileAudienceTemplate(
                        "",
                        ResponderAudience(
                            teamIds = state.responderTeams.mapNotNull { it.id },
                            userIds = state.responderUsers.mapNotNull { it.id }
                        ),
                        StakeholderAudience(
                            stakeholderIds = state.stakeholders.mapNotNull { it.id }
                        )
                    ),
                    enableHighestPriority = state.increasePriority,
                    actions = state.actions,
                    impactedServiceIds = state.impactedServices.map { it.id!! },
                    emailTemplateId = state.emailNotificationTemplateState.selected?.templateId,
                    incidentTemplateId = state.incidentTemplateId,
                    incidentTemplateName = state.incidentTemplateName
                ),
            ).doOnSubscribe(CreateIncidentStartedHandler(this))
                .safeSubscribe(
                    CreateIncidentSucceededHandler(this),
                    CreateIncidentFailedHandler(this)
                )
        }
    }

}
