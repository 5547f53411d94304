/*
 * Runs a dialog where the user writes a status-page update as a short message and a longer
 * description, chooses whether to notify stakeholders, and sends it. Edits and clicks go into
 * IncidentStatusSendUpdateViewModel. Its state is drawn back onto the views, and its one-off
 * commands return a result to the caller, hide the keyboard or dismiss the dialog. Arguments come
 * only from newInstance. The keyboard height provider is created in setUpUi, gets its observer in
 * onResume and is closed in onDestroy, so it must be initialised before onResume runs.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseDialogFragment
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.databinding.DialogFragmentIncidentStatusSendUpdateBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.IncidentStatusPageUpdateEntry
import com.brinolix.opsgenie.ui.common.callback.addWatcher
import com.brinolix.opsgenie.util.WindowUtil
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.moveCursorToEnd
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.extentions.setCheckedIfChanged
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.opsgenie.util.extentions.setTextIfChanged
import com.brinolix.opsgenie.util.extentions.updateUserInteraction
import com.brinolix.opsgenie.util.keyboard.KeyboardHeightObserver
import com.brinolix.opsgenie.util.keyboard.KeyboardHeightProvider
import com.brinolix.opsgenie.util.state.withState
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class IncidentStatusSendUpdateFragment : BaseDialogFragment(
    R.layout.dialog_fragment_incident_status_send_update
) {

    internal val binding by FragmentViewBindingDelegate(DialogFragmentIncidentStatusSendUpdateBinding::class.java, this)

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The view model is scoped to this dialog's own viewModelStore and built by the injected
     * factory, so it must not be read before onAttach has run injection.
     */
    private val viewModel: IncidentStatusSendUpdateViewModel by createViewModelLazy(
        IncidentStatusSendUpdateViewModel::class,
        { viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory }
    )

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    val listOfServiceNames: List<String> by lazy {
        // Resolved once on first read, and throws with this message when the fragment was not
        // built through newInstance.
        arguments?.getStringArrayList(EXTRA_LIST_OF_SERVICE_NAMES) ?: throw NullPointerException(
            "You have to use newInstance method of this class to generate an instance!"
        )
    }

    val statusPageUpdateEntry: IncidentStatusPageUpdateEntry? by lazy {
        // Null when no entry was passed to newInstance.
        arguments?.getParcelable(EXTRA_STATUS_PAGE_UPDATE_ENTRY)
    }

    /**
     * Read from the arguments on each access; when it is null, ReturnResult dismisses without
     * posting any result.
     */
    private val requestKeyForResult: String?
        get() = arguments?.getString(EXTRA_REQUEST_KEY_FOR_RESULT)

    private lateinit var keyboardHeightProvider: KeyboardHeightProvider

    /**
     * Lazy because requireContext needs an attached fragment; both colours are first read when
     * text changes.
     */
    internal val counterDefaultColor by lazy {
        requireContext().getColorFromAttr(R.attr.colorTextSecondary)
    }

    internal val counterReachedMaxColor by lazy {
        requireContext().getColorFromAttr(R.attr.colorTextDestructive)
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so the factory and logger exist before anything
        // can touch viewModel or errorEventLogger.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        setUpToolbar()
        // The message is capped at 130 characters and the description at 1500.
        setUpEditText(binding.editTextMessage, binding.textViewMessageCharacterCounter, 130)
        setUpEditText(
            binding.editTextDescription,
            binding.textViewDescriptionCharacterCounter,
            1500
        )

        keyboardHeightProvider = KeyboardHeightProvider(requireActivity())
        // Posting defers start until the root view has been attached and can run queued work.
        binding.root.post {
            keyboardHeightProvider.start()
        }

        binding.editTextMessage.run {
            // Focus and the keyboard are also deferred, and the windowToken check skips the
            // keyboard if the view has been detached by then.
            post {
                requestFocus()
                moveCursorToEnd()
                if (windowToken != null) KeyboardUtil.showKeyboard(context, this)
            }

            addTextChangedListener(object : TextWatcher {
                // This fires for every change, including text pushed in from state, so the view
                // model also receives its own values back.
                override fun afterTextChanged(s: Editable?) = viewModel.onMessageChanged(s.toString())
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
        binding.editTextDescription.run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = viewModel.onDescriptionChanged(s.toString())
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        binding.checkBoxSendNotificationToStakeholders.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onSendNotificationToStakeholdersChanged(isChecked)
        }
        binding.buttonSendUpdate.setOnClickListener {
            viewModel.onClickSendUpdate()
        }
    }

    private fun setUpEditText(editText: EditText, characterCounter: TextView, maxLength: Int) {
        // Seeds the counter before any typing, for example "0 / 130" for the message.
        characterCounter.text = String.format("%d / %d", 0, maxLength)
        // The length filter truncates input at maxLength, so the equality check below is enough to
        // catch the limit.
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        // this removes built in auto correction
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT)
        editText.addWatcher {
            onTextChanged { charSequence, _, _, _ ->
                val length = charSequence.length
                // For the message, 130 characters turns the counter destructive and 129 keeps the
                // secondary colour.
                characterCounter.setTextColor(if (length == maxLength) counterReachedMaxColor else counterDefaultColor)
                characterCounter.text = String.format("%d / %d", length, maxLength)
            }
        }
    }

    override fun observeViewModel() {
        observeState()
        viewModel.command.nonNullObserve(this) { command ->
            when(command) {
                is IncidentStatusSendUpdateViewModel.Command.ReturnResult -> {
                    // The result is posted under the caller's key before dismissing, so the caller
                    // receives it under RESULT_UPDATE_ENTRY.
                    requestKeyForResult?.let { setFragmentResult(it, bundleOf(RESULT_UPDATE_ENTRY to command.result)) }
                    dismiss()
                }
                IncidentStatusSendUpdateViewModel.Command.HideKeyboard -> {
                    // The context can be null after detach, in which case the command is dropped.
                    val context = this.context ?: return@nonNullObserve
                    view?.windowToken?.let { KeyboardUtil.hideKeyboard(context, it) }
                }
                IncidentStatusSendUpdateViewModel.Command.Close -> dismiss()
            }.exhaustive
        }
    }

    /**
     * Each select observes one state field and updates only the views tied to that field.
     */
    private fun observeState() = withState(viewModel.state) {
        select { it.message }.observeWithNonNullGeneric { binding.editTextMessage.setTextIfChanged(it) }
        select { it.description }.observeWithNonNullGeneric { binding.editTextDescription.setTextIfChanged(it) }
        select { it.buttonText }.observeWithNonNullGeneric { binding.buttonSendUpdate.text = it }
        select { it.isButtonEnabled }.observeWithNonNullGeneric { binding.buttonSendUpdate.isEnabled = it }
        select { it.isSendingUpdate }.observeWithNonNullGeneric { isSendingUpdate ->
            val enableInteractions = !isSendingUpdate
            // While sending, the inputs and checkbox are locked; the send button's enabled state
            // comes separately from isButtonEnabled.
            binding.run {
                editTextMessage.updateUserInteraction(enableInteractions)
                editTextDescription.updateUserInteraction(enableInteractions)
                checkBoxSendNotificationToStakeholders.isEnabled = enableInteractions
            }
        }
        select { it.isEditMode }.observeWithNonNullGeneric { isEditMode ->
            binding.stakeholdersContainer.visibility = if (!isEditMode) VISIBLE else GONE
        }
        select { it.sendNotificationToStakeholders }.observeWithNonNullGeneric {
            binding.checkBoxSendNotificationToStakeholders.setCheckedIfChanged(it)
        }
        select { it.isNotificationHintVisible }.observeWithNonNullGeneric { isVisible ->
            binding.notificationHintContainer.visibility = if (isVisible) VISIBLE else GONE
            // The divider follows the hint container, so it never shows on its own.
            binding.viewDividerNotificationHint.visibility = if (isVisible) VISIBLE else GONE
        }
        select { it.notificationHintText }.observeWithNonNullGeneric { binding.textViewNotificationHint.text = it }
    }

    override fun onResume() {
        super.onResume()
        // The observer is set on every resume, replacing any earlier one.
        keyboardHeightProvider.setKeyboardHeightObserver(object : KeyboardHeightObserver {
            override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
                val context = this@IncidentStatusSendUpdateFragment.context ?: return
                // A height of 0 means the keyboard is hidden and the spacer collapses. Otherwise,
                // with say 800 keyboard, 56 toolbar and 24 status bar pixels, the spacer becomes
                // 880.
                val heightOffset = if (height == 0) 0 else {
                    height +
                            WindowUtil.getToolbarHeight(context) +
                            WindowUtil.getStatusBarHeight(context)
                }
                // The spacer's height pushes content above the keyboard inside the
                // ConstraintLayout.
                binding.space.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.height = heightOffset
                }
            }
        })
    }

    override fun onDestroy() {
        // Closed before super.onDestroy to pair with the start posted in setUpUi.
        keyboardHeightProvider.close()
        super.onDestroy()
    }

    private fun setUpToolbar() = binding.toolbar.run {
        title = ""
        // The close icon does not dismiss directly; the view model decides, for example by
        // emitting Close.
        setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
        setNavigationOnClickListener { viewModel.onClickBack() }
    }

    /**
     * Records this screen's analytic name through the error event logger.
     */
    override fun logScreen() = errorEventLogger.recordScreen(AnalyticScreenType.IncidentStatusSendUpdate.screenName)

    companion object {

        const val TAG = "incident_status_send_update"

        // The only supported way to build the dialog; it puts the services, the optional entry and
        // the result key into the arguments read above.
        fun newInstance(
            services: List<String>,
            entry: IncidentStatusPageUpdateEntry?,
            requestKeyForResult: String,
        ): IncidentStatusSendUpdateFragment = IncidentStatusSendUpdateFragment()
            .apply {
                arguments = bundleOf(
                    EXTRA_LIST_OF_SERVICE_NAMES to services,
                    EXTRA_STATUS_PAGE_UPDATE_ENTRY to entry,
                    EXTRA_REQUEST_KEY_FOR_RESULT to requestKeyForResult,
                )
            }

        // Public so the caller can read the returned entry from the result bundle; the other keys
        // are private to this class.
        val RESULT_UPDATE_ENTRY = generateExtraKey("update_entry")
        private val EXTRA_REQUEST_KEY_FOR_RESULT = generateExtraKey("request_key_for_result")
        private val EXTRA_LIST_OF_SERVICE_NAMES = generateExtraKey("incident_impacted_services")
        private val EXTRA_STATUS_PAGE_UPDATE_ENTRY = generateExtraKey("incident_status_page_update_entry")
    }
}
