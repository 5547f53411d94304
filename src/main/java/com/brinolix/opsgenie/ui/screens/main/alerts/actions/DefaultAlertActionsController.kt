/*
 * Runs single-alert and bulk alert actions, such as acknowledge, close, snooze, escalate, assign
 * and custom or automation actions, and reports their progress through two shared flows instead of
 * touching views itself. A picker opened by showActionsOfSelectedAlerts hands the chosen action to
 * one of the per-action methods. Some of these first ask for input through a dialog fragment or a
 * Context-built dialog that is sent out as an event. Each network call is an Rx stream observed on
 * the main thread and held in one CompositeDisposable until onDestroy clears it. Progress is
 * emitted as Selected, then Started, then an outcome on the action flow, while snackbars and
 * dialogs go on the separate event flow, so a collector must be active on both for anything to
 * appear.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.actions

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.util.extentions.isNotFoundException
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.domain.interactor.alert.AckAlertInteractor
import com.brinolix.opsgenie.domain.interactor.alert.AddResponderToAlertInteractor
import com.brinolix.opsgenie.domain.interactor.alert.AssignAlertInteractor
import com.brinolix.opsgenie.domain.interactor.alert.CloseAlertInteractor
import com.brinolix.opsgenie.domain.interactor.alert.DeleteAlertInteractor
import com.brinolix.opsgenie.domain.interactor.alert.EscalateToNextInteractor
import com.brinolix.opsgenie.domain.interactor.alert.ExecuteAlertCustomActionInteractor
import com.brinolix.opsgenie.domain.interactor.alert.SnoozeAlertInteractor
import com.brinolix.opsgenie.domain.interactor.alert.TakeOwnershipOfAlertInteractor
import com.brinolix.opsgenie.domain.interactor.alert.UnAckAlertInteractor
import com.brinolix.opsgenie.domain.interactor.alert.UpdateAlertPriorityInteractor
import com.brinolix.opsgenie.domain.interactor.automation.ExecuteAutomationActionInteractor
import com.brinolix.opsgenie.domain.interactor.automation.GetAutomationActionInteractor
import com.brinolix.opsgenie.domain.interactor.escalation.GetEscalationListInteractor
import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType.Ack
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType.AddNote
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType.AddResponder
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType.AddTag
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType.Assign
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType.Close
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType.Custom
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType.Delete
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType.Escalate
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType.Ownership
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType.Snooze
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType.Unack
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType.UpdateMessage
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType.UpdatePriority
import com.brinolix.opsgenie.domain.model.AutomationAction
import com.brinolix.opsgenie.domain.model.Escalation
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.opsgenie.domain.model.RecipientType
import com.brinolix.opsgenie.domain.model.teams
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsDialogFragment
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsViewModel
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageDialogFragment
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageViewModel
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.AlertActionsItem.ActionOfSelectedAlerts
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertDialogFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AlertIdAndTinyId
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionDialogFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment
import com.brinolix.opsgenie.util.extentions.isNullOrEmpty
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.squareup.anvil.annotations.ContributesBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Anvil binds this class as the AlertActionsController for the auth scope; each injected
 * interactor backs one of the actions below.
 */
