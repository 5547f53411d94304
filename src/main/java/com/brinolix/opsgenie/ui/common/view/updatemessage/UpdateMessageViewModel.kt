/*
 * Drives an edit screen that updates the message of either a list of alerts or a single incident.
 * The injected UpdateMessageType fixes the target and gives the starting text, which onCreate
 * copies into state. onMessageChanged then records each edit. onSendUpdateClicked picks the
 * interactor that matches the type, wraps its output in an UpdateMessageResult and sets
 * ongoingRequest while the request runs. It then either publishes a completion event or shows an
 * error through the delegated geniebar provider.
 */
package com.brinolix.opsgenie.ui.common.view.updatemessage

import androidx.lifecycle.compositeDisposable
import androidx.lifecycle.plusAssign
import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.domain.interactor.alert.UpdateAlertMessageInteractor
import com.brinolix.opsgenie.domain.interactor.incident.UpdateIncidentMessageInteractor
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.brinolix.stategenie.Event
import com.brinolix.stategenieviewmodel.StateGenieViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class UpdateMessageViewModel @Inject constructor(
        initialState: UpdateMessageState,
        private val updateMessageType: UpdateMessageType,
        private val updateAlertMessageInteractor: UpdateAlertMessageInteractor,
        private val updateIncidentMessageInteractor: UpdateIncidentMessageInteractor,
        @DialogFragmentGeniebar private val geniebarProvider: GeniebarProvider
) : StateGenieViewModel<UpdateMessageState, UpdateMessageViewModel.UpdateMessageEvent>(initialState),
        GeniebarProvider by geniebarProvider,
        Initializer {

    sealed class UpdateMessageResult {

        /**
         * Takes the two halves of the pair from the alert interactor, so one result can carry the
         * returned alerts and the collected exceptions together.
         */
        data class OfAlert(
                val alerts: List<Alert>,
                val exceptions: List<OGException>
        ) : UpdateMessageResult()

        data class OfIncident(
                val incident: Incident
        ) : UpdateMessageResult()

    }

    sealed class UpdateMessageType {

        /**
         * Both variants expose the text, so onCreate can read it without checking which variant it
         * has.
         */
        abstract val message: String

        data class OfAlert(
                val alertIds: List<String>,
                override val message: String
        ) : UpdateMessageType()

        data class OfIncident(
                val incidentId: String,
                override val message: String
        ) : UpdateMessageType()

    }

    sealed class UpdateMessageEvent : Event {
        data class UpdateMessageCompleted(val result: UpdateMessageResult) : UpdateMessageEvent()
        object HideKeyboard : UpdateMessageEvent()
    }

    override fun onCreate() {
        // Both fields start with the same passed-in text; afterwards only updatedMessage changes,
        // through onMessageChanged.
        setState {
            copy(
                    initialMessage = updateMessageType.message,
                    updatedMessage = updateMessageType.message
            )
        }
    }

    fun onMessageChanged(message: String) {
        setState {
            copy(
                    updatedMessage = message
            )
        }
    }

    fun onSendUpdateClicked() {
        // withState reads the current state, so the request sends the latest updatedMessage. The
        // when over the sealed type has no else branch, so any new UpdateMessageType variant needs
        // its own branch here.
        withState { state ->
            val updateMessageSingle: Single<out UpdateMessageResult> = when (updateMessageType) {
                is UpdateMessageType.OfAlert -> {
                    // The map below turns the interactor's pair into OfAlert, with first as the
                    // alerts and second as the exceptions.
                    updateAlertMessageInteractor
                            .execute(
                                    UpdateAlertMessageInteractor.Params(
                                            alertIds = updateMessageType.alertIds,
                                            message = state.updatedMessage
                                    )
                            )
                            .map { UpdateMessageResult.OfAlert(it.first, it.second) }
                }
                is UpdateMessageType.OfIncident -> updateIncidentMessageInteractor
                        .execute(
                                UpdateIncidentMessageInteractor.Params(
                                        incidentId = updateMessageType.incidentId,
                                        message = state.updatedMessage
                                )
                        ).map { UpdateMessageResult.OfIncident(it) }
            }

            // The subscription is added to compositeDisposable, and results are observed on the
            // main thread before state is set or events are published.
            compositeDisposable += updateMessageSingle
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        setState { copy(ongoingRequest = true) }
                        publish(UpdateMessageEvent.HideKeyboard)
                    }
                    .safeSubscribe(
                            onSuccess = { result ->
                                setState { copy(ongoingRequest = false) }
                                publish(UpdateMessageEvent.UpdateMessageCompleted(result))
                            },
                            onError = { error ->
                                setState { copy(ongoingRequest = false) }
                                geniebar.show(GeniebarMessage.Error(message = error.localizedMessage))
                            })
        }

    }

}
