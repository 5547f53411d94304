/*
 * Shows a dialog where the user types one note and sends it for a list of alerts, then reports the
 * result message through callback and closes. The alert ids come from the arguments written by
 * newInstance, and an empty list closes the dialog at once. Rendering and one-shot events are
 * bound in init through a lazy view model that needs viewModelFactory, which is injected in
 * onAttach. A keyboard height provider is created in setUpUi, observed from onResume and closed in
 * onDestroy; it resizes a spacer to match the keyboard height.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.addnote

import android.content.Context
import android.os.Bundle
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
import com.brinolix.opsgenie.databinding.DialogFragmentAddNoteToAlertBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.ui.common.callback.addWatcher
import com.brinolix.opsgenie.util.WindowUtil
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.opsgenie.util.extentions.setTextIfChanged
import com.brinolix.opsgenie.util.extentions.updateUserInteraction
import com.brinolix.opsgenie.util.keyboard.KeyboardHeightObserver
import com.brinolix.opsgenie.util.keyboard.KeyboardHeightProvider
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Adds one note to the given alerts. The callback gets the result message; it is not kept across
 * recreation.
 */
class AddNoteToAlertDialogFragment :
    BaseDialogFragment(R.layout.dialog_fragment_add_note_to_alert) {

    companion object {
        private val EXTRA_ALERT_IDS = generateExtraKey("alert_ids")

        /**
         * The list is copied into an ArrayList because putParcelableArrayList takes an ArrayList.
         * The copy also keeps the stored arguments from following later changes to the caller's
         * list.
         */
        fun newInstance(alertIds: List<AlertIdAndTinyId>) = AddNoteToAlertDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(EXTRA_ALERT_IDS, ArrayList(alertIds))
            }
        }
    }

    private val binding by FragmentViewBindingDelegate(DialogFragmentAddNoteToAlertBinding::class.java, this)
    /**
     * Resolved lazily on first access, so it must not be read before onAttach has injected
     * viewModelFactory. The init blocks pass lambdas rather than the view model itself, which
     * keeps the first read out of the constructor.
     */
    private val viewModel: AddNoteToAlertViewModel by viewModels { viewModelFactory }

    /**
     * Missing arguments or a missing entry give an empty list rather than null. onActivityCreated
     * treats an empty list as a reason to dismiss.
     */
    val alertIds: List<AlertIdAndTinyId> by lazy {
        arguments?.getParcelableArrayList<AlertIdAndTinyId>(EXTRA_ALERT_IDS).orEmpty()
    }

    var callback: ((String) -> Unit)? = null

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var keyboardHeightProvider: KeyboardHeightProvider

    init {
        // Both bindings are registered in the constructor, but they take lambdas for state,
        // binding and events. Nothing is read from viewModel or the view until those lambdas are
        // invoked.
        stateGenieFragmentRender({ viewModel.state() }, { binding }) {
            view { toolbar }.setup {
                title = ""
                setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
                setNavigationOnClickListener {
                    viewModel.onClickBack()
                }
            }

            view { editTextNote }.setup {
                // Every edit is pushed to the view model as the whole current string, not as a
                // diff.
                addWatcher {
                    onTextChanged { text, _, _, _ ->
                        viewModel.onNoteChanged(text.toString())
                    }
                }
                // Posted to the view's queue, so the keyboard is requested after this setup block
                // finishes rather than during it.
                post {
                    KeyboardUtil.showKeyboard(context, this)
                }
                // The note in state flows back into the field while typed text flows out through
                // the watcher above, so the two form a loop. setTextIfChanged is the write used on
                // this path.
                listenTo { note }.update {
                    setTextIfChanged(it)
                }
                // Input is blocked while a note is being sent: isAddingNote true gives false here.
                listenTo { !isAddingNote }.update {
                    updateUserInteraction(it)
                }
            }

            view { buttonSendNote }.setup {
                setOnClickListener {
                    viewModel.onSendNoteClicked()
                }
                listenTo { isButtonEnabled }.update {
                    isEnabled = it
                }
            }
        }

        stateGenieEvents({ viewModel.singleTimeEvents() }) { event ->
            when (event) {
                AddNoteToAlertEvent.Close -> dismiss()
                AddNoteToAlertEvent.HideKeyboard -> {
                    // Events can arrive after the fragment is detached. With no context, view or
                    // window token, hiding the keyboard is skipped instead of failing.
                    val ctx = context ?: return@stateGenieEvents
                    view?.windowToken?.let { KeyboardUtil.hideKeyboard(ctx, it) }
                }
                is AddNoteToAlertEvent.AddNoteCompleted -> {
                    // The callback runs before dismiss. If none was set, for instance after
                    // recreation, the message is dropped and the dialog still closes.
                    callback?.invoke(event.message)
                    dismiss()
                }
            }.exhaustive
        }
    }

    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach so viewModelFactory is ready for viewModels.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // An empty id list leaves no alert to add the note to, so the dialog closes immediately.
        if (alertIds.isEmpty()) {
            dismiss()
        }
    }

    override fun onBackPressed() {
        viewModel.onClickBack()
    }

    override fun onResume() {
        super.onResume()
        // A new observer is set on every resume and replaces any earlier one. This relies on
        // setUpUi having already created keyboardHeightProvider.
        keyboardHeightProvider.setKeyboardHeightObserver(object : KeyboardHeightObserver {
            override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
                // A hidden keyboard collapses the spacer; otherwise it also covers the toolbar and
                // status bar.
                val newHeight = context?.let { ctx ->
                    if (height == 0) 0 else height + WindowUtil.getToolbarHeight(ctx) + WindowUtil.getStatusBarHeight(ctx)
                } ?: return
                binding.space.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.height = newHeight
                }
            }
        })
    }

    override fun onDestroy() {
        // keyboardHeightProvider is lateinit, so this relies on setUpUi having assigned it earlier
        // in the lifecycle.
        keyboardHeightProvider.close()
        super.onDestroy()
    }

    override fun logScreen() {
        // Ids are joined with the default ", " separator, so ids "a" and "b" are logged as "a, b".
        errorEventLogger.recordScreen(
            AnalyticScreenType.AddNote.screenName,
            mapOf("alertIds" to alertIds.joinToString { it.id })
        )
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        keyboardHeightProvider = KeyboardHeightProvider(requireActivity())
        // Started from a post on the root view, so it begins after setUpUi returns rather than
        // inside it.
        binding.root.post {
            keyboardHeightProvider.start()
        }
    }
}
