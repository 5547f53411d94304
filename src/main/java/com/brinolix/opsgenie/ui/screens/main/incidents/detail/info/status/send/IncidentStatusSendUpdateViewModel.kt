/*
 * Backs a screen that writes a new incident status update or edits an existing one. The message,
 * the description and the stakeholder-notification choice live in state. Sending picks the edit
 * interactor when an entry was passed in, and the send interactor otherwise. On subscribe it marks
 * the state busy and hides the keyboard. A successful send emits a ReturnResult command, and a
 * failed one shows an error geniebar. One-shot view actions travel through the command stream,
 * while screen data travels through state.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send

import androidx.lifecycle.LiveData
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.viewmodel.Initializer
import com.brinolix.opsgenie.base.internal.ui.viewmodel.StateViewModel
import com.brinolix.opsgenie.di.qualifier.DialogFragmentGeniebar
import com.brinolix.opsgenie.domain.interactor.incidentstatus.EditIncidentStatusEntryInteractor
import com.brinolix.opsgenie.domain.interactor.incidentstatus.SendIncidentStatusPageUpdateInteractor
import com.brinolix.opsgenie.domain.model.IncidentStatusEntryType
import com.brinolix.opsgenie.domain.model.IncidentStatusPageUpdateEntry
import com.brinolix.opsgenie.util.SingleLiveEvent
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Geniebar members are delegated to the injected dialog-fragment provider, so the error shown in
 * sendUpdate goes through that provider.
 */
class IncidentStatusSendUpdateViewModel @Inject constructor(
    private val incidentId: String,
    private val listOfServiceNames: List<String>,
    private val entry: IncidentStatusPageUpdateEntry?,
    @DialogFragmentGeniebar private val geniebarProvider: GeniebarProvider,
    private val editIncidentStatusEntryInteractor: EditIncidentStatusEntryInteractor,
    private val sendIncidentStatusPageUpdateInteractor: SendIncidentStatusPageUpdateInteractor
) : StateViewModel<IncidentStatusSendUpdateState>(), GeniebarProvider by geniebarProvider, Initializer {

    /**
     * This is the private mutable source; observers only see it through the read-only command
     * LiveData.
     */
    private val _command = SingleLiveEvent<Command>()
    val command: LiveData<Command> = _command

    /**
     * With no entry, all four text fields start as empty strings and isEditMode is false.
     * Notifications default to on, although only the new-update path sends that flag.
     */
    override val initialState: IncidentStatusSendUpdateState = IncidentStatusSendUpdateState(
        message = entry?.message.orEmpty(),
        initialMessage = entry?.message.orEmpty(),
        description = entry?.description.orEmpty(),
        initialDescription = entry?.description.orEmpty(),
        isEditMode = entry != null,
        isSendingUpdate = false,
        services = listOfServiceNames,
        sendNotificationToStakeholders = true
    )

    fun onMessageChanged(message: String) = setState { copy(message = message) }

    fun onDescriptionChanged(description: String) = setState { copy(description = description) }

    fun onSendNotificationToStakeholdersChanged(send: Boolean) =
        setState { copy(sendNotificationToStakeholders = send) }

    fun onClickSendUpdate() {
        // An empty message never starts a request, but whitespace-only text still passes this
        // check.
        if (currentState.message.isNotEmpty()) {
            sendUpdate()
        }
    }

    fun onClickBack() {
        // Back is ignored while a request is in flight, which stops the screen from closing
        // mid-send.
        if (!currentState.isSendingUpdate) {
            _command.value = Command.Close
        }
    }

    private fun sendUpdate() {
        // This snapshot is taken before the request starts. The result uses its isEditMode and the
        // text that was sent, even if the user types later.
        val state = currentState

        // The edit path always sends entryType Update. Any field the response returns as null
        // falls back to the old entry, so a null description keeps entry.description.
        val observable = if (entry != null) {
            editIncidentStatusEntryInteractor
                .execute(
                    EditIncidentStatusEntryInteractor.Params(
                        incidentId = incidentId,
                        entryId = entry.id,
                        message = state.message,
                        description = state.description,
                        entryType = IncidentStatusEntryType.Update
                    )
                )
                .map {
                    // Fall back to the existing entry's values where the response leaves them out
                    entry.copy(
                        message = it.message ?: entry.message,
                        description = it.description ?: entry.description
                    )
                }
        } else {
            // The new-update path is the only one that forwards sendNotificationToStakeholders.
            sendIncidentStatusPageUpdateInteractor.execute(
                SendIncidentStatusPageUpdateInteractor.Params(
                    incidentId = incidentId,
                    message = state.message,
                    description = state.description,
                    notificationsEnabled = state.sendNotificationToStakeholders
                )
            )
        }

        (observable
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // This runs at subscription, before any result arrives, so onClickBack is blocked
                // for the whole request.
                setState { copy(isSendingUpdate = true) }
                _command.value = Command.HideKeyboard
            }
            .safeSubscribe(
                onSuccess = {
                    setState { copy(isSendingUpdate = false) }
                    _command.value = Command.ReturnResult(IncidentStatusSendUpdateResult(state.isEditMode, it))
                },
                onError = {
                    setState { copy(isSendingUpdate = false) }
                    geniebar.show(GeniebarMessage.Error(message = it.localizedMessage))
                }
            )
        ).onClearDispose()
    }

    /**
     * HideKeyboard is sent when a send starts, Close on back, and ReturnResult on success,
     * carrying the edit flag and the entry.
     */
    sealed class Command {
        object HideKeyboard : Command()
        object Close : Command()
        data class ReturnResult(val result: IncidentStatusSendUpdateResult) : Command()
    }
}
