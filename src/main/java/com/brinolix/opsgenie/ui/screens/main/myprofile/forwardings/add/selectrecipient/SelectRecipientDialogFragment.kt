/*
 * Shows a searchable dialog where the user picks recipients and then sends the chosen list back to
 * the caller. The arguments bundle is decoded once and controls how the list is built, what the
 * button says and which recipients start out selected. The view model's state drives the list,
 * search field, tags, refresh spinner and done button, and user actions flow back into the view
 * model. When the view model emits a selection event, the fragment posts a fragment result,
 * invokes the optional callback and dismisses itself.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient

import android.content.Context
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseDialogFragment
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentSelectRecipientBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.AlertResponderType
import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.opsgenie.domain.model.RecipientType
import com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition.addTagRemovedListener
import com.brinolix.opsgenie.util.FragmentResult
import com.brinolix.opsgenie.util.getRequestKeyNameFor
import com.brinolix.opsgenie.util.extentions.onClick
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.opsgenie.util.extentions.setTextIfChanged
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SelectRecipientDialogFragment :
    BaseDialogFragment(R.layout.fragment_select_recipient),
    FragmentResult<SelectRecipientDialogFragmentResult> {

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding by FragmentViewBindingDelegate(FragmentSelectRecipientBinding::class.java, this)
    /**
     * Scoped to this fragment's own viewModelStore and built by the injected factory, so it can
     * only be created after onAttach has run injection.
     */
    private val viewModel: SelectRecipientViewModel by createViewModelLazy(
        SelectRecipientViewModel::class,
        { viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory }
    )

    private lateinit var adapter: SelectRecipientAdapter

    /**
     * Decoded on first access only; with no arguments bundle it falls back to a default
     * SelectRecipientArguments instance.
     */
    val selectRecipientArguments by lazy {
        arguments?.let { SelectRecipientArguments.run { it.getSelectRecipientArguments() } } ?: SelectRecipientArguments()
    }

    /**
     * An optional second delivery path alongside the fragment result; as a plain field it is not
     * carried in the arguments bundle.
     */
    var callback: ((List<Recipient>) -> Unit)? = null

    init {
        // Events are consumed once, and OnSelectedRecipients is the only case handled.
        stateGenieEvents({ viewModel.singleTimeEvents() }) { event ->
            when (event) {
                is SelectRecipientEvent.OnSelectedRecipients -> {
                    val fragmentResult = SelectRecipientDialogFragmentResult(
                        recipients = event.recipients
                    )
                    // The result goes to the caller's RESULT_REQUEST_KEY when one was passed, else
                    // to the default key for this class with an empty suffix. The bundle key joins
                    // both class simple names, and listeners must build the same string.
                    setFragmentResult(
                        arguments?.getString("RESULT_REQUEST_KEY")
                            ?: SelectRecipientDialogFragment::class.getRequestKeyNameFor(""),
                        Bundle().apply {
                            putParcelable(
                                "${SelectRecipientDialogFragment::class.simpleName}_${SelectRecipientDialogFragmentResult::class.simpleName}_RESULT_KEY",
                                fragmentResult
                            )
                        }
                    )
                    // The callback runs after the fragment result is set, and the dialog closes
                    // only after both deliveries.
                    callback?.invoke(event.recipients)
                    dismiss()
                }
            }
        }

        stateGenieFragmentRender({ viewModel.state() }, { binding }) {
            view(FragmentSelectRecipientBinding::recyclerView).setup {
                layoutManager = LinearLayoutManager(context)
                // Scrolling the list far enough hides the keyboard and drops focus from the search
                // field, so the field does not reopen input while browsing.
                onEnoughScrollForHideKeyboard = {
                    KeyboardUtil.hideKeyboard(
                        context,
                        binding.editTextSearch
                    )
                    binding.editTextSearch.clearFocus()
                }
                // Reads the lateinit adapter field, so setUpUi must assign it before this setup
                // runs or the access throws.
                adapter = this@SelectRecipientDialogFragment.adapter
            }
            // Observes the whole state. While a request is ongoing the list is not resubmitted, so
            // the previous items stay on screen until the request completes.
            listenTo { this }.update { state ->
                if (!state.ongoingRequest) {
                    adapter.submitList(state.recipientUiItems(selectRecipientArguments))
                }
            }
            view(FragmentSelectRecipientBinding::swipeRefresh).setup {
                setOnRefreshListener { viewModel.onRefresh() }
                listenTo(SelectRecipientState::ongoingRequest).update { ongoingRequest ->
                    updateRefresh(ongoingRequest)
                }
            }
            view(FragmentSelectRecipientBinding::editTextSearch).setup {
                // Posted to the view's queue so the keyboard is requested after the field is
                // attached, not during setup.
                post {
                    KeyboardUtil.showKeyboard(context, this)
                }
                // The text watcher below fires on every write to the field, so keyword changes
                // from state go through setTextIfChanged rather than a plain assignment.
                listenTo(SelectRecipientState::keyword).update { keyword ->
                    setTextIfChanged(keyword)
                }
                // A null Editable becomes an empty keyword, so the view model never receives null.
                addTextChangedListener(
                    afterTextChanged = { text ->
                        viewModel.setKeyword(text?.toString().orEmpty())
                    }
                )
            }
            view(FragmentSelectRecipientBinding::tags).setup {
                // Removing a tag unselects the recipient whose id matches the tag content.
                addTagRemovedListener { _, tagContent ->
                    viewModel.removeSelectedRecipient(tagContent.id)
                }
                // The tag row is hidden whenever no tags exist.
                listenTo(SelectRecipientState::tags).update { tags ->
                    isVisible = tags.isNotEmpty()
                    setTags(tags)
                }
            }
            view(FragmentSelectRecipientBinding::doneButton).setup {
                onClick {
                    viewModel.onAddClicked()
                }
                // Done stays disabled until at least one recipient is selected.
                listenTo(SelectRecipientState::selectedRecipients).update { recipients ->
                    isEnabled = recipients.isNotEmpty()
                }
                // Set once from the arguments and not observed, so it never changes while the
                // dialog is open.
                text = selectRecipientArguments.buttonText
            }
        }
    }

    /**
     * Injection runs before super.onAttach so the logger and factory fields are set before any
     * base-class code can use them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        setUpToolbar()
        // Row clicks go straight to the view model, which owns the selection.
        adapter = SelectRecipientAdapter(viewModel::onRecipientClicked)
    }

    override fun logScreen() {
        errorEventLogger.recordScreen(
            AnalyticScreenType.SelectResponder.screenName
        )
    }

    private fun setUpToolbar() {
        binding.toolbar.apply {
            // An empty title leaves only the close icon, which dismisses without posting a result.
            title = ""
            setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
            setNavigationOnClickListener { dismiss() }
        }
    }

    companion object {

        const val TAG = "select_recipient"

        /**
         * Maps each AlertResponderType to its recipient type, in enum declaration order.
         */
        val ALERT_RESPONDER_TYPES = AlertResponderType.values().map { it.recipientType }

        /**
         * Packs the arguments into the fragment's bundle, which selectRecipientArguments decodes
         * later.
         */
        fun newInstance(
            selectRecipientArguments: SelectRecipientArguments
        ) = SelectRecipientDialogFragment().apply {
            arguments = SelectRecipientArguments.run { selectRecipientArguments.toBundle() }
        }

        @Deprecated(
            "This method is deprecated in favor of passing arguments as an object",
            ReplaceWith("newInstance(SelectRecipientArguments()", "SelectRecipientArguments")
        )
        /**
         * Wraps the loose parameters into a SelectRecipientArguments. The defaults give an "Add"
         * button, single choice, no waiting for the button and no preselected recipients.
         */
        fun newInstance(
            recipientTypes: List<RecipientType>,
            buttonText: String = "Add",
            isMultipleChoice: Boolean = false,
            waitUntilClickingButton: Boolean = false,
            selectedRecipients: List<Recipient> = emptyList()
        ) = newInstance(
            selectRecipientArguments = SelectRecipientArguments(
                recipientTypes = recipientTypes,
                buttonText = buttonText,
                isMultipleChoice = isMultipleChoice,
                waitUntilClickingButton = waitUntilClickingButton,
                selectedRecipients = selectedRecipients
            )
        )
    }
}
