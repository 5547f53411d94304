/*
 * Turns a user's choice of action on an incident into dialogs and backend calls, and reports what
 * happens through two shared flows. Things for a host screen to render go out on
 * selectedIncidentEventFlow: dialog fragments, MaterialDialog builders and snackbar texts. Each
 * action's progress goes out on selectedIncidentActionFlow as Selected, then usually Started, then
 * Completed or Failed. The usual entry is showActionsOfIncident, whose menu callback goes through
 * processUiAction to one handler per action type; handlers that need input first emit a dialog and
 * start the Rx call only from that dialog's callback. All Rx subscriptions share one
 * CompositeDisposable, which onDestroy clears.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.actions

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.domain.interactor.incident.AddResponderToIncidentInteractor
import com.brinolix.opsgenie.domain.interactor.incident.AddStakeholderToIncidentInteractor
import com.brinolix.opsgenie.domain.interactor.incident.ChangeIncidentStatusInteractor
import com.brinolix.opsgenie.domain.interactor.incident.DeleteIncidentInteractor
import com.brinolix.opsgenie.domain.interactor.incident.ExecuteIncidentCustomActionInteractor
import com.brinolix.opsgenie.domain.interactor.incident.UpdateIncidentPriorityInteractor
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.IncidentAvailableActionType
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.opsgenie.domain.model.RecipientType
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsDialogFragment
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsViewModel
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageDialogFragment
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageViewModel
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder.RemoveRespondersOfIncidentDialogFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.squareup.anvil.annotations.ContributesBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import javax.inject.Inject

/**
 * Anvil binds this class as the IncidentActionsController for AuthScope. Its public handlers can
 * be called directly as well as through the actions menu, and each one emits its own Selected
 * event.
 */
