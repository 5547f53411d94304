/*
 * Shows a dialog where the user builds a list of tags for an alert or an incident, chosen by the
 * AddTagsType passed to newInstance. Text entry, tag removal, the add button and the close icon
 * all forward to AddTagsViewModel. Render bindings redraw the edit text, tag group and button from
 * its state. Single-time events close the dialog, hide the keyboard or hand the result to
 * callback. While resumed, a KeyboardHeightProvider resizes a spacer so the content stays above
 * the keyboard.
 */
package com.brinolix.opsgenie.ui.common.view.addtags

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseDialogFragment
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.DialogFragmentAddTagsBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition.addTagRemovedListener
import com.brinolix.opsgenie.util.WindowUtil
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.onClick
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.opsgenie.util.extentions.setTags
import com.brinolix.opsgenie.util.extentions.setTextIfChanged
import com.brinolix.opsgenie.util.extentions.updateUserInteraction
import com.brinolix.opsgenie.util.keyboard.KeyboardHeightObserver
import com.brinolix.opsgenie.util.keyboard.KeyboardHeightProvider
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Dialog Fragment to add a tag for incidents and alerts.
 */

class AddTagsDialogFragment : BaseDialogFragment(R.layout.dialog_fragment_add_tags) {

    /**
     * Invoked only on AddTagsCompleted, with the event's updated entity and message, just before
     * the dialog dismisses itself; when null, the dialog still dismisses.
     */
    var callback: ((updatedEntity: Any?, newTagToadd: String) -> Unit)? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    /**
     * The factory is read lazily on first access, so it must already be injected; onAttach does
     * this.
     */
    private val viewModel: AddTagsViewModel by viewModels { viewModelFactory }

    private val binding: DialogFragmentAddTagsBinding by FragmentViewBindingDelegate(DialogFragmentAddTagsBinding::class.java, this)
    private lateinit var keyboardHeightProvider: KeyboardHeightProvider
    val addTagsType: AddTagsViewModel.AddTagsType by lazy {
        // Throws if the fragment was created without newInstance, since only newInstance stores
        // this argument.
        arguments?.getParcelable<AddTagsViewModel.AddTagsType>(EXTRA_ADD_TAGS_TYPE)
            ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }

    init {
        stateGenieFragmentRender({ viewModel.state() }, { binding }) {

            view {
                tagsEditText
            }.setup {
                // Posted so the keyboard is requested after the field is attached to a window.
                post { KeyboardUtil.showKeyboard(context, this) }
                imeOptions = EditorInfo.IME_ACTION_DONE
                setRawInputType(InputType.TYPE_CLASS_TEXT)
                setOnEditorActionListener { _, actionId, _ ->
                    if ((actionId and EditorInfo.IME_MASK_ACTION) != 0) {
                        viewModel.addTag()
                        return@setOnEditorActionListener true
                    }
                    false
                }

                addTextChangedListener(afterTextChanged = {
                    viewModel.onTagTextChange(it.toString())
                })

                listenTo { newTagInputText }.update {
                    // Typed text reaches the view model through the watcher above and can come
                    // back here as newTagInputText, so only a differing value is written back.
                    setTextIfChanged(it)
                }
            }

            view {
                ogTagGroup
            }.setup {
                // Removing a chip passes its text, so duplicate tags are told apart only by
                // content.
                addTagRemovedListener { _, tagContent ->
                    viewModel.onTagDelete(tagContent.text)
                }
                listenTo {
                    tags
                }.update {
                    setTags(it)
                }
            }

            view {
                tagsEditText
            }.listenTo {
                isAddTagRequestProcessing
            }.update { processing ->
                val object2 = when (addTagsType) {
                    is AddTagsViewModel.AddTagsType.ToAlert -> R.string.add_multiple_tag_hint
                    is AddTagsViewModel.AddTagsType.ToIncident -> R.string.add_single_tag_hint
                }
                // The hint depends on the type: several tags for alerts, one tag for incidents.
                setHint(object2)
                // Input is blocked while an add request is running and re-enabled when it ends.
                updateUserInteraction(!processing)
            }

            view {
                addTagButton
            }.setup {
                val objects = when (addTagsType) {
                    is AddTagsViewModel.AddTagsType.ToAlert -> R.string.add_tags
                    is AddTagsViewModel.AddTagsType.ToIncident -> R.string.add_tag
                }
                setText(objects)

                onClick {
                    viewModel.onClickAdd()
                }
                // Enabled only when at least one tag is queued and nothing is processing; for
                // example, text typed but not yet added as a tag leaves the button disabled.
                listenTo { isAddTagButtonEnabled() }.update {
                    isEnabled = it
                }
            }

            view {
                toolbar
            }.setup {
                setTitle("")
                setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
                setNavigationOnClickListener {
                    viewModel.onClickBack()
                }
            }
        }

        stateGenieEvents({ viewModel.singleTimeEvents() }) { event ->
            when (event) {
                AddTagsEvent.Close -> {
                    dismiss()
                }
                AddTagsEvent.HideKeyboard -> {
                    // Hiding needs both a context and the view's window token, so the event is
                    // skipped once the view is detached.
                    context?.let { context ->
                        val token = view?.windowToken
                        if (token != null) {
                            KeyboardUtil.hideKeyboard(context, token)
                        }
                    }
                }
                is AddTagsEvent.AddTagsCompleted -> {
                    callback?.invoke(event.updated, event.message)
                    dismiss()
                }
            }
        }
    }

