/*
 * Holds the form state for creating an alert and submits it. Each setter or remove method replaces
 * one part of CreateAlertState through a setState copy. onCreate loads the API integrations the
 * user can choose from. createAlert reads the current state once, sends it through
 * CreateAlertInteractor, and reports the outcome: on success, a screen event plus an app-wide
 * AlertCreatedEvent; on failure, an error Geniebar. Rx results are observed on the Android main
 * thread before state changes, and the subscriptions are added to compositeDisposable.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import androidx.lifecycle.viewModelScope
import com.brinolix.opsgenie.base.internal.ui.geniebar.Geniebar
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.util.extentions.getSafeLocalizedMessage
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.domain.interactor.None
import com.brinolix.opsgenie.domain.interactor.alert.CreateAlertInteractor
import com.brinolix.opsgenie.domain.interactor.alert.GetApiIntegrationsInteractor
import com.brinolix.opsgenie.domain.model.ApiIntegration
import com.brinolix.opsgenie.domain.model.Integration
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.opsgenie.event.AlertCreatedEvent
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventPublisher
import com.brinolix.opsgenie.ui.screens.main.alerts.common.AlertsAnalyticTracker
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenie.savedstate.SavedStatePersistor
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch

/**
 * State is persisted through a SavedStatePersistor that wraps the assisted SavedStateHandle.
 * GeniebarProvider is delegated to the injected provider, which is where the geniebar used in the
 * error handlers comes from.
 */
