/*
 * Shows a dialog for adding a custom entry to an incident timeline, or for editing one. The
 * incident id and an optional existing entry are read from the arguments bundle. View-model state
 * drives the toolbar title, the button label and enabled flag, the message field and the date
 * label. Typing, date picks and button clicks go to the view model. When the view model emits
 * ReturnNewTimelineEntry, the fragment hands the entry to the callback and dismisses itself. Build
 * instances through newInstance so the arguments exist before incidentId is read.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit

import android.content.Context
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseDialogFragment
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.databinding.DialogFragmentAddEditCustomIncidentTimelineEntryBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.IncidentTimelineCustomUserEntry
import com.brinolix.opsgenie.domain.model.IncidentTimelineEntry
import com.brinolix.opsgenie.util.extentions.formatWithLocaleTimezone
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.moveCursorToEnd
import com.brinolix.opsgenie.util.extentions.onClick
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.opsgenie.util.extentions.setTextIfChanged
import com.brinolix.opsgenie.util.extentions.updateUserInteraction
import com.brinolix.opsgenie.util.showSelectDateAndTimeDialog
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import java.util.Date
import javax.inject.Inject

class AddEditCustomIncidentTimelineEntryDialogFragment :
    BaseDialogFragment(R.layout.dialog_fragment_add_edit_custom_incident_timeline_entry) {

    /**
     * Receives the result just before dismissal. It is a plain property and not part of the
     * arguments, so a fragment the system recreates starts with it null and the result is then
     * dropped.
     */
    var callback: ((isEdit: Boolean, entry: IncidentTimelineEntry) -> Unit)? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is set before anything
        // creates the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private val binding by FragmentViewBindingDelegate(
        DialogFragmentAddEditCustomIncidentTimelineEntryBinding::class.java,
        this
    )
    /**
     * The factory lambda reads the injected viewModelFactory when the view model is first created,
     * so that must happen after onAttach.
     */
    private val viewModel: AddEditCustomIncidentTimelineEntryViewModel by createViewModelLazy(
        AddEditCustomIncidentTimelineEntryViewModel::class,
        { viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory }
    )

    init {
        // State and binding are supplied as lambdas rather than values, because neither the view
        // model nor the view binding can be used while the constructor runs.
        stateGenieFragmentRender({ viewModel.state() }, { binding }) {
            view { root }.setup {
                // Tapping the dialog background dismisses the soft keyboard.
                onClick { hideKeyboard() }
            }
            view(DialogFragmentAddEditCustomIncidentTimelineEntryBinding::toolbar).setup {
                setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
                setNavigationOnClickListener { dismiss() }
                listenTo(AddEditCustomIncidentTimelineEntryState::isEdit).update { isEdit ->
                    title = if (isEdit) "Edit entry" else "Add entry"
                }
            }
            view(DialogFragmentAddEditCustomIncidentTimelineEntryBinding::buttonAddEdit).setup {
                onClick { viewModel.onAddEditClicked() }
                listenTo(AddEditCustomIncidentTimelineEntryState::isEdit).update { isEdit ->
                    text = if (isEdit) "Save" else "Add"
                }
                listenTo(AddEditCustomIncidentTimelineEntryState::buttonEnabled).update { isEnabled ->
                    this.isEnabled = isEnabled
                }
            }
            view(DialogFragmentAddEditCustomIncidentTimelineEntryBinding::editTextMessage).setup {
                // The field and the state feed each other through doAfterTextChanged below, so
                // text is written only when it differs from what is already shown.
                listenTo(AddEditCustomIncidentTimelineEntryState::entryMessage).update { message ->
                    setTextIfChanged(message)
                }
                // Input is disabled while a request is in flight.
                listenTo(AddEditCustomIncidentTimelineEntryState::ongoingRequest).update { ongoingRequest ->
                    updateUserInteraction(!ongoingRequest)
                }
                doAfterTextChanged { message ->
                    viewModel.onMessageChanged(message?.toString() ?: "")
                }
                // Focus, cursor placement and the keyboard are queued with post so they run after
                // the current setup pass, not while the view is still being configured.
                post {
                    requestFocus()
                    moveCursorToEnd()

                    showKeyboard()
                }
            }
            view(DialogFragmentAddEditCustomIncidentTimelineEntryBinding::textViewEntryDate).setup {
                listenTo(AddEditCustomIncidentTimelineEntryState::entryDate).update { date ->
                    text = date.formatWithLocaleTimezone("MMM dd yyyy, hh:mm aa")
                    // The click listener is replaced on every date update, so the picker always
                    // opens on the latest selected date.
                    onClick { showDatePickerDialog(date) }
                }
                listenTo(AddEditCustomIncidentTimelineEntryState::ongoingRequest).update { ongoingRequest ->
                    isEnabled = !ongoingRequest
                }
            }
            // Runs on every change of ongoingRequest, both when a request starts and when it ends.
            listenTo(AddEditCustomIncidentTimelineEntryState::ongoingRequest).update {
                hideKeyboard()
            }
        }

        stateGenieEvents({ viewModel.singleTimeEvents() }) {
            // exhaustive makes this when cover every event subtype, so a new event type must be
            // handled here.
            when (it) {
                is AddEditCustomIncidentTimelineEntryEvent.ReturnNewTimelineEntry -> {
                    callback?.invoke(it.isEdit, it.entry)
                    dismiss()
                }
            }.exhaustive
        }
    }

    private fun showDatePickerDialog(selectedDate: Date?) {
        // Without a context the picker is not shown. A null date opens the picker at the current
        // time.
        showSelectDateAndTimeDialog(context ?: return,
            selectedDate ?: Date(),
            "Entry date"
        ) {
            viewModel.onDateSelected(it)
        }
    }

    private fun showKeyboard() {
        KeyboardUtil.showKeyboard(binding.root.context, binding.editTextMessage)
    }

    private fun hideKeyboard() {
        KeyboardUtil.hideKeyboard(binding.root.context, binding.editTextMessage)
    }

    /**
     * The isEdit flag reported here comes from whether an entry argument exists, not from
     * view-model state.
     */
    override fun logScreen() {
        errorEventLogger.recordScreen(
            AnalyticScreenType.IncidentTimelineAddEditEntry.screenName,
            mapOf(
                "incidentId" to incidentId,
                "isEdit" to (customIncidentTimelineEntry != null).toString()
            )
        )
    }

    val incidentId: String
        get() {
            // Throws if the fragment was created without the incident id argument, for example
            // without going through newInstance.
            return arguments?.getString(EXTRA_INCIDENT_ID)!!
        }

    val customIncidentTimelineEntry: IncidentTimelineCustomUserEntry?
        get() {
            // Null in add mode, because newInstance stores the entry only when one is given.
            return arguments?.getParcelable(EXTRA_CUSTOM_USER_ENTRY)
        }

    companion object {
        const val TAG = "add_edit_custom_incident_timeline_entry"

        private val EXTRA_INCIDENT_ID = generateExtraKey("incident_id")
        private val EXTRA_CUSTOM_USER_ENTRY = generateExtraKey("custom_user_entry")

        fun newInstance(
            incidentId: String,
            timelineCustomUserEntry: IncidentTimelineCustomUserEntry? = null
        ): AddEditCustomIncidentTimelineEntryDialogFragment {
            return AddEditCustomIncidentTimelineEntryDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_INCIDENT_ID, incidentId)
                    // The entry is stored only when editing, so a missing key means add mode.
                    timelineCustomUserEntry?.let {
                        putParcelable(EXTRA_CUSTOM_USER_ENTRY, it)
                    }
                }
            }
        }
    }
}