    /**
     * Shared by the button binding to decide whether adding is possible.
     */
    private fun AddTagsState.isAddTagButtonEnabled(): Boolean =
        tags.isNotEmpty() && !isAddTagRequestProcessing

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory and errorEventLogger are set
        // before any later callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        super.onResume()
        // The provider of an earlier resume is closed before it is replaced.
        if (::keyboardHeightProvider.isInitialized) keyboardHeightProvider.close()
        // A fresh provider is created on each resume and closed on the next resume or in
        // onDestroy.
        keyboardHeightProvider = KeyboardHeightProvider(requireActivity())
        // Starting is deferred through the root view's queue so it runs after the current resume
        // pass.
        binding.root.post { keyboardHeightProvider.start() }
        keyboardHeightProvider
            .setKeyboardHeightObserver(object : KeyboardHeightObserver {
                override fun onKeyboardHeightChanged(
                    height: Int,
                    orientation: Int
                ) {
                    context?.let { context ->
                        val newHeight = if (height == 0) 0 else
                            height + WindowUtil.getToolbarHeight(context) + WindowUtil.getStatusBarHeight(context)
                        // The params are reassigned, not only mutated, so the view is told to lay
                        // out again.
                        val params = binding.space.layoutParams as ConstraintLayout.LayoutParams
                        params.height = newHeight
                        binding.space.layoutParams = params
                    }
                }

            })
    }

    /**
     * A dialog dismissed before its first resume has no provider to close.
     */
    override fun onDestroy() {
        // A dialog dismissed before its first resume has no provider to close.
        if (::keyboardHeightProvider.isInitialized) keyboardHeightProvider.close()
        super.onDestroy()
    }

    override fun observeViewModel() {
        (addTagsType as? AddTagsViewModel.AddTagsType.ToAlert)?.let { addTagsToAlert ->
            if (addTagsToAlert.alertId.isEmpty()) {
                dismiss()
            }
        }
    }

    override fun logScreen() {
        // Rebinding the lazy property to a local lets each branch smart-cast to read its own id.
        val logData = when (val addTagsType = addTagsType) {
            is AddTagsViewModel.AddTagsType.ToAlert -> mapOf("alertId" to addTagsType.alertId)
            is AddTagsViewModel.AddTagsType.ToIncident -> mapOf("incidentId" to addTagsType.incidentId)
        }
        errorEventLogger.recordScreen(
            AnalyticScreenType.AddTag.screenName,
            logData
        )
    }

    companion object {
        /**
         * Tag string for identifying this dialog in a fragment manager.
         */
        const val TAG = "add_tags"
        private val EXTRA_ADD_TAGS_TYPE = generateExtraKey("add_tags_type")
        /**
         * The only way to supply the argument the addTagsType property requires.
         */
        fun newInstance(addTagsType: AddTagsViewModel.AddTagsType) =
            AddTagsDialogFragment().apply {
                arguments =
                    Bundle().apply {
                        putParcelable(EXTRA_ADD_TAGS_TYPE, addTagsType)
                    }
            }
    }
}
