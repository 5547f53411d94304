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
 * Drives incident creation as a DEFINITION step followed by a RESPONDERS step. State changes go
 * through setState reducers, and the state is persisted through a SavedStatePersistor backed by
 * the same SavedStateHandle.
 */
class CreateIncidentViewModel @AssistedInject constructor(
    initialState: CreateIncidentState,
    @Assisted private val savedState: SavedStateHandle,
    @Named("conferenceBridgeId") private val initialConferenceBridgeId: String?,
    @Named("emailNotificationTemplateId") private val initialEmailNotificationTemplateId: String?,
    private val getIncidentEmailNotificationTemplates: GetIncidentEmailNotificationTemplates,
    private val getServicesAudiencesInteractor: GetServicesAudiencesInteractor,
    private val conferenceCallsInteractor: GetConferenceCallsInteractor,
    private val createIncidentInteractor: CreateIncidentInteractor,
    private val userRightManager: UserRightManager,
    private val incidentsAnalyticsTracker: IncidentsAnalyticsTracker,
    private val authenticatedEventPublisher: AuthenticatedEventPublisher,
    private val geniebarProvider: GeniebarProvider
) : StateGenieViewModel<CreateIncidentState, CreateIncidentEvent>(
    initialState = initialState,
    persistor = SavedStatePersistor(savedState)
), Initializer, GeniebarProvider by geniebarProvider {

    /**
     * Only the SavedStateHandle is supplied when the factory creates the view model; every other
     * constructor argument comes from injection.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelAssistedFactory<CreateIncidentViewModel>

    override fun onCreate() {

        /**
         * Without the incident right the screen closes at once and nothing is fetched. Email
         * templates also need the plan right, so they are never requested when the incident right
         * is missing.
         */
        if (userRightManager.hasRight(UserRightType.PlanHasIncidentRight)) {
            fetchConferenceBridgeList()

            if (userRightManager.hasPlanRight(PlanRightType.EmailNotificationTemplate)) {
                fetchEmailNotificationTemplateList()
            }
        } else publish(CreateIncidentEvent.Close)
    }

    private fun fetchEmailNotificationTemplateList() {
        // doOnSubscribe sets the fetching state before the request starts. Adding the subscription
        // to compositeDisposable ties its lifetime to this view model.
        compositeDisposable += getIncidentEmailNotificationTemplates.execute(None)
            .doOnSubscribe {
                setState { EmailNotificationTemplatesFetching }
            }.safeSubscribe({ templates: List<EmailNotificationTemplate> ->
                // Preselects the template whose id was injected, if it is in the list
                setState {
                    // find keeps the first template whose id equals the injected id. When nothing
                    // matches, selected stays null and the list is still shown.
                    EmailNotificationTemplatesLoaded(
                        list = templates,
                        selected = templates.find { it.templateId == initialEmailNotificationTemplateId }
                    )
                }
            }) {
                // On failure the state moves to failed and an error bar is also shown, so the
                // screen is not left in the fetching state.
                setState { EmailNotificationTemplatesFailed }
                geniebar.show(GeniebarMessage.Error("Having trouble fetching email notification templates. Reason: ${it.localizedMessage}"))
            }
    }

    private fun fetchConferenceBridgeList() {
        // Uses default Params, so no filter is applied to the bridge list.
        compositeDisposable += conferenceCallsInteractor.execute(GetConferenceCallsInteractor.Params())
            .doOnSubscribe { setState { ConferenceBridgesFetching } }
            .safeSubscribe({ callSetupList ->
                // Preselects the bridge whose id was injected, if it is in the list
                setState {
                    // The first bridge whose callSetupId equals the injected id becomes
                    // preselected. Otherwise selected is null.
                    ConferenceBridgesLoaded(
                        list = callSetupList,
                        selected = callSetupList.find { it.callSetupId == initialConferenceBridgeId }
                    )
                }
            }, {
                setState { ConferenceBridgesFailed }

                geniebar.show(GeniebarMessage.Error("Having trouble fetching conference bridges list. Reason: ${it.localizedMessage}"))
            })
    }

    fun showAdvanced() {
        setState { ShowAdvanced }
    }

    fun setPriority(priority: Priority) {
        setState { SetPriority(priority) }
    }

    fun setServices(services: List<ImpactedService>) {
        setState { SetServices(services) }
    }

    fun setTags(tags: List<String>) {
        setState { SetTags(tags) }
    }

    fun setActions(actions: List<String>) {
        setState { SetActions(actions) }
    }

    fun setResponderUsers(responderUsers: List<IdNamePair>) {
        setState { SetResponderUsers(responderUsers) }
    }

    fun setResponderTeams(responderTeams: List<IdNamePair>) {
        setState { SetResponderTeams(responderTeams) }
    }

    fun setStakeholders(responders: List<IdNamePair>) {
        setState { SetStakeholders(responders) }
    }

    fun removeTag(tag: String) {
        setState { RemoveTag(tag) }
    }

    fun removeAction(action: String) {
        setState { RemoveAction(action) }
    }

    fun removeService(serviceId: String) {
        setState { RemoveService(serviceId) }
    }

    fun removeResponder(responderId: String) {
        setState { RemoveResponder(responderId) }
    }

    fun removeStakeholder(stakeholderId: String) {
        setState { RemoveStakeholder(stakeholderId) }
    }

    fun setMessage(message: String) {
        setState { SetMessage(message) }
    }

    fun setSummary(summary: String) {
        setState { SetSummary(summary) }
    }

    fun setStatusPageTitle(statusPageTitle: String) {
        setState { SetStatusPageTitle(statusPageTitle) }
    }

    fun setStatusPageDescription(statusPageDescription: String) {
        setState { SetStatusPageDescription(statusPageDescription) }
    }

    fun toggleUseDifferentMessage() {
        setState { ToggleUseDifferentMessage }
    }

    fun toggleEnableStakeholders() {
        setState { ToggleEnableStakeholders }
    }

    fun toggleIncreasePriority() {
        setState { ToggleIncreasePriority }
    }

    /**
     * Back presses are ignored while user interaction is disabled. On DEFINITION, an untouched
     * form closes directly and anything else asks for confirmation. Later steps only step back.
     */
    fun onBackPressed() {
        withState { state ->
            if (state.userInteractionEnabled) {
                if (state.step == CreateIncidentStep.DEFINITION) {
                    if (isFormEmpty(state)) publish(CreateIncidentEvent.Close)
                    else publish(CreateIncidentEvent.CloseConfirmation)
                } else {
                    setState { StepBack }
                }
            }
        }
    }

    /**
     * A form counts as untouched only if every listed field is still at its default. Priority P3
     * is treated as the default. Impacted services and the email template are not part of this
     * check.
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
        setState { SelectEmailNotificationTemplate(emailNotificationTemplate) }
    }

    fun selectConferenceBridge(conferenceBridge: ConferenceCallSetup) {
        setState { SelectConferenceBridge(conferenceBridge) }
    }

    /**
     * Next on DEFINITION loads audiences before moving on, and next on RESPONDERS submits the
     * incident. On any other step the click is ignored.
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
     * Without at least one impacted service the step does not advance and the missing state is set
     * instead. Otherwise the audiences for those service ids are fetched before moving on.
     */
    private fun gotoRespondersStep() {
        withState { state ->
            if (state.impactedServices.isEmpty()) setState { ImpactedServicesMissing }
            else {
                compositeDisposable += getServicesAudiencesInteractor.execute(
                    GetServicesAudiencesInteractor.Params(
                        state.impactedServices.map { it.id!! }
                    )
                )
                    .doOnSubscribe { setState { ServicesAudiencesFetching } }
                    .safeSubscribe(
                        { audiences -> setState { ServicesAudiencesLoaded(audiences) } },
                        { setState { ServicesAudiencesFailed } }
                    )
            }
        }
    }

    /**
     * Reads one snapshot of the state and maps it to the create request. Responders and
     * stakeholders without an id are dropped by mapNotNull. A bridge or template is sent only when
     * one is selected; otherwise its id is null.
     */
    private fun createIncident() {
        // CreateIncidentRequested is set on subscribe, so the outcome is always reported through
        // CreateIncidentSucceeded or CreateIncidentFailed.
        withState { state ->
            compositeDisposable += createIncidentInteractor.execute(
                CreateIncidentInteractor.Params(
                    message = state.message,
                    tags = state.tags,
                    description = state.summary,
                    conferenceBridgeId = state.conferenceBridgeState.selected?.callSetupId,
                    priority = state.priority,
                    audience = Audience(
                        "",
                        state.enableStakeholders,
                        getStakeholderDescription(state),
                        getStakeholderMessage(state)
                    ),
                    mobileAudienceTemplate = MobileAudienceTemplate(
                        "",
                        ResponderAudience(
                            responderTeams = state.responderTeams.mapNotNull { it.id },
                            responderUsers = state.responderUsers.mapNotNull { it.id }
                        ),
                        StakeholderAudience(
                            stakeholderUsers = state.stakeholders.mapNotNull { it.id }
                        )
                    ),
                    increasePriority = state.increasePriority,
                    actions = state.actions,
                    impactedServicesByIds = state.impactedServices.map { it.id!! },
                    emailNotificationTemplate = state.emailNotificationTemplateState.selected?.templateId,
                    incidentTemplateId = state.incidentTemplateId,
                    incidentTemplateName = state.incidentTemplateName
                ),
            ).doOnSubscribe { setState { CreateIncidentRequested } }
                .safeSubscribe(
                    { incident -> setState { CreateIncidentSucceeded(incident) } },
                    { setState { CreateIncidentFailed } }
                )
        }
    }

}
