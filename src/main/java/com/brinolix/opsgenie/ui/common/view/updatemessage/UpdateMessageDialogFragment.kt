/*
 * Shows a dialog where the user types an update message for either a set of alerts or one
 * incident, and hands the outcome to the callback property. newInstance packs the type into the
 * arguments bundle; updateMessageType rebuilds it lazily and falls back to an empty alert type,
 * which makes the dialog dismiss itself. The init block binds the view model's state to the
 * toolbar, text field and send button, and routes its one-time events to hiding the keyboard or to
 * invoking the callback and dismissing. setUpUi must create the keyboard height provider before
 * onResume attaches an observer that resizes a spacer, and onDestroy closes it.
 */
package com.brinolix.opsgenie.ui.common.view.updatemessage

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseDialogFragment
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.databinding.DialogFragmentUpdateMessageBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.ui.common.callback.addWatcher
import com.brinolix.opsgenie.util.WindowUtil
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.isNullOrEmpty
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.opsgenie.util.extentions.setTextIfChanged
import com.brinolix.opsgenie.util.extentions.updateUserInteraction
import com.brinolix.opsgenie.util.keyboard.KeyboardHeightObserver
import com.brinolix.opsgenie.util.keyboard.KeyboardHeightProvider
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class UpdateMessageDialogFragment :
        BaseDialogFragment(R.layout.dialog_fragment_update_message) {

    companion object {
        const val TAG = "update_message"

        private val EXTRA_MESSAGE = generateExtraKey("message")
        private val EXTRA_ALERT_IDS = generateExtraKey("alert_ids")
        private val EXTRA_INCIDENT_ID = generateExtraKey("incident_id")

        /**
         * Fallback for arguments that lack a message or carry neither alert ids nor an incident
         * id; onActivityCreated dismisses the dialog when the resolved type matches it.
         */
        private val undefinedUpdateMessageType = UpdateMessageViewModel.UpdateMessageType.OfAlert(emptyList(), "")

        /**
         * Only the branch for the given subtype writes its id, so updateMessageType can tell the
         * type apart by which key is present.
         */
        fun newInstance(

                updateMessageType: UpdateMessageViewModel.UpdateMessageType
        ) =
                UpdateMessageDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString(EXTRA_MESSAGE, updateMessageType.message)
                        when (updateMessageType) {
                            is UpdateMessageViewModel.UpdateMessageType.OfAlert -> putStringArrayList(EXTRA_ALERT_IDS, ArrayList(updateMessageType.alertIds))
                            is UpdateMessageViewModel.UpdateMessageType.OfIncident -> putString(EXTRA_INCIDENT_ID, updateMessageType.incidentId)
                        }
                    }
                }
    }


    private val binding by FragmentViewBindingDelegate(DialogFragmentUpdateMessageBinding::class.java, this)
    private val viewModel: UpdateMessageViewModel by viewModels { viewModelFactory }

    /**
     * Alert ids take priority over the incident id. Example: message "x" with alert ids [a] gives
     * OfAlert([a], "x"); message "x" with no alert ids and incident id "i" gives OfIncident("i",
     * "x"); a null message gives the fallback whatever ids are present.
     */
    val updateMessageType: UpdateMessageViewModel.UpdateMessageType by lazy {
        val message = arguments?.getString(EXTRA_MESSAGE)
        val incidentId = arguments?.getString(EXTRA_INCIDENT_ID)
        val alertIds = arguments?.getStringArrayList(EXTRA_ALERT_IDS)
        when {
            message == null -> undefinedUpdateMessageType
            !alertIds.isNullOrEmpty() -> UpdateMessageViewModel.UpdateMessageType.OfAlert(alertIds!!, message)
            incidentId.isNullOrEmpty().not() -> UpdateMessageViewModel.UpdateMessageType.OfIncident(incidentId!!, message)
            else -> undefinedUpdateMessageType
        }
    }

    /**
     * Lazy because requireContext only succeeds once the fragment is attached, so the colors are
     * read on first use in the text watcher.
     */
    private val counterDefaultColor by lazy { requireContext().getColorFromAttr(R.attr.colorTextSecondary) }
    private val counterReachedMaxColor by lazy { requireContext().getColorFromAttr(R.attr.colorTextDestructive) }

    /**
     * Invoked with the result just before dismissal; if the host never sets it, the result is
     * dropped.
     */
    var callback: ((UpdateMessageViewModel.UpdateMessageResult) -> Unit)? = null

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in setUpUi and used by onResume and onDestroy, so touching it before setUpUi runs
     * would throw.
     */
    private lateinit var keyboardHeightProvider: KeyboardHeightProvider

    init {
        stateGenieFragmentRender(
            { viewModel.state() },
            { binding },
            {
                view { toolbar }.setup {
                    title = ""
                    setIcon(
                        R.drawable.ic_close,
                        R.attr.colorToolbarIcon
                    )
                    setNavigationOnClickListener {
                        dismiss()
                    }
                }

                view { this.editTextMessage }.setup {
                    // Alert and incident messages read their limits from separate integer
                    // resources.
                    val maxAlertMessageCount = when (updateMessageType) {
                        is UpdateMessageViewModel.UpdateMessageType.OfAlert -> {
                            context.resources.getInteger(R.integer.alert_message_max_length)
                        }
                        is UpdateMessageViewModel.UpdateMessageType.OfIncident -> {
                            context.resources.getInteger(R.integer.incident_message_max_length)
                        }
                    }

                    // The length filter caps the text at the limit, so the counter's equality
                    // check below marks the point where no more characters can be typed.
                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxAlertMessageCount))
                    imeOptions = EditorInfo.IME_ACTION_DONE
                    setRawInputType(InputType.TYPE_CLASS_TEXT)

                    addWatcher {
                        onTextChanged { text, _, _, _ ->
                            val length = text.length
                            // Example: with a limit of 130, typing the 130th character turns the
                            // counter destructive and shows "130 / 130"; deleting one restores the
                            // secondary color and shows "129 / 130".
                            if (length == maxAlertMessageCount) {
                                binding.characterCounter.setTextColor(counterReachedMaxColor)
                            } else {
                                binding.characterCounter.setTextColor(counterDefaultColor)
                            }
                            binding.characterCounter.text = String.format("%d / %d", length, maxAlertMessageCount)

                            // Every edit goes to the view model, whose state feeds back into the
                            // field and the send button's enabled flag.
                            viewModel.onMessageChanged(text)
                        }

                        afterTextChanged { editable ->
                            // to ignore new lines
                            for (i in editable.length - 1 downTo 0) {
                                if (editable[i] == '\n') {
                                    editable.delete(i, i + 1)
                                }
                            }
                        }
                    }

                    // Posted so the keyboard request runs after the pending layout work for the
                    // field.
                    post {
                        KeyboardUtil.showKeyboard(context, this)
                    }

                    // The view model's message state is written back into the field, closing the
                    // loop with onMessageChanged.
                    this.listenTo { updatedMessage }.update { message ->
                        setTextIfChanged(message)
                    }

                    // Lets the view model lock the field, for example while an update is being
                    // sent.
                    this.listenTo { canEditMessage }.update {
                        updateUserInteraction(it)
                    }
                }

                view { buttonSendUpdate }.setup {
                    setOnClickListener {
                        // Sending is left to the view model; its outcome comes back as
                        // UpdateMessageCompleted in the event handler below.
                        viewModel.onSendUpdateClicked()
                    }

                    this.listenTo { buttonEnabled }.update {
                        isEnabled = it
                    }
                }
            }
        )

        stateGenieEvents({ viewModel.singleTimeEvents() }) { event ->
            when (event) {
                UpdateMessageViewModel.UpdateMessageEvent.HideKeyboard -> {
                    // Leaves the handler when the fragment is detached, since hiding the keyboard
                    // needs a context and a window token.
                    val ctx = context ?: return@stateGenieEvents
                    view?.windowToken?.let { KeyboardUtil.hideKeyboard(ctx, it) }
                }
                is UpdateMessageViewModel.UpdateMessageEvent.UpdateMessageCompleted -> {
                    // The callback runs before dismiss so the host receives the result while the
                    // dialog still exists.
                    callback?.invoke(event.result)
                    dismiss()
                }
            }.exhaustive
        }
    }

    override fun onAttach(context: Context) {
        // Fields are injected before super.onAttach, the order dagger-android support classes
        // expect.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A dialog without a usable message type closes itself right away.
        if (updateMessageType == undefinedUpdateMessageType) {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        keyboardHeightProvider.setKeyboardHeightObserver(object : KeyboardHeightObserver {
            override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
                // A height of 0 means the keyboard is hidden, so the spacer collapses; otherwise
                // it covers keyboard, toolbar and status bar. Example: keyboard 800, toolbar 56
                // and status bar 24 give a spacer 880 high. With no context the update is skipped.
                val newHeight = context?.let { ctx ->
                    when (height) {
                        0 -> 0
                        else -> {
                            height + WindowUtil.getToolbarHeight(ctx) + WindowUtil.getStatusBarHeight(ctx)
                        }
                    }
                } ?: return

                binding.space.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.height = newHeight
                }
            }
        })
    }

    override fun onDestroy() {
        // Closed before super.onDestroy so the provider is released while the fragment still holds
        // it.
        keyboardHeightProvider.close()
        super.onDestroy()
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        // Built from the hosting activity, so this needs the fragment to be attached.
        keyboardHeightProvider = KeyboardHeightProvider(requireActivity())
        // Posted so start runs after the root view has been queued for layout, not during setup.
        binding.root.post {
            keyboardHeightProvider.start()
        }
    }

    override fun logScreen() {
        // Screen parameters carry only the ids of the resolved type; alert ids are joined with the
        // default separator, so [a, b] is logged as "a, b".
        val params = when (val type = updateMessageType) {
            is UpdateMessageViewModel.UpdateMessageType.OfAlert -> {
                mapOf("alertIds" to type.alertIds.joinToString())
            }

            is UpdateMessageViewModel.UpdateMessageType.OfIncident -> {
                mapOf("incidentId" to type.incidentId)
            }
        }
        errorEventLogger.recordScreen(AnalyticScreenType.UpdateMessage.screenName, params)
    }


}
