/*
 * A dialog for editing the title and description of an incident status page entry, which hands the
 * edited entry back to the screen that opened it. newInstance puts a request key and the entry
 * into the arguments. The render block built in init binds view-model state (title, description,
 * button enabled, ongoing request) to the views, and every text edit goes back to the view model.
 * When the view model emits ReturnNewEntry, the dialog publishes that entry as a fragment result
 * under the request key and dismisses itself.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit

import android.content.Context
import android.os.IBinder
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseDialogFragment
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.databinding.DialogFragmentIncidentStatusEditTitleDescriptionBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.IncidentStatusPageEntry
import com.brinolix.opsgenie.ui.common.callback.addWatcher
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.moveCursorToEnd
import com.brinolix.opsgenie.util.extentions.onClick
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.opsgenie.util.extentions.setTextIfChanged
import com.brinolix.opsgenie.util.extentions.updateUserInteraction
import com.brinolix.opsgenie.util.keyboard.KeyboardHeightProvider
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class IncidentStatusEditTitleDescriptionFragment :
    BaseDialogFragment(R.layout.dialog_fragment_incident_status_edit_title_description) {

    /**
     * Read from the arguments on every access. It is null when the fragment was not built through
     * newInstance, and then no result is published.
     */
    private val requestKey get() = arguments?.getString(EXTRA_REQUEST_KEY)

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding by FragmentViewBindingDelegate(
        DialogFragmentIncidentStatusEditTitleDescriptionBinding::class.java,
        this
    )

    /**
     * Resolved on first access. It throws when the arguments do not carry the entry, so instances
     * must come from newInstance.
     */
    val entry: IncidentStatusPageEntry by lazy {
        arguments?.getParcelable<IncidentStatusPageEntry>(
            EXTRA_INCIDENT_STATUS_PAGE_ENTRY
        ) ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }

    /**
     * Scoped to this fragment's own ViewModelStore and built by the injected factory, so
     * viewModelFactory must already be injected in onAttach before the first access.
     */
    private val viewModel: IncidentStatusEditTitleDescriptionViewModel by createViewModelLazy(
        IncidentStatusEditTitleDescriptionViewModel::class,
        { viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory }
    )

    /**
     * Theme colors are resolved lazily because they need an attached context.
     */
    private val counterDefaultColor by lazy {
        requireContext().getColorFromAttr(R.attr.colorTextSecondary)
    }

    private val counterReachedMaxColor by lazy {
        requireContext().getColorFromAttr(R.attr.colorTextDestructive)
    }

    /**
     * Created during root setup and started through post; onDestroy closes it.
     */
    private lateinit var keyboardHeightProvider: KeyboardHeightProvider

    init {
        stateGenieFragmentRender(
            { viewModel.state() },
            { binding }
        ) {
            view { root }
                .setup {
                    // Tapping the background outside the fields hides the keyboard.
                    onClick { hideKeyboard() }

                    keyboardHeightProvider =
                        KeyboardHeightProvider(requireActivity())
                    post { keyboardHeightProvider.start() }
                }

            view { toolbar }
                .setup {
                    title = ""
                    setNavigationOnClickListener { dismiss() }

                    setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
                }

            view { buttonUpdate }
                .setup {
                    onClick { viewModel.onUpdateClicked() }

                    // The update button's enabled state comes only from view-model state, never
                    // from the local field contents.
                    listenTo { buttonEnabled }
                        .update { isButtonEnabled ->
                            isEnabled = isButtonEnabled
                        }
                }

            view { editTextTitle }
                .setup {
                    // The title is capped at 130 characters, and its counter starts at "0 / 130".
                    setUpEditText(this, binding.textViewTitleCharacterCounter, 130)

                    addTextChangedListener(object : TextWatcher {
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun afterTextChanged(s: Editable?) {
                            // A null Editable becomes an empty string, so the view model always
                            // gets a non-null title.
                            viewModel.onTitleChanged(s?.toString().orEmpty())
                        }
                    })

                    // This is the write side of the two-way binding: the watcher above sends edits
                    // out, and this pushes the view model's title back into the field.
                    listenTo { title }
                        .update { title -> setTextIfChanged(title) }

                    // While a request is running the field does not accept interaction, so the
                    // text cannot change under an in-flight update.
                    listenTo { ongoingRequest }
                        .update { isOngoingRequest ->
                            updateUserInteraction(!isOngoingRequest)
                        }

                    // Posted so that it runs after setup. The keyboard is requested only when the
                    // field already has a window token; focus and cursor placement happen either
                    // way.
                    post {
                        requestFocus()
                        moveCursorToEnd()

                        if (windowToken != null) {
                            KeyboardUtil.showKeyboard(context, this)
                        }
                    }
                }


            view { editTextDescription }
                .setup {

                    // The description is capped at 1500 characters, with its own counter.
                    setUpEditText(this, binding.textViewDescriptionCharacterCounter, 1500)

                    addTextChangedListener(object : TextWatcher {
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun afterTextChanged(s: Editable?) {
                            viewModel.onDescriptionChanged(s?.toString().orEmpty())
                        }
                    })

                    listenTo { description }
                        .update { description -> setTextIfChanged(description) }

                    listenTo { ongoingRequest }
                        .update { isOngoingRequest ->
                            updateUserInteraction(!isOngoingRequest)
                        }
                }

            // Any change of ongoingRequest, true or false, hides the keyboard.
            listenTo { ongoingRequest }
                .update { hideKeyboard() }
        }

        stateGenieEvents({ viewModel.singleTimeEvents() }) { event ->
            when (event) {
                is IncidentStatusEditTitleDescriptionEvent.ReturnNewEntry -> {
                    // Without a request key the result is skipped, but the dialog still dismisses.
                    requestKey?.let { key ->
                        setFragmentResult(key, bundleOf(RESULT_UPDATE_ENTRY to event.entry))
                    }
                    dismiss()
                }
            }.exhaustive
        }
    }

    override fun onDestroy() {
        keyboardHeightProvider.close()
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is set before anything can
        // touch viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Installs a hard length cap and a live "current / max" counter on the field. Because
     * LengthFilter never lets the length exceed maxLength, the equality check is enough to detect
     * the limit. Example with a 130-character title: typing the 130th character shows "130 / 130"
     * in the destructive color, and deleting one character shows "129 / 130" in the secondary
     * color again.
     */
    private fun setUpEditText(
        editText: EditText,
        counterTextView: TextView,
        maxLength: Int
    ) {
        counterTextView.text = String.format("%d / %d", 0, maxLength)

        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))

        editText.setRawInputType(InputType.TYPE_CLASS_TEXT)

        editText.addWatcher {
            onTextChanged { s, _, _, _ ->
                val currentLength = s.length
                if (currentLength == maxLength) {
                    counterTextView.setTextColor(counterReachedMaxColor)
                } else {
                    counterTextView.setTextColor(counterDefaultColor)
                }

                counterTextView.text = String.format("%d / %d", currentLength, maxLength)
            }
        }
    }

    /**
     * Does nothing when the fragment has no context or its view has no window token, so callers
     * from click or state listeners need no checks.
     */
    private fun hideKeyboard() {
        val context: Context = context ?: return
        val windowToken: IBinder = view?.windowToken ?: return

        KeyboardUtil.hideKeyboard(context, windowToken)
    }

    companion object {
        const val TAG = "incident_status_edit_title_description"

        /**
         * This is the bundle key for the updated entry inside the result that is delivered under
         * the caller's request key.
         */
        val RESULT_UPDATE_ENTRY = generateExtraKey("update_entry")

        private val EXTRA_INCIDENT_STATUS_PAGE_ENTRY = generateExtraKey("incident_status_page_entry")
        private val EXTRA_REQUEST_KEY = generateExtraKey("incident_status_edit_title_description_request_key")

        /**
         * This is the only shown way to fill both arguments. The request key lets several callers
         * tell their results apart.
         */
        fun newInstance(requestKey: String, entry: IncidentStatusPageEntry): IncidentStatusEditTitleDescriptionFragment {
            return IncidentStatusEditTitleDescriptionFragment().apply {
                arguments = bundleOf(
                    EXTRA_REQUEST_KEY to requestKey,
                    EXTRA_INCIDENT_STATUS_PAGE_ENTRY to entry
                )
            }
        }
    }
}
