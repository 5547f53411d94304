/*
 * Drives a dialog that links an Opsgenie alert or incident to a Jira entity. On creation and on
 * refresh it checks the injected project type. JSW issues load relation types through an
 * interactor and sort them by order. JSD tickets get one fixed escalated-by relation, and None
 * closes the dialog. User actions either copy new values into the state through setState or
 * publish one-off events for the UI, and linkEntity sends the chosen search result and relation
 * type to the create interactor. The ongoingRequest flag is raised on subscribe and cleared on
 * success or error, and back navigation is ignored while it is raised.
 */
package com.brinolix.opsgenie.ui.screens.main.linking.create

import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.jira.CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor
import com.brinolix.opsgenie.domain.interactor.jira.GetEntityLinkingRelationTypesInteractor
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityRelationType
import com.brinolix.opsgenie.domain.model.EntityLinkingEntityType
import com.brinolix.opsgenie.domain.model.JiraEntityProjectType
import com.brinolix.opsgenie.domain.model.JiraEntitySearchResult
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenie.Event
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Implements GeniebarProvider by delegating to the injected dialog-fragment provider, which is why
 * geniebar can be called directly in the error handlers.
 */
class JiraLinkEntityViewModel @Inject constructor(
    initialState: JiraLinkEntityState,
    private val sourceEntity: LinkingSourceEntity,
    private val projectType: JiraEntityProjectType,
    @DialogFragmentGeniebar private val geniebarProvider: GeniebarProvider,
    private val relationTypesInteractor: GetEntityLinkingRelationTypesInteractor,
    private val createRelationInteractor: CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor
) : StateGenieViewModel<JiraLinkEntityState, JiraLinkEntityViewModel.JiraLinkEntityEvent>(initialState),
    GeniebarProvider by geniebarProvider,
    Initializer {

    override fun onCreate() {
        checkProjectType()
    }

    /**
     * While ongoingRequest is true, back presses are dropped, so the dialog cannot be dismissed
     * during a load or a link call.
     */
    fun onClickBack() = withState {
        if (it.ongoingRequest.not()) {
            publish(JiraLinkEntityEvent.Close)
        }
    }

    /**
     * Refresh reruns the same dispatch as onCreate: JSW reloads from the interactor, JSD resets
     * the fixed relation, and None publishes Close again.
     */
    fun onRefresh() {
        checkProjectType()
    }

    fun onRelationTypeClicked() = withState { state ->
        when (projectType) {
            JiraEntityProjectType.JSWIssue -> {
                // Before the JSW load succeeds there is no selected relation, so a click does
                // nothing instead of opening an empty picker.
                val selectedRelationType = state.selectedRelationType ?: return@withState
                if (state.listOfRelationTypes.isNotEmpty()) {
                    publish(
                        JiraLinkEntityEvent.ShowIssueRelationTypes(
                            selectedRelationType,
                            state.listOfRelationTypes
                        )
                    )
                } else Unit
            }
            // A JSD ticket has only the one escalated-by relation, so no picker is shown.
            JiraEntityProjectType.JSDTicket,
            JiraEntityProjectType.None -> Unit //nop
        }.exhaustive
    }

    /**
     * The chosen value replaces the current selection without being checked against
     * listOfRelationTypes.
     */
    fun onRelationTypeSelected(relationType: EntityLinkingEntityRelationType) = setState {
        copy(selectedRelationType = relationType)
    }

    fun onSearchClicked() = withState {
        // Searching also needs a relation type first, so it is a no-op until one is set.
        val selectedRelationType = it.selectedRelationType ?: return@withState
        publish(JiraLinkEntityEvent.NavigateToSearchIssue(selectedRelationType))
    }

    fun onSearchResultSelected(searchResult: JiraEntitySearchResult) = setState {
        copy(selectedJiraEntityResult = searchResult)
    }

    /**
     * With the result cleared, linkEntity returns early, so the link action does nothing until a
     * new search result is chosen.
     */
    fun onRemoveSelectedIssueClicked() = setState {
        copy(selectedJiraEntityResult = null)
    }

    fun onLinkClicked() {
        linkEntity()
    }

    /**
     * JSD and JSW both continue to getRelationTypes, which branches on the project type a second
     * time.
     */
    private fun checkProjectType() {
        when (projectType) {
            JiraEntityProjectType.JSDTicket,
            JiraEntityProjectType.JSWIssue -> {
                getRelationTypes()
            }
            JiraEntityProjectType.None -> {
                publish(JiraLinkEntityEvent.Close)
            }
        }.exhaustive
    }

    private fun getRelationTypes() {
        when (projectType) {
            JiraEntityProjectType.JSWIssue -> {
                // The subscription joins compositeDisposable so it ends with the view model.
                // Results are observed on the main thread before setState and publish run.
                compositeDisposable += relationTypesInteractor.execute(None)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        setState {
                            copy(ongoingRequest = true)
                        }
                    }
                    .subscribe(
                        {
                            // A successful but empty list closes the dialog, because no relation
                            // would be available to link with.
                            if (it.isEmpty()) {
                                publish(JiraLinkEntityEvent.Close)
                            } else {
                                // Sorted by order, so orders 3, 1, 2 become 1, 2, 3 and the type
                                // with order 1 is the default selection. first() cannot throw here
                                // because the list was checked as non-empty.
                                val sortedRelationTypes = it.sortedBy { item -> item.order }
                                setState {
                                    copy(
                                        ongoingRequest = false,
                                        selectedRelationType = sortedRelationTypes.first(),
                                        listOfRelationTypes = sortedRelationTypes
                                    )
                                }
                            }
                        },
                        {
                            setState {
                                copy(
                                    ongoingRequest = false
                                )
                            }
                            // On error the earlier selection and list stay as they were, and the
                            // user can retry through onRefresh.
                            geniebar.show(GeniebarMessage.Error(it.safeLocalizedMessage))
                        }
                    )
            }
            JiraEntityProjectType.JSDTicket -> {
                // The JSD branch makes no request, so ongoingRequest is left untouched.
                setState {
                    copy(
                        selectedRelationType = EntityLinkingEntityRelationType.RELATION_TYPE_ESCALATED_BY,
                        listOfRelationTypes = listOf(
                            EntityLinkingEntityRelationType.RELATION_TYPE_ESCALATED_BY
                        )
                    )
                }
            }
            JiraEntityProjectType.None -> {
                publish(JiraLinkEntityEvent.Close)
            }
        }
    }

    /**
     * Linking requires both a search result and a relation type. If either is missing, the click
     * is ignored.
     */
    private fun linkEntity() = withState {
        val selectedJiraEntityResult = it.selectedJiraEntityResult ?: return@withState
        val selectedRelationType = it.selectedRelationType ?: return@withState

        // The sealed source entity decides whether the alert id with OpsgenieAlert or the incident
        // id with OpsgenieIncident is sent. The target type is JiraIssue for both project types.
        val disposable = when (val entity = sourceEntity) {
            is LinkingSourceEntity.AlertEntity -> {
                createRelationInteractor.execute(
                    CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor.Params(
                        entity.alertId,
                        EntityLinkingEntityType.OpsgenieAlert,
                        selectedJiraEntityResult.id,
                        EntityLinkingEntityType.JiraIssue,
                        selectedRelationType
                    )
                )
            }
            is LinkingSourceEntity.IncidentEntity -> {
                createRelationInteractor.execute(
                    CreateRelationBetweenOpsgenieEntityAndJiraEntityInteractor.Params(
                        entity.incidentId,
                        EntityLinkingEntityType.OpsgenieIncident,
                        selectedJiraEntityResult.id,
                        EntityLinkingEntityType.JiraIssue,
                        selectedRelationType
                    )
                )
            }
        }

        // Follows the same subscribe, flag and main-thread pattern as the relation-type load.
        compositeDisposable += disposable
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                setState {
                    copy(ongoingRequest = true)
                }
            }
            .safeSubscribe(
                onSuccess = {
                    setState {
                        // Clearing the result stops a repeat tap from linking the same entity
                        // again. The event below still uses the values captured before the clear.
                        copy(
                            ongoingRequest = false,
                            selectedJiraEntityResult = null
                        )
                    }

                    publish(
                        JiraLinkEntityEvent.EntityLinked(
                            selectedJiraEntityResult.id,
                            selectedRelationType,
                            projectType,
                            getSuccessMessageForLinkedEntity()
                        )
                    )
                },
                onError = {
                    setState {
                        // On failure the selected result is kept, so the user can press link again
                        // without searching again.
                        copy(
                            ongoingRequest = false
                        )
                    }

                    geniebar.show(
                        GeniebarMessage.Error(it.safeLocalizedMessage)
                    )
                }
            )
    }

    /**
     * Supplies the successMessage carried by EntityLinked. The None case yields an empty string.
     */
    private fun getSuccessMessageForLinkedEntity(): String {
        return when (projectType) {
            JiraEntityProjectType.None -> ""
            JiraEntityProjectType.JSWIssue -> "Issue linked successfully"
            JiraEntityProjectType.JSDTicket -> "Request linked successfully"
        }
    }

    /**
     * One-off events published to the UI layer, separate from the persistent JiraLinkEntityState.
     */
    sealed class JiraLinkEntityEvent : Event {
        object Close : JiraLinkEntityEvent()
        data class NavigateToSearchIssue(
            val selectedRelationType: EntityLinkingEntityRelationType
        ) : JiraLinkEntityEvent()

        data class EntityLinked(
            val entityId: String,
            val relationType: EntityLinkingEntityRelationType,
            val jiraEntityProjectType: JiraEntityProjectType,
            val successMessage: String
        ) : JiraLinkEntityEvent()

        /**
         * Carries the current selection together with the full sorted list, so the picker gets
         * both in one event.
         */
        data class ShowIssueRelationTypes(
            val currentType: EntityLinkingEntityRelationType,
            val validTypes: List<EntityLinkingEntityRelationType>
        ) : JiraLinkEntityEvent()
    }
}