@ContributesBinding(AuthScope::class)
class DefaultAlertActionsController @Inject constructor(
    private val localUserProvider: LocalUserProvider,
    private val errorEventLogger: ErrorEventLogger,
    private val ackAlertInteractor: AckAlertInteractor,
    private val unAckAlertInteractor: UnAckAlertInteractor,
    private val closeAlertInteractor: CloseAlertInteractor,
    private val snoozeAlertInteractor: SnoozeAlertInteractor,
    private val assignAlertInteractor: AssignAlertInteractor,
    private val deleteAlertInteractor: DeleteAlertInteractor,
    private val escalateToNextInteractor: EscalateToNextInteractor,
    private val escalationListInteractor: GetEscalationListInteractor,
    private val ownershipOfAlertInteractor: TakeOwnershipOfAlertInteractor,
    private val addResponderToAlertInteractor: AddResponderToAlertInteractor,
    private val updateAlertPriorityInteractor: UpdateAlertPriorityInteractor,
    private val getAutomationActionInteractor: GetAutomationActionInteractor,
    private val executeAutomationActionInteractor: ExecuteAutomationActionInteractor,
    private val executeAlertCustomActionInteractor: ExecuteAlertCustomActionInteractor
) : AlertActionsController {

    /**
     * Holds every in-flight interactor subscription. onDestroy clears it, which cancels pending
     * calls, but the container stays usable afterwards, so later actions can still add
     * subscriptions.
     */
    private val disposables = CompositeDisposable()
    /**
     * Progress of each action. It is internal rather than private so that other code in this
     * module can emit on it; the result handlers below are given this controller. With replay 0
     * nothing is kept for late collectors: tryEmit with no collector discards the value, and once
     * 16 values are buffered for a slow collector it returns false, a result every caller here
     * ignores.
     */
    internal val _selectedAlertsActionFlow = MutableSharedFlow<SelectedAlertsAction>(
        replay = 0,
        extraBufferCapacity = 16
    )
    /**
     * UI requests for the screen to carry out: dialogs, dialog fragments and snackbars. It buffers
     * the same way as the action flow, so an event emitted while nobody collects is lost rather
     * than queued.
     */
    private val _selectedAlertsEventFlow = MutableSharedFlow<SelectedAlertsEvent>(
        replay = 0,
        extraBufferCapacity = 16
    )

    /**
     * Cancels all running interactor calls, so their success and error callbacks no longer run; an
     * action cut short here emits neither its outcome nor Failed.
     */
    override fun onDestroy() {
        disposables.clear()
    }

    /**
     * Read-only views, so collectors cannot emit; each read wraps the same underlying flow.
     */
    override val selectedAlertsActionFlow: Flow<SelectedAlertsAction>
        get() = _selectedAlertsActionFlow.asSharedFlow()

    override val selectedAlertsEventFlow: Flow<SelectedAlertsEvent>
        get() = _selectedAlertsEventFlow.asSharedFlow()

    override fun showActionsOfSelectedAlerts(alerts: List<Alert>, fromDetail: Boolean) {
        // Runs when the user picks an action in the dialog. It first records a breadcrumb whose
        // alertIds value is the ids joined with ", ", for example "a1, a2". It then routes default
        // actions by type; any other type, such as AddTag, falls into else and does nothing.
        // Custom actions are passed on by title.
        val callback: (ActionOfSelectedAlerts, List<Alert>) -> Unit = { action, selectedAlerts ->
            errorEventLogger.recordBreadcrumb(
                "Action selected for alerts.",
                mapOf(
                    "action" to action.title,
                    "alertIds" to selectedAlerts.joinToString { it.id }
                )
            )
            when (action) {
                is ActionOfSelectedAlerts.DefaultAction -> when (action.type) {
                    AlertAvailableActionType.Ack -> ackAlerts(selectedAlerts)
                    AlertAvailableActionType.AddNote -> addNoteToAlerts(selectedAlerts)
                    AlertAvailableActionType.Assign -> assignAlerts(selectedAlerts)
                    AlertAvailableActionType.Close -> closeAlerts(selectedAlerts)
                    AlertAvailableActionType.Delete -> deleteAlerts(selectedAlerts)
                    AlertAvailableActionType.Escalate -> escalateAlerts(selectedAlerts)
                    AlertAvailableActionType.Ownership -> takeOwnershipOfAlerts(selectedAlerts)
                    AlertAvailableActionType.Snooze -> snoozeAlerts(selectedAlerts)
                    AlertAvailableActionType.Unack -> unackAlerts(selectedAlerts)
                    AlertAvailableActionType.UpdatePriority -> updatePriorityOfAlerts(selectedAlerts)
                    AlertAvailableActionType.UpdateMessage -> updateMessageOfAlerts(selectedAlerts)
                    AlertAvailableActionType.AddResponder -> addResponderToAlerts(selectedAlerts)
                    else -> Unit
                }

                is ActionOfSelectedAlerts.CustomAction -> detectActionTypeAndTryToExecute(
                    action.title,
                    selectedAlerts
                )
            }
        }
        // The third argument is true only for exactly one alert opened from the list. From the
        // detail screen it is always false; from the list it is true for one alert and false for,
        // say, three.
        val dialogFragment = ActionsOfSelectedAlertsDialogFragment.newInstance(
            alerts,
            fromDetail,
            if (fromDetail) false else alerts.size == 1,
            callback
        )
        // The fragment is not shown here; whoever collects the event flow shows it under this tag.
        _selectedAlertsEventFlow.tryEmit(
            SelectedAlertsEvent.ShowDialogFragment(
                tag = "actions_of_selected_alerts_alert_actions_controller",
                fragment = dialogFragment
            )
        )
    }

    /**
     * Internal rather than private, so that other code in the module holding this controller can
     * post messages.
     */
    internal fun showSuccessSnackbarMessage(message: String) {
        _selectedAlertsEventFlow.tryEmit(SelectedAlertsEvent.ShowSuccessSnackbarMessage(message))
    }

    internal fun showErrorSnackbarMessage(message: String) {
        _selectedAlertsEventFlow.tryEmit(SelectedAlertsEvent.ShowErrorSnackbarMessage(message))
    }

    private fun showSelectRecipient(
        buttonText: String,
        types: List<RecipientType>,
        func: (List<Recipient>) -> Unit
    ) {
        // The tag embeds the list's toString, so pickers for different recipient type lists get
        // different tags.
        val tag = "select_recipient_${types}"
        val dialogFragment = SelectRecipientDialogFragment.newInstance(
            recipientTypes = types,
            buttonText = buttonText
        )
        // Forwards whatever list the picker returns, which may be empty; the callers in this class
        // use only its first recipient.
        dialogFragment.callback = { recipients -> func(recipients) }
        _selectedAlertsEventFlow.tryEmit(
            SelectedAlertsEvent.ShowDialogFragment(
                tag = tag,
                fragment = dialogFragment
            )
        )
    }

    /**
     * The dialog is built only when the event collector runs the block with its Context. OK runs
     * onConfirm, while Cancel has no listener and only dismisses, so nothing is emitted when the
     * user backs out.
     */
    private fun showConfirmationDialog(message: String, onConfirm: () -> Unit) {
        showDialog {
            AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    /**
     * Acknowledges all given alerts in one call. Selected is emitted at once and Started only when
     * the stream is subscribed. On error a snackbar is posted, then Failed. The same Selected,
     * Started, handler-or-Failed pattern repeats in the methods below.
     */
    override fun ackAlerts(alerts: List<Alert>) {
        _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Selected(Ack))
        disposables += ackAlertInteractor.execute(AckAlertInteractor.Params(alerts.map { it.id }))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Started(Ack)) }
            .safeSubscribe(AckAlertsResultHandler(alerts, this), {
                showErrorSnackbarMessage(it.safeLocalizedMessage)
                _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Failed(Ack, it))
            })
    }

    /**
     * Only opens the note dialog, and the fragment does the saving. Its callback message becomes a
     * success snackbar, and Completed carries an empty list, so collectors receive no updated
     * alerts for notes.
     */
    override fun addNoteToAlerts(alerts: List<Alert>) {
        _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Selected(AddNote))
        val dialogFragment =
            AddNoteToAlertDialogFragment.newInstance(alerts.map { AlertIdAndTinyId(it.id, it.tinyId) })
        dialogFragment.callback = {
            showSuccessSnackbarMessage(it)
            _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Completed(AddNote, emptyList<Alert>()))
        }
        _selectedAlertsEventFlow.tryEmit(
            SelectedAlertsEvent.ShowDialogFragment(
                tag = "add_note",
                fragment = dialogFragment
            )
        )
    }

    /**
     * Works on one alert, and a missing tinyId is passed as "-". The callback's updated alert is
     * carried by Completed as a one-element list.
     */
    override fun addTagsToAlert(alert: Alert) {
        _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Selected(AddTag))
        val dialogFragment = AddTagsDialogFragment.newInstance(
            AddTagsViewModel.AddTagsType.ToAlert(
                alertId = alert.id,
                alertTinyId = alert.tinyId ?: "-"
            )
        )
        dialogFragment.callback = { updated, message ->
            showSuccessSnackbarMessage(message)
            _selectedAlertsActionFlow.tryEmit(
                SelectedAlertsAction.Completed(
                    AddTag,
                    listOf(updated)
                )
            )
        }
        _selectedAlertsEventFlow.tryEmit(
            SelectedAlertsEvent.ShowDialogFragment(
                tag = "add_tags",
                fragment = dialogFragment
            )
        )
    }

    /**
     * Assigns every alert to one user picked from a recipient dialog limited to the User type.
     */
    override fun assignAlerts(alerts: List<Alert>) {
        showSelectRecipient("Assign", listOf(RecipientType.User)) {
            _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Selected(Assign))
            // Selected has already been emitted, so an empty pick leaves the flow at Selected with
            // no Started or Failed. A null userName is sent as an empty string.
            val recipient = it.firstOrNull() ?: return@showSelectRecipient
            disposables += assignAlertInteractor.execute(
                AssignAlertInteractor.Params(
                    to = recipient.userName.orEmpty(),
                    alertIds = alerts.map { it.id })
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Started(Assign)) }
                .safeSubscribe(
                    AssignResultHandler(alerts, recipient, this),
                    { error ->
                        showErrorSnackbarMessage(error.safeLocalizedMessage)
                        _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Failed(Assign, error))
                    }
                )
        }
    }

    override fun closeAlerts(alerts: List<Alert>) {
        // Nothing is emitted until the user confirms. The prompt adds an "s" after "alert" only
        // when more than one alert is selected.
        showConfirmationDialog("Are you sure you want to close this alert${if (alerts.size > 1) "s" else ""}?") {
            _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Selected(Close))
            disposables += closeAlertInteractor.execute(CloseAlertInteractor.Params(alertIds = alerts.map { it.id }))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Started(Close)) }
                .safeSubscribe(
                    CloseResultHandler(alerts, this),
                    {
                        showErrorSnackbarMessage(it.safeLocalizedMessage)
                        _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Failed(Close, it))
                    }
                )
        }
    }

    override fun deleteAlerts(alerts: List<Alert>) {
        // Uses the same confirm-first flow as closeAlerts, so cancelling emits nothing at all.
        showConfirmationDialog("Are you sure you want to delete this alert${if (alerts.size > 1) "s" else ""}?") {
            _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Selected(Delete))
            disposables += deleteAlertInteractor.execute(DeleteAlertInteractor.Params(alertIds = alerts.map { it.id }))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Started(Delete)) }
                .safeSubscribe(
                    DeleteResultHandler(alerts, this),
                    {
                        showErrorSnackbarMessage(it.safeLocalizedMessage)
                        _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Failed(Delete, it))
                    }
                )
        }
    }

    override fun escalateAlerts(alerts: List<Alert>) {
        val ids = alerts.map { it.id }
        // Gathers escalation ids from all alerts in order, skipping alerts whose list is null and
        // keeping duplicates. Two alerts that both list "e1" give ["e1", "e1"], of size 2, so they
        // take the list path rather than going straight to escalateToNext.
        val escalationIds = arrayListOf<String>().apply {
            alerts.forEach { alert -> alert.escalationIds?.forEach { id -> add(id) } }
        }
        // A single escalation is used directly; otherwise the user picks one from the list.
        if (escalationIds.size == 1) {
            // With exactly one id no dialog opens, and Selected and Started both come from
            // escalateToNext.
            escalateToNext(ids, escalationIds.first())
        } else {
            // With zero or several ids, the escalations are fetched, even for an empty id list,
            // and shown for picking. Started is emitted here before any Selected, and
            // escalateToNext emits Selected and Started again once one is picked. A dismissed
            // dialog leaves the flow at Started.
            disposables += escalationListInteractor.execute(GetEscalationListInteractor.Params(escalationIds))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Started(Escalate)) }
                .safeSubscribe(
                    { showEscalationDialog(it) { escalation -> escalateToNext(ids, escalation.id) } },
                    {
                        showErrorSnackbarMessage(it.safeLocalizedMessage)
                        _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Failed(Escalate, it))
                    }
                )
        }
    }

    private fun showEscalationDialog(
        escalations: List<Escalation>,
        onEscalationSelected: (Escalation) -> Unit
    ) {
        // Names keep the order of escalations, so the clicked index which maps straight back to
        // the matching escalation.
        val escalationNames = escalations.map { it.name }
        showDialog {
            AlertDialog.Builder(this)
                .setItems(escalationNames.toTypedArray()) { _, which -> onEscalationSelected(escalations[which]) }
                .show()
        }
    }

    /**
     * Internal, so other code in the module can call it with known ids. Unlike most actions it
     * handles success inline: the success value is put into the snackbar text after "#" and also
     * becomes the Completed payload.
     */
    internal fun escalateToNext(alertIds: List<String>, escalationId: String) {
        _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Selected(Escalate))
        disposables += escalateToNextInteractor.execute(EscalateToNextInteractor.Params(alertIds, escalationId))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Started(Escalate)) }
            .safeSubscribe({
                showSuccessSnackbarMessage("Alert #$it has been escalated.")
                _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Completed(Escalate, it))
            }, {
                showErrorSnackbarMessage(it.safeLocalizedMessage)
                _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Failed(Escalate, it))
            })
    }

    /**
     * Takes ownership of all given alerts in one call, with no prompt.
     */
    override fun takeOwnershipOfAlerts(alerts: List<Alert>) {
        _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Selected(Ownership))
        disposables += ownershipOfAlertInteractor.execute(TakeOwnershipOfAlertInteractor.Params(alertIds = alerts.map { it.id }))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Started(Ownership)) }
            .safeSubscribe(
                TakeOwnershipCompletedHandler(alerts, this),
                {
                    showErrorSnackbarMessage(it.safeLocalizedMessage)
                    _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Failed(Ownership, it))
                }
            )
    }

    override fun snoozeAlerts(alerts: List<Alert>) {
        // Selected is emitted only after both a date and a time are chosen; backing out of either
        // picker emits nothing.
        showSelectSnoozeTimeDialog {
            _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Selected(Snooze))
            // Inside the map, it is the alert; the outer it, the picked Date, is passed as
            // untilDate.
            disposables += snoozeAlertInteractor.execute(
                SnoozeAlertInteractor.Params(
                    untilDate = it,
                    alertIds = alerts.map { it.id })
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Started(Snooze)) }
                .safeSubscribe(
                    SnoozeCompletedHandler(alerts, this),
                    { error ->
                        showErrorSnackbarMessage(error.safeLocalizedMessage)
                        _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Failed(Snooze, error))
                    }
                )
        }
    }

    /**
     * Shows a date picker, then a time picker, and calls func once with the combined local date
     * and time.
     */
    private fun showSelectSnoozeTimeDialog(func: (Date) -> Unit) {
        // A missing user, or a null anywhere down the chain to timezone, leaves the text empty
        // after the colon.
        val localUser = localUserProvider.get()
        val timeZoneText = String.format(
            "Your time zone on Opsgenie: %s",
            localUser?.userInformation?.userInfo?.timezone.orEmpty()
        )
        showDialog {
            // Created when the collector runs the block, so both pickers start at that moment's
            // date and time. The same Calendar is then overwritten with the user's pick.
            val calendar = Calendar.getInstance()
            DatePickerDialog(
                this,
                { _, year, month, dayOfMonth ->
                    TimePickerDialog(
                        this,
                        { _, hourOfDay, minute ->
                            calendar.set(year, month, dayOfMonth, hourOfDay, minute, 0)
                            // By now calendar holds the picked day, hour and minute, with seconds
                            // set to 0. Months are zero-based in both the picker and Calendar, so
                            // March arrives as 2 and is stored as it is. The time picker opens in
                            // 24-hour view.
                            func(calendar.time)
                        },
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        true
                    ).show()
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).apply {
                // The user's time zone text is only shown as the date picker's message; the picked
                // time itself is interpreted in the device's default zone, which
                // Calendar.getInstance uses.
                setMessage(timeZoneText)
            }.show()
        }
    }

    /**
     * Removes the acknowledgement from all given alerts, mirroring ackAlerts.
     */
    override fun unackAlerts(alerts: List<Alert>) {
        _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Selected(Unack))
        disposables += unAckAlertInteractor.execute(UnAckAlertInteractor.Params(alertIds = alerts.map { it.id }))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Started(Unack)) }
            .safeSubscribe(
                UnackAlertsResultHandler(alerts, this),
                {
                    showErrorSnackbarMessage(it.safeLocalizedMessage)
                    _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Failed(Unack, it))
                }
            )
    }

    override fun updatePriorityOfAlerts(alerts: List<Alert>) {
        // Only the first alert is used. An empty list, or an alert without a priority, returns
        // silently with nothing emitted; with several alerts only the first one's id is sent.
        val alert = alerts.firstOrNull() ?: return
        val priority = alert.priority ?: return
        showPriorityDialog(priority) { newPriority ->
            _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Selected(UpdatePriority))
            disposables += updateAlertPriorityInteractor.execute(
                UpdateAlertPriorityInteractor.Params(
                    alertId = alert.id,
                    priority = newPriority
                )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Started(UpdatePriority)) }
                .safeSubscribe(
                    UpdatePriorityCompletedHandler(this),
                    {
                        showErrorSnackbarMessage(it.safeLocalizedMessage)
                        _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Failed(UpdatePriority, it))
                    }
                )
        }
    }

    private fun showPriorityDialog(
        currentPriority: Priority,
        onNewPrioritySelected: (Priority) -> Unit
    ) {
        // Index of the current priority in declaration order, used to pre-check it. values() is
        // read again inside the block in the same order, so the indices agree.
        val initialPriorityIndex = Priority.values().indexOf(currentPriority)
        showDialog {
            val priorities = Priority.values()
            AlertDialog.Builder(this)
                .setSingleChoiceItems(priorities.map { it.name }.toTypedArray(), initialPriorityIndex) { dialog, which ->
                    dialog.dismiss()
                    // The dialog is dismissed on the first tap, so one tap both picks and closes.
                    // Tapping the already checked item still sends an update.
                    onNewPrioritySelected(priorities[which])
                }
                .show()
        }
    }

    override fun updateMessageOfAlerts(alerts: List<Alert>) {
        _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Selected(UpdateMessage))
        val ids = alerts.map { it.id }
        // For one alert the field is pre-filled with its current message, and a null message
        // becomes empty. For several alerts the field starts empty.
        val dialogFragment = UpdateMessageDialogFragment.newInstance(
            UpdateMessageViewModel.UpdateMessageType.OfAlert(
                alertIds = ids,
                message = if (alerts.size <= 1) alerts.first().message.orEmpty() else ""
            )
        )
        // The fragment performs the update and reports to this handler, which holds the alerts and
        // this controller.
        dialogFragment.callback = UpdateMessageResultHandler(alerts, this)
        _selectedAlertsEventFlow.tryEmit(
            SelectedAlertsEvent.ShowDialogFragment(
                tag = "update_message",
                fragment = dialogFragment
            )
        )
    }

    override fun addResponderToAlerts(alerts: List<Alert>) {
        // Selected is emitted before the picker opens, unlike in assignAlerts, so a cancelled or
        // empty pick leaves the flow at Selected.
        _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Selected(AddResponder))
        // Allowed recipient types come from the picker's ALERT_RESPONDER_TYPES. Only the first
        // picked recipient is added, to all the given alerts.
        showSelectRecipient("+ Add responder", SelectRecipientDialogFragment.ALERT_RESPONDER_TYPES) {
            val recipient = it.firstOrNull() ?: return@showSelectRecipient
            disposables += addResponderToAlertInteractor.execute(
                AddResponderToAlertInteractor.Params(
                    recipient = recipient,
                    alertIds = alerts.map { it.id }
                )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Started(AddResponder)) }
                .subscribe(
                    AddResponderResultHandler(alerts, this),
                    { error ->
                        showErrorSnackbarMessage(error.safeLocalizedMessage)
                        _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Failed(AddResponder, error))
                    }
                )
        }
    }

    private fun detectActionTypeAndTryToExecute(action: String, alerts: List<Alert>) {
        // Selected is emitted even when the method then returns because it was given more or fewer
        // than one alert.
        _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Selected(Custom))
        if (alerts.size != 1) return
        val alert = alerts.first()
        // An alert with no team responders, as isNullOrEmpty reports it, runs the action directly
        // as a custom alert action. Otherwise an automation action with this name is looked up
        // first.
        if (alert.responders?.teams().isNullOrEmpty()) {
            executeCustomActionForAlerts(action, alerts)
        } else {
            val id = alerts.first().id
            disposables += getAutomationActionInteractor.execute(
                GetAutomationActionInteractor.Params(
                    alertId = id,
                    action = action
                )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe({ automationAction ->
                    if (automationAction.shouldUserSeeExecutionScreen()) {
                        // Actions for which shouldUserSeeExecutionScreen is true open an execution
                        // dialog; the others run at once with no parameters.
                        showExecuteAutomationActionDialogFragment(id, automationAction)
                    } else {
                        executeAutomationActionForAlert(id, automationAction)
                    }
                }, { e ->
                    if (e.isNotFoundException()) {
                        // A not-found error falls back to the plain custom action. Any other error
                        // only shows a snackbar and emits no Failed, leaving the flow at Selected.
                        executeCustomActionForAlerts(action, alerts)
                    } else {
                        showErrorSnackbarMessage(e.safeLocalizedMessage)
                    }
                })
        }
    }

    private fun showExecuteAutomationActionDialogFragment(
        alertId: String,
        automationAction: AutomationAction
    ) {
        val dialogFragment =
            ExecuteAutomationActionDialogFragment.newInstance(alertId, automationAction)
        // Completion from the fragment is reported in the same way as a direct run.
        dialogFragment.onExecuteAutomationActionCompleted = {
            afterActionExecutionCompleted(automationAction.name)
        }
        _selectedAlertsEventFlow.tryEmit(
            SelectedAlertsEvent.ShowDialogFragment(
                tag = "execute_automation_action",
                fragment = dialogFragment
            )
        )
    }

    private fun executeAutomationActionForAlert(
        alertId: String,
        automationAction: AutomationAction
    ) {
        // No Started is emitted on this path, and errors only show a snackbar.
        disposables += executeAutomationActionInteractor.execute(
            ExecuteAutomationActionInteractor.Params(
                action = automationAction.name,
                alertId = alertId,
                parameters = emptyList()
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                afterActionExecutionCompleted(automationAction.name)
            }, {
                showErrorSnackbarMessage(it.safeLocalizedMessage)
            })
    }

    private fun executeCustomActionForAlerts(action: String, alerts: List<Alert>) {
        // Sends the action for every given alert id, though both callers here pass a single-alert
        // list. Started comes at subscription, and errors show a snackbar without emitting Failed.
        disposables += executeAlertCustomActionInteractor.execute(
            ExecuteAlertCustomActionInteractor.Params(
                action = action,
                alertIds = alerts.map { it.id }
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Started(Custom)) }
            .safeSubscribe(
                { afterActionExecutionCompleted(action) },
                { showErrorSnackbarMessage(it.safeLocalizedMessage) }
            )
    }

    private fun afterActionExecutionCompleted(action: String) {
        showSuccessSnackbarMessage("Action ($action) has been executed.")
        // Completed is tagged Custom with a Unit payload for both custom and automation actions,
        // so collectors receive no updated alerts.
        _selectedAlertsActionFlow.tryEmit(SelectedAlertsAction.Completed(Custom, Unit))
    }

    /**
     * Wraps a Context-receiving block into an event. The screen collecting the event flow supplies
     * its Context and runs the block, so nothing appears without an active collector.
     */
    private fun showDialog(block: Context.() -> Unit) {
        _selectedAlertsEventFlow.tryEmit(SelectedAlertsEvent.ShowDialog(block))
    }
}