@ContributesBinding(AuthScope::class)
class DefaultIncidentActionsController @Inject constructor(
    private val deleteIncidentInteractor: DeleteIncidentInteractor,
    private val changeIncidentStatusInteractor: ChangeIncidentStatusInteractor,
    private val addResponderToIncidentInteractor: AddResponderToIncidentInteractor,
    private val updateIncidentPriorityInteractor: UpdateIncidentPriorityInteractor,
    private val addStakeholderToIncidentInteractor: AddStakeholderToIncidentInteractor,
    private val executeIncidentCustomActionInteractor: ExecuteIncidentCustomActionInteractor
) : IncidentActionsController {

    /**
     * Holds every interactor subscription made by the handlers. Clearing it disposes calls still
     * in flight, so their snackbar and Completed/Failed emissions never happen. A cleared
     * CompositeDisposable stays usable, so actions started after onDestroy still run.
     */
    private val disposables = CompositeDisposable()

    /**
     * With no replay and a 16-slot extra buffer, tryEmit returns at once. Values emitted while
     * nobody collects are dropped, and when 16 values are waiting for a slow collector further
     * tryEmit calls fail. Every call site ignores the Boolean result, so such events are lost
     * silently.
     */
    private val _selectedIncidentActionFlow =
        MutableSharedFlow<SelectedIncidentAction>(extraBufferCapacity = 16)
    /**
     * Read-only view that collectors use to follow each action through Selected, Started,
     * Completed and Failed.
     */
    override val selectedIncidentActionFlow: Flow<SelectedIncidentAction> =
        _selectedIncidentActionFlow.asSharedFlow()

    /**
     * Same buffering as the action flow. The host must collect it for any dialog or snackbar to
     * appear, because the controller never touches a Context itself.
     */
    private val _selectedIncidentEventFlow =
        MutableSharedFlow<SelectedIncidentEvent>(extraBufferCapacity = 16)
    override val selectedIncidentEventFlow: Flow<SelectedIncidentEvent> =
        _selectedIncidentEventFlow.asSharedFlow()

    /**
     * Only cancels subscriptions. Dialogs that were already emitted keep their callbacks, and
     * those callbacks can still start new calls.
     */
    override fun onDestroy() {
        disposables.clear()
    }

    /**
     * Delegates to the fragment's companion check, so the controller and the menu fragment share
     * one rule for which actions a category offers.
     */
    override fun hasIncidentAnyActionForCategory(
        incident: Incident,
        category: ActionsOfSelectedIncidentDialogFragment.IncidentActionCategory,
        userRightManager: UserRightManager,
        fromDetail: Boolean
    ): Boolean {
        return ActionsOfSelectedIncidentDialogFragment.hasIncidentAnyActionForCategory(
            incident, category, userRightManager, fromDetail
        )
    }

    /**
     * Builds the actions menu and hands it to the host as an event. Nothing runs until the user
     * picks an entry.
     */
    override fun showActionsOfIncident(
        incident: Incident,
        category: ActionsOfSelectedIncidentDialogFragment.IncidentActionCategory,
        fromDetail: Boolean
    ) {
        val dialogFragment =
            ActionsOfSelectedIncidentDialogFragment.newInstance(incident, category, fromDetail).also {
                // For a DefinedAction the logged text is the enum's action string; for a
                // CustomAction it is the raw action name. The breadcrumb is recorded before
                // dispatch, so it is written even if the action later fails.
                it.callback = { uiAction, selectedIncident ->
                    val message =
                        when (uiAction) {
                            is ActionsOfSelectedIncidentDialogFragment.IncidentUIAction.DefinedAction -> uiAction.actionType.action
                            is ActionsOfSelectedIncidentDialogFragment.IncidentUIAction.CustomAction -> uiAction.action
                        }
                    it.errorEventLogger.recordBreadcrumb(
                        "Action selected for incident",
                        mapOf(
                            "action" to message,
                            "incidentId" to selectedIncident.id
                        )
                    )
                    processUiAction(uiAction, selectedIncident)
                }
            }
        // A fixed tag, so every request to show this menu uses the same fragment tag.
        _selectedIncidentEventFlow.tryEmit(
            SelectedIncidentEvent.ShowDialogFragment(
                "actions_of_selected_incident_incident_actions_controller",
                dialogFragment
            )
        )
    }

    /**
     * Maps one menu choice to its handler. Some handlers act at once, while others emit a dialog
     * first and only call the backend from its callback.
     */
    internal fun processUiAction(
        uiAction: ActionsOfSelectedIncidentDialogFragment.IncidentUIAction,
        incident: Incident
    ) {
        when (uiAction) {
            is ActionsOfSelectedIncidentDialogFragment.IncidentUIAction.DefinedAction -> {
                when (uiAction.actionType) {
                    IncidentAvailableActionType.Resolve -> resolveIncident(incident)
                    IncidentAvailableActionType.Reopen -> reopenIncident(incident)
                    // Close and Delete first show a confirmation dialog. If the user cancels,
                    // nothing is emitted on the action flow.
                    IncidentAvailableActionType.Close -> closeIncident(incident)
                    IncidentAvailableActionType.Delete -> deleteIncident(incident)
                    IncidentAvailableActionType.AddResponder -> addResponderToIncident(incident)
                    IncidentAvailableActionType.RemoveResponder -> removeRespondersOfIncident(
                        incident
                    )
                    IncidentAvailableActionType.AddStakeholder -> addStakeholderToIncident(incident)
                    IncidentAvailableActionType.UpdatePriority -> updatePriorityOfIncident(incident)
                    IncidentAvailableActionType.UpdateMessage -> updateMessageOfIncident(incident)
                    // These three types land in an empty branch, so picking them from the menu
                    // does nothing. addTagToIncident runs only when it is called directly.
                    IncidentAvailableActionType.AddTag,
                    IncidentAvailableActionType.Seen,
                    IncidentAvailableActionType.Unknown -> {
                    }
                }
            }
            is ActionsOfSelectedIncidentDialogFragment.IncidentUIAction.CustomAction -> {
                // Passes the custom action's name through unchanged as the identifier the
                // interactor sends.
                executeCustomAction(uiAction.action, incident)
            }
        }
    }

    /**
     * Emitted as an event, so the host decides how the message is shown.
     */
    internal fun showSuccessSnackbarMessage(message: String) {
        _selectedIncidentEventFlow.tryEmit(SelectedIncidentEvent.ShowSuccessSnackbarMessage(message))
    }

    /**
     * Every Rx failure path in this class calls this with the throwable's safeLocalizedMessage.
     */
    internal fun showErrorSnackbarMessage(message: String) {
        _selectedIncidentEventFlow.tryEmit(SelectedIncidentEvent.ShowErrorSnackbarMessage(message))
    }

    /**
     * The event carries a builder lambda that receives a Context from the host. onConfirm runs
     * only from the YES button; the cancel button just dismisses the dialog.
     */
    private fun showConfirmationDialog(message: String, onConfirm: () -> Unit) {
        _selectedIncidentEventFlow.tryEmit(SelectedIncidentEvent.ShowDialog { context ->
            MaterialDialog(context).showSafely {
                title(text = message)
                positiveButton(text = "YES") { onConfirm() }
                negativeButton(R.string.dialog_cancel)
            }
        })
    }

    /**
     * Shows the recipient picker and forwards the chosen list to func. The picker's other
     * constructor arguments are passed as fixed values.
     */
    private fun showSelectRecipient(
        buttonText: String,
        types: List<RecipientType>,
        func: (List<Recipient>) -> Unit
    ) {
        // Putting the types list in the tag gives the responder picker (User and Team) a different
        // tag from the stakeholder picker.
        val tag = "select_recipient_$types"
        val fragment = SelectRecipientDialogFragment.newInstance(
            types,
            buttonText,
            false,
            true,
            emptyList()
        ).also { it.callback = { recipients -> func(recipients) } }
        _selectedIncidentEventFlow.tryEmit(SelectedIncidentEvent.ShowDialogFragment(tag, fragment))
    }

    /**
     * Only the first chosen recipient is used. An empty selection, or a recipient with no type,
     * returns before any action event is emitted.
     */
    override fun addResponderToIncident(incident: Incident) {
        showSelectRecipient("Add responder", listOf(RecipientType.User, RecipientType.Team)) { recipients ->
            val recipient = recipients.firstOrNull() ?: return@showSelectRecipient
            val recipientType = recipient.type ?: return@showSelectRecipient
            val uiAction =
                ActionsOfSelectedIncidentDialogFragment.IncidentUIAction.DefinedAction(
                    IncidentAvailableActionType.AddResponder
                )
            // Selected is emitted before the interactor is subscribed. Started follows from
            // doOnSubscribe when the subscription is made.
            _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Selected(uiAction))
            disposables += addResponderToIncidentInteractor
                .execute(
                    AddResponderToIncidentInteractor.Params(
                        recipientType.value,
                        incident.id,
                        recipient.id
                    )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Started(uiAction)) }
                .safeSubscribe({
                    // Completed carries the incident that was passed in, not a refreshed copy from
                    // the server, so collectors that need the new responder list must reload.
                    showSuccessSnackbarMessage(
                        "Responder has been added to the Incident #${incident.tinyId}."
                    )
                    _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Completed(uiAction, incident))
                }, {
                    showErrorSnackbarMessage(it.safeLocalizedMessage)
                    _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Failed(incident, uiAction, it))
                })
        }
    }

    /**
     * The remove dialog does the removal itself. The controller only shows a success snackbar from
     * its callback and emits nothing on the action flow, not even Selected.
     */
    override fun removeRespondersOfIncident(incident: Incident) {
        val dialogFragment = RemoveRespondersOfIncidentDialogFragment.newInstance(
            incident
        ).also { it.callback = {
                showSuccessSnackbarMessage(
                    "Responder(s) has been removed from the Incident #${incident.tinyId}."
                )
            } }
        _selectedIncidentEventFlow.tryEmit(
            SelectedIncidentEvent.ShowDialogFragment(
                "remove_responders_of_incident_incident_actions_controller",
                dialogFragment
            )
        )
    }

    /**
     * Same flow as adding a responder, but only the recipient's id is sent, so no type check is
     * made and a recipient with no type is still added.
     */
    override fun addStakeholderToIncident(incident: Incident) {
        showSelectRecipient("Add stakeholder", listOf(RecipientType.Stakeholder)) { recipients ->
            val recipient = recipients.firstOrNull() ?: return@showSelectRecipient
            val uiAction =
                ActionsOfSelectedIncidentDialogFragment.IncidentUIAction.DefinedAction(
                    IncidentAvailableActionType.AddStakeholder
                )
            // As with responders, nothing is emitted if the picker returns an empty list.
            _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Selected(uiAction))
            disposables += addStakeholderToIncidentInteractor
                .execute(
                    AddStakeholderToIncidentInteractor.Params(recipient.id, incident.id)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {  _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Started(uiAction)) }
                .safeSubscribe({
                    showSuccessSnackbarMessage(
                        "Stakeholder has been added to the Incident #${incident.tinyId}."
                    )
                    _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Completed(uiAction, incident))
                }, {
                    showErrorSnackbarMessage(it.safeLocalizedMessage)
                    _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Failed(incident, uiAction, it))
                })
        }
    }

    /**
     * Resolves at once, with no confirmation. The backend call starts as soon as this is called.
     */
    override fun resolveIncident(incident: Incident) {
        val uiAction =
            ActionsOfSelectedIncidentDialogFragment.IncidentUIAction.DefinedAction(
                IncidentAvailableActionType.Resolve
            )
        _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Selected(uiAction))
        disposables += changeIncidentStatusInteractor
            .execute(
                ChangeIncidentStatusInteractor.Params(
                    incident.id,
                    IncidentAvailableActionType.Resolve
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Started(uiAction)) }
            .safeSubscribe({ updatedIncident ->
                showSuccessSnackbarMessage("Incident #${incident.tinyId} has been resolved.")
                // Completed carries the incident returned by the interactor. The snackbar text
                // still uses the tinyId of the incident that was passed in.
                _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Completed(uiAction, updatedIncident))
            }, {
                showErrorSnackbarMessage(it.safeLocalizedMessage)
                _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Failed(incident, uiAction, it))
            })
    }

    /**
     * Reopens at once, the same way as resolve; only the status type sent to the interactor and
     * the snackbar text differ.
     */
    override fun reopenIncident(incident: Incident) {
        val uiAction =
            ActionsOfSelectedIncidentDialogFragment.IncidentUIAction.DefinedAction(
                IncidentAvailableActionType.Reopen
            )
        _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Selected(uiAction))
        disposables += changeIncidentStatusInteractor
            .execute(
                ChangeIncidentStatusInteractor.Params(
                    incident.id,
                    IncidentAvailableActionType.Reopen
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Started(uiAction)) }
            .safeSubscribe({ updatedIncident ->
                showSuccessSnackbarMessage("Incident #${incident.tinyId} has been reopened.")
                _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Completed(uiAction, updatedIncident))
            }, {
                showErrorSnackbarMessage(it.safeLocalizedMessage)
                _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Failed(incident, uiAction, it))
            })
    }

    /**
     * Close shares the status interactor with Resolve and Reopen, but everything sits inside the
     * confirmation callback.
     */
    override fun closeIncident(incident: Incident) {
        showConfirmationDialog("Are you sure you want to close this incident?") {
            val uiAction =
                ActionsOfSelectedIncidentDialogFragment.IncidentUIAction.DefinedAction(
                    IncidentAvailableActionType.Close
                )
            // Created only after YES is pressed, so a cancelled close leaves no Selected event
            // behind for collectors to match.
            _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Selected(uiAction))
            disposables += changeIncidentStatusInteractor
                .execute(
                    ChangeIncidentStatusInteractor.Params(
                        incident.id,
                        IncidentAvailableActionType.Close
                    )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Started(uiAction)) }
                .safeSubscribe({ updatedIncident ->
                    showSuccessSnackbarMessage("Incident #${incident.tinyId} has been closed.")
                    _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Completed(uiAction, updatedIncident))
                }, {
                    showErrorSnackbarMessage(it.safeLocalizedMessage)
                    _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Failed(incident, uiAction, it))
                })
        }
    }

    /**
     * Deletion also waits for confirmation before any action event is emitted.
     */
    override fun deleteIncident(incident: Incident) {
        showConfirmationDialog("Are you sure you want to delete this incident?") {
            val uiAction =
                ActionsOfSelectedIncidentDialogFragment.IncidentUIAction.DefinedAction(
                    IncidentAvailableActionType.Delete
                )
            _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Selected(uiAction))
            disposables += deleteIncidentInteractor.execute(DeleteIncidentInteractor.Params(incident.id))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Started(uiAction)) }
                .safeSubscribe({
                    showSuccessSnackbarMessage("Incident #${incident.tinyId} has been deleted.")
                    // Completed carries the incident as it was before deletion, because the call
                    // returns no incident here.
                    _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Completed(uiAction, incident))
                }, {
                    showErrorSnackbarMessage(it.safeLocalizedMessage)
                    _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Failed(incident, uiAction, it))
                })
        }
    }

    override fun updatePriorityOfIncident(incident: Incident) {
        // If the incident has no priority, no dialog is shown and nothing is emitted.
        val currentPriority = incident.priority ?: return
        showPriorityDialog(currentPriority) { newPriority ->
            val uiAction =
                ActionsOfSelectedIncidentDialogFragment.IncidentUIAction.DefinedAction(
                    IncidentAvailableActionType.UpdatePriority
                )
            _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Selected(uiAction))
            // Sends only the new priority. The dialog callback has already dropped the case where
            // the current priority is picked again.
            disposables += updateIncidentPriorityInteractor
                .execute(
                    UpdateIncidentPriorityInteractor.Params(
                        incident.id,
                        newPriority
                    )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Started(uiAction)) }
                .safeSubscribe({ updatedIncident ->
                    showSuccessSnackbarMessage("Priority has been updated.")
                    _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Completed(uiAction, updatedIncident))
                }, {
                    showErrorSnackbarMessage(it.safeLocalizedMessage)
                    _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Failed(incident, uiAction, it))
                })
        }
    }

    /**
     * The list shows Priority.values() in declaration order, so a list index maps straight back to
     * an enum value.
     */
    private fun showPriorityDialog(currentPriority: Priority, onNewPrioritySelected: (Priority) -> Unit) {
        val currentSelectedIndex = Priority.values().indexOf(currentPriority)
        _selectedIncidentEventFlow.tryEmit(SelectedIncidentEvent.ShowDialog { context ->
            MaterialDialog(context).showSafely {
                title(R.string.choose_priority)
                // With waitForPositiveButton the callback fires only on OK. For example, if the
                // current priority sits at index 2, choosing index 2 and pressing OK sends
                // nothing, while choosing index 0 passes Priority.values()[0] on.
                listItemsSingleChoice(
                    items = Priority.values().map { it.description },
                    initialSelection = currentSelectedIndex,
                    waitForPositiveButton = true
                ) { _, index, _ ->
                    if (currentSelectedIndex != index) {
                        onNewPrioritySelected(Priority.values()[index])
                    }
                }
                positiveButton(text = "OK")
                negativeButton(text = "CANCEL")
            }
        })
    }

    /**
     * Selected is emitted before the tag dialog appears. If the user dismisses the dialog, no
     * Completed or Failed ever follows.
     */
    override fun addTagToIncident(incident: Incident) {
        val uiAction =
            ActionsOfSelectedIncidentDialogFragment.IncidentUIAction.DefinedAction(
                IncidentAvailableActionType.AddTag
            )
        _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Selected(uiAction))
        // An incident with no tinyId is labelled "-" in the tag dialog.
        val dialogFragment = AddTagsDialogFragment.newInstance(
            AddTagsViewModel.AddTagsType.ToIncident(incident.id, incident.tinyId ?: "-")
        ).also { it.callback = { result, message ->
                showSuccessSnackbarMessage(message)
                _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Completed(uiAction, result))
            } }
        // The snackbar text comes from the dialog callback, not from this controller.
        _selectedIncidentEventFlow.tryEmit(SelectedIncidentEvent.ShowDialogFragment("add_tags", dialogFragment))
    }

    /**
     * As with tags, Selected is emitted up front and only a successful result produces Completed.
     */
    override fun updateMessageOfIncident(incident: Incident) {
        val uiAction =
            ActionsOfSelectedIncidentDialogFragment.IncidentUIAction.DefinedAction(
                IncidentAvailableActionType.UpdateMessage
            )
        _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Selected(uiAction))
        // A null message is passed as an empty string, so the dialog always receives text.
        val dialogFragment = UpdateMessageDialogFragment.newInstance(
            UpdateMessageViewModel.UpdateMessageType.OfIncident(incident.id, incident.message.orEmpty())
        ).also { it.callback = { updateResult ->
                if (updateResult is UpdateMessageViewModel.UpdateMessageResult.OfIncident) {
                    showSuccessSnackbarMessage("Message has been updated.")
                    _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Completed(uiAction, updateResult.incident))
                }
            } }
        _selectedIncidentEventFlow.tryEmit(
            SelectedIncidentEvent.ShowDialogFragment("update_message", dialogFragment)
        )
    }

    /**
     * Runs the named custom action at once. Unlike the other interactor handlers, it has no
     * doOnSubscribe, so collectors get Selected followed directly by Completed or Failed, never
     * Started.
     */
    override fun executeCustomAction(action: String, incident: Incident) {
        val uiAction =
            ActionsOfSelectedIncidentDialogFragment.IncidentUIAction.CustomAction(action)
        _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Selected(uiAction))
        disposables += executeIncidentCustomActionInteractor
            .execute(
                ExecuteIncidentCustomActionInteractor.Params(action, incident.id)
            )
            .observeOn(AndroidSchedulers.mainThread())
            .safeSubscribe({
                showSuccessSnackbarMessage("Action ($action) has been executed.")
                // Completed carries Unit instead of an incident, so collectors cannot read an
                // updated incident from this action.
                _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Completed(uiAction, Unit))
            }, {
                showErrorSnackbarMessage(it.safeLocalizedMessage)
                // Failed still carries the original incident along with the throwable.
                _selectedIncidentActionFlow.tryEmit(SelectedIncidentAction.Failed(incident, uiAction, it))
            })
    }
}
