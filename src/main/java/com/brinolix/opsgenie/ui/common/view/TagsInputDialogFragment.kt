/*
 * A dialog that collects a set of text tags and hands the final list to an optional callback when
 * submit is pressed. Typed text becomes a tag when a comma is typed or an editor action fires.
 * onActivityCreated loads the submit label, hint and starting tags from the arguments into a
 * MutableLiveData state. Additions and deletions go through state.updateWith, and the observer set
 * up in setUpUi redraws the tag group, hint and button from each new state. A
 * KeyboardHeightProvider, started after layout and closed in onDestroy, sizes a spacer to the
 * keyboard.
 */
package com.brinolix.opsgenie.ui.common.view

import android.os.Bundle
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseDialogFragment
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.DialogFragmentTagsInputBinding
import com.brinolix.opsgenie.ui.common.callback.addWatcher
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup
import com.brinolix.opsgenie.util.WindowUtil
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.opsgenie.util.extentions.trimAndRemoveNewLines
import com.brinolix.opsgenie.util.extentions.updateWith
import com.brinolix.opsgenie.util.keyboard.KeyboardHeightObserver
import com.brinolix.opsgenie.util.keyboard.KeyboardHeightProvider

class TagsInputDialogFragment : BaseDialogFragment(R.layout.dialog_fragment_tags_input) {

    companion object {

        const val TAG = "tags_input"

        private val EXTRA_SUBMIT_TEXT = generateExtraKey("submit_text")
        private val EXTRA_HINT_TEXT = generateExtraKey("hint_text")
        private val EXTRA_ITEMS = generateExtraKey("tags")

        fun newInstance(
            submitText: String,
            hintText: String,
            items: ArrayList<String> = arrayListOf(),
            callback: ((List<String>) -> Unit)? = null
        ): TagsInputDialogFragment {
            return TagsInputDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_SUBMIT_TEXT, submitText)
                    putString(EXTRA_HINT_TEXT, hintText)
                    // Duplicate items are allowed here, but onActivityCreated turns them into a
                    // Set, so only one copy of each is kept.
                    putStringArrayList(EXTRA_ITEMS, items)
                }
                this.callback = callback
            }
        }
    }

    private val binding by FragmentViewBindingDelegate(DialogFragmentTagsInputBinding::class.java, this)

    var callback: ((List<String>) -> Unit)? = null
    private lateinit var keyboardHeightProvider: KeyboardHeightProvider
    /**
     * Holds a default-constructed state until onActivityCreated replaces it with the argument
     * values.
     */
    private val state = MutableLiveData(TagsInputBindingState())

    override fun setUpUi(savedInstanceState: Bundle?) {
        setUpToolbar()
        binding.tagsEditText.addWatcher {
            afterTextChanged {
                it.toString().run {
                    // Example: typing "urgent," gives "urgent,", which ends with a comma, so
                    // addTag("urgent") runs. Every comma is removed, so "a,b," becomes the single
                    // tag "ab". addTag clears the field, which fires this watcher again with empty
                    // text, and that adds nothing.
                    val trimmed = trimAndRemoveNewLines()
                    if (trimmed.endsWith(",")) {
                        addTag(trimmed.replace(",", ""))
                    }
                }
            }
        }
        binding.tagsEditText.setOnEditorActionListener { _, actionId, _ ->
            when {
                (actionId and EditorInfo.IME_MASK_ACTION) != EditorInfo.IME_ACTION_UNSPECIFIED -> {
                    addTag(binding.tagsEditText.text.toString())
                    true
                }
                else -> false
            }
        }
        binding.tagsEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.tagsEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.submitButton.setOnClickListener {
            // Sends a list copy of the current tags, or an empty list if the state is null. The
            // observer enables this button only when at least one tag exists.
            callback?.invoke(state.value?.tags?.toList().orEmpty())
            dismiss()
        }
        binding.ogTagGroup.addOnTagChangeListener(object : OGTagGroup.OnTagChangeListener {
            override fun onTagDelete(tagGroup: OGTagGroup, tagContent: OGTagGroup.TagContent) {
                // Removal is by tag text, which matches how tags are stored in the state.
                state.updateWith {
                    removeTag(tagContent.text)
                }
            }

            override fun onTagAppend(tagGroup: OGTagGroup, tagContent: OGTagGroup.TagContent) {
                /* do nothing */
            }
        })

        keyboardHeightProvider = KeyboardHeightProvider(requireActivity())
        // start the keyboard height provider
        binding.root.post {
            // post defers the start until the root view's queued work runs, after the view has
            // been attached.
            keyboardHeightProvider.start()
        }

        with(binding.tagsEditText) {
            post {
                KeyboardUtil.showKeyboard(context, this)
            }
        }

        state.nonNullObserve(this) {
            binding.ogTagGroup.setTags(
                it.tags.map { tag ->
                    OGTagGroup.TagContent(tag.hashCode().toString(), tag)
                }
            )
            binding.tagsEditText.hint = it.hintText
            binding.submitButton.text = it.submitText
            binding.submitButton.isEnabled = it.tags.isNotEmpty()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        state.value = TagsInputBindingState(
            submitText = arguments?.getString(EXTRA_SUBMIT_TEXT) ?: "",
            hintText = arguments?.getString(EXTRA_HINT_TEXT) ?: "",
            tags = arguments?.getStringArrayList(EXTRA_ITEMS).orEmpty().toSet()
        )
    }

    override fun onResume() {
        super.onResume()

        // register keyboard height handler
        keyboardHeightProvider.setKeyboardHeightObserver(object : KeyboardHeightObserver {
            override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
                context?.run {
                    // context?.run skips the update once the fragment is detached and has no
                    // context.
                    binding.space.layoutParams = (binding.space.layoutParams as ConstraintLayout.LayoutParams).apply {
                        this.height = if (height == 0) {
                            0
                        } else {
                            // Example: a 300 px keyboard with a 56 px toolbar and a 24 px status
                            // bar gives a 380 px spacer. A height of 0 collapses the spacer to 0.
                            height + WindowUtil.getToolbarHeight(this@run) + WindowUtil.getStatusBarHeight(this@run)
                        }
                    }
                }
            }
        })
    }

    fun addTag(text: String) {
        // Text that is blank after trimming is ignored, but the field below is cleared either way.
        text.trimAndRemoveNewLines().takeIf { it.isNotEmpty() }?.let { trimmedText ->
            state.updateWith {
                addTag(trimmedText)
            }
        }
        binding.tagsEditText.setText("")
    }

    override fun onDestroy() {
        // keyboardHeightProvider is lateinit and set in setUpUi, so this relies on setUpUi having
        // run first.
        keyboardHeightProvider.close()
        activity?.let { KeyboardUtil.hideKeyboard(it) }
        super.onDestroy()
    }

    // region Helper Methods

    private fun setUpToolbar() {
        binding.toolbar.apply {
            // An empty title leaves only the close icon, which dismisses the dialog just as submit
            // does, but without calling the callback.
            title = ""
            setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
            setNavigationOnClickListener {
                dismiss()
            }
        }
    }

    // endregion
}