class CreateAlertViewModel @AssistedInject constructor(
    initialState: CreateAlertState,
    @Assisted private val savedState: SavedStateHandle,
    private val geniebarProvider: GeniebarProvider,
    private val createAlertInteractor: CreateAlertInteractor,
    private val apiIntegrationsInteractor: GetApiIntegrationsInteractor,
    internal val alertsAnalyticTracker: AlertsAnalyticTracker,
    internal val authenticatedEventPublisher: AuthenticatedEventPublisher
) : StateGenieViewModel<CreateAlertState, CreateAlertEvent>(
    initialState,
    SavedStatePersistor(savedState)
), GeniebarProvider by geniebarProvider, Initializer {

    /**
     * Only the integration fetch starts here; every other field keeps its value from the initial
     * state.
     */
    override fun onCreate() {
        getApiIntegrations()
    }

    /**
     * Replaces the whole recipient list rather than adding to it, so callers pass the full
     * selection.
     */
    fun onResponderSelected(recipients: List<Recipient>) {
        setState {
            copy(
                recipients = recipients
            )
        }
    }

    fun setPriority(priority: Priority) {
        setState {
            copy(
                priority = priority
            )
        }
    }

    fun onExtrasSelected(extras: Map<String, String>) {
        setState {
            copy(
                extras = extras
            )
        }
    }

    fun setMessage(message: String) {
        setState {
            copy(
                message = message
            )
        }
    }

    fun setDescription(description: String) {
        setState {
            copy(
                description = description
            )
        }
    }

    fun setAlias(alias: String) {
        setState {
            copy(
                alias = alias
            )
        }
    }

    fun setEntity(entity: String) {
        setState {
            copy(
                entity = entity
            )
        }
    }

    fun onApiIntegrationSelected(apiIntegration: ApiIntegration) {
        setState {
            copy(
                selectedApiIntegration = apiIntegration
            )
        }
    }

    fun onTagsSelected(tags: List<String>) {
        setState {
            copy(
                tags = tags
            )
        }
    }

    fun onActionsSelected(actions: List<String>) {
        setState {
            copy(
                actions = actions
            )
        }
    }

    /**
     * Drops every tag equal to the argument, so duplicates all go: ["db","db","web"] minus "db"
     * gives ["web"]. An unknown tag leaves the list unchanged.
     */
    fun removeTag(tag: String) {
        setState {
            copy(
                tags = tags.filter {
                    it != tag
                }
            )
        }
    }

    /**
     * Compares against the actions list, removing every action equal to the given string.
     */
    fun removeAction(tag: String) {
        setState {
            copy(
                actions = actions.filter {
                    it != tag
                }
            )
        }
    }

    /**
     * Matches on id only, so all recipients sharing that id are removed together.
     */
    fun removeRecipient(recipientId: String) {
        setState {
            copy(
                recipients = recipients.filter {
                    it.id != recipientId
                }
            )
        }
    }

    /**
     * Map keys are unique, so at most one entry is dropped, and a missing key changes nothing.
     */
    fun removeExtra(key: String) {
        setState {
            copy(
                extras = extras.filterKeys {
                    it != key
                }
            )
        }
    }

    private fun getApiIntegrations() {
        // The picker is disabled before the request so it cannot be opened while the list is still
        // loading.
        setState {
            copy(
                apiClickable = false
            )
        }

        compositeDisposable += apiIntegrationsInteractor.execute(None)
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe(
                onSuccess = { integration: Integration ->
                    integration.apiIntegrations?.let {
                        // The picker is re-enabled only when apiIntegrations is non-null; a null
                        // list leaves apiClickable false.
                        setState {
                            copy(apiIntegrationList = it, apiClickable = true)
                        }
                    }
                    integration.defaultApiIntegration?.let {
                        // A non-null default replaces whatever integration is selected at the
                        // moment the result arrives.
                        setState {
                            copy(selectedApiIntegration = it)
                        }
                    }
                },
                onError = { error ->
                    setState {
                        copy(
                            apiIntegrationList = listOf(),
                            apiClickable = false
                        )
                    }
                    geniebar.show(
                        GeniebarMessage.Error(
                            error.getSafeLocalizedMessage(),
                        )
                    )
                }
            )
    }

    fun createAlert() {
        // Params are built from this snapshot, so edits made after the call are not part of the
        // request.
        withState { state ->
            publish(CreateAlertEvent.HideKeyboard)
            setState {
                // Input is locked while the request is in flight; both the success and error
                // branches unlock it.
                copy(userInteractionEnabled = false)
            }

            compositeDisposable += createAlertInteractor.execute(
                CreateAlertInteractor.Params(
                    state.tags,
                    state.actions,
                    state.recipients,
                    state.extras,
                    state.alias,
                    state.entity,
                    state.message,
                    state.description,
                    state.priority,
                    state.selectedApiIntegration
                )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(
                    onSuccess = { alert ->
                        viewModelScope.launch {
                            // emit is launched in viewModelScope, so AlertCreateSuccess is
                            // published without waiting for the app-wide event to be delivered.
                            authenticatedEventPublisher.emit(AlertCreatedEvent(alert))
                        }
                        publish(CreateAlertEvent.AlertCreateSuccess)
                        setState {
                            copy(userInteractionEnabled = true)
                        }
                        alertsAnalyticTracker.trackAlertCreateSuccess(alert.id)
                    },
                    onError = { error ->
                        geniebar.show(
                            GeniebarMessage.Error(
                                error.getSafeLocalizedMessage(),
                            )
                        )
                        setState {
                            copy(userInteractionEnabled = true)
                        }
                        alertsAnalyticTracker.trackAlertCreateFailure(error)
                    }
                )
        }
    }

    /**
     * The form counts as empty only when priority equals P3 and every text and collection is
     * empty. isEmpty is used rather than isBlank, so a message of " " makes the form non-empty.
     * The selected API integration is not checked.
     */
    fun isFormEmpty(): Boolean {
        val currentState = state().value
        return currentState.priority == Priority.P3 &&
                currentState.message.isEmpty() &&
                currentState.description.isEmpty() &&
                currentState.alias.isEmpty() &&
                currentState.entity.isEmpty() &&
                currentState.actions.isEmpty() &&
                currentState.tags.isEmpty() &&
                currentState.recipients.isEmpty() &&
                currentState.extras.isEmpty()
    }

    /**
     * The factory lets the SavedStateHandle be supplied when the view model is created, while the
     * other dependencies come from injection.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelAssistedFactory<CreateAlertViewModel>
}
