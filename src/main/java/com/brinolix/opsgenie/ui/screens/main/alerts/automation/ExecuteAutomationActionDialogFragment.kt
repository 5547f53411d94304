/*
 * Shows a dialog where the user fills in the parameters of an automation action for an alert and
 * then runs it. The alert id and the action come in through the fragment arguments, written by
 * newInstance and read lazily. observeViewModel either closes the dialog when those arguments are
 * missing or observes the view model's parameter list. loadParameterListItems turns that list into
 * one input row per item, and every edit writes into that parameter's values list before calling
 * onParameterChanged. The render block ties the execute button and the interaction blocker to view
 * model state, and the completion event runs the callback and closes the dialog.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.automation

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseDialogFragment
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.DialogFragmentExecuteAutomationActionBinding
import com.brinolix.opsgenie.databinding.ItemExecuteAutomationActionCheckboxBinding
import com.brinolix.opsgenie.databinding.ItemExecuteAutomationActionCheckboxRowBinding
import com.brinolix.opsgenie.databinding.ItemExecuteAutomationActionDropDownBinding
import com.brinolix.opsgenie.databinding.ItemExecuteAutomationActionFreeFormBinding
import com.brinolix.opsgenie.databinding.ItemExecuteAutomationActionNameBinding
import com.brinolix.opsgenie.databinding.ItemExecuteAutomationActionPredefinedBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.AutomationAction
import com.brinolix.opsgenie.ui.common.callback.addWatcher
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionViewModel.AutomationActionListItem
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.extentions.filterNotNullValues
import com.brinolix.opsgenie.util.extentions.textColor
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.opsgenie.util.extentions.onClick
import com.brinolix.opsgenie.util.span.TypefaceSpan
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ExecuteAutomationActionDialogFragment : BaseDialogFragment(R.layout.dialog_fragment_execute_automation_action) {

    companion object {
        const val TAG = "execute_automation_action"

        private val EXTRA_ALERT_ID = generateExtraKey("alert_id")
        private val EXTRA_AUTOMATION_ACTION = generateExtraKey("automation_action")

        /**
         * Sentinel used when the arguments hold no AutomationAction; observeViewModel compares
         * against it to decide whether to close the dialog.
         */
        private val undefinedAutomationAction = AutomationAction("", "", emptyList())

        /**
         * Both values go into the arguments bundle rather than fields, so the lazy properties
         * below can read them back whenever the fragment reads its arguments.
         */
        fun newInstance(alertId: String, automationAction: AutomationAction): ExecuteAutomationActionDialogFragment {
            return ExecuteAutomationActionDialogFragment().also { fragment ->
                fragment.arguments = Bundle().also { bundle ->
                    bundle.putString(EXTRA_ALERT_ID, alertId)
                    bundle.putParcelable(EXTRA_AUTOMATION_ACTION, automationAction)
                }
            }
        }
    }

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    /**
     * Set by the caller and invoked only when the view model reports completion, just before the
     * dialog closes.
     */
    var onExecuteAutomationActionCompleted: (() -> Unit)? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Falls back to an empty string when the arguments or the key are missing; observeViewModel
     * treats the empty string as invalid.
     */
    val alertId: String by lazy { arguments?.getString(EXTRA_ALERT_ID) ?: "" }

    val automationAction: AutomationAction by lazy {
        // A missing value, or one of another Parcelable type, resolves to the sentinel instead of
        // throwing.
        arguments?.getParcelable<Parcelable>(EXTRA_AUTOMATION_ACTION) as? AutomationAction ?: undefinedAutomationAction
    }

    private val binding: DialogFragmentExecuteAutomationActionBinding by FragmentViewBindingDelegate(
        DialogFragmentExecuteAutomationActionBinding::class.java,
        this
    )

    private val viewModel: ExecuteAutomationActionViewModel by viewModels { viewModelFactory }

    init {
        // Registered in init so event handling and rendering are wired before any lifecycle
        // callback; the when has a single branch for the only event type handled here.
        stateGenieEvents({ viewModel.singleTimeEvents() }) { event ->
            when (event) {
                ExecuteAutomationActionEvent.ExecuteAutomationActionCompleted -> {
                    // The callback runs before dismiss, so the caller hears of completion even
                    // though the dialog then closes.
                    onExecuteAutomationActionCompleted?.invoke()
                    dismiss()
                }
            }.exhaustive
        }

        stateGenieFragmentRender({ viewModel.state() }, { binding }) {
            view { toolbar }.setup {
                title = ""
                setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
                setNavigationOnClickListener { dismiss() }
            }

            view { scrollView }.setup {
                // Scrolling the parameter list far enough hides the soft keyboard left open by a
                // free-form input.
                onEnoughScrollForHideKeyboard = { hideKeyboard() }
            }

            view { buttonExecute }.setup {
                onClick { viewModel.onExecuteClicked() }
                // The button's enabled state comes only from view model state, which
                // onParameterChanged is expected to refresh after edits.
                listenTo { buttonEnabled }.update { isEnabled = it }
            }

            // Blocks user interaction while a request is running
            view { viewUserInteraction }
                .listenTo { ongoingRequest }
                .update { visibility = if (it) View.VISIBLE else View.GONE }
        }
    }

    private fun hideKeyboard() {
        // Both the context and the window token are null when the fragment is detached or has no
        // view, in which case nothing happens.
        val context = context
        val windowToken = view?.windowToken

        if (context != null && windowToken != null) {
            KeyboardUtil.hideKeyboard(context, windowToken)
            // Moves focus to the root view so the input that raised the keyboard loses focus.
            view?.requestFocus()
        }
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so the injected factory and logger are set
        // before the base class runs its own attach logic.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)

        // Changes the host activity's window, not the dialog's, so the activity layout is not
        // resized when the keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun observeViewModel() {
        // Without a real action and a non-empty alert id, nothing is observed and the dialog
        // closes at once.
        if (automationAction != undefinedAutomationAction && alertId.isNotEmpty()) {
            viewModel.parameters.nonNullObserve(this, ::loadParameterListItems)
        } else {
            dismiss()
        }
    }

    override fun logScreen() {
        // Any null entries are dropped from the map before it is recorded.
        errorEventLogger.recordScreen(
            AnalyticScreenType.ExecuteAutomationAction.screenName,
            mapOf("alertId" to alertId, "channelId" to automationAction.channelId).filterNotNullValues()
        )
    }

    @Suppress("LongMethod", "ComplexMethod")
    private fun loadParameterListItems(listItems: List<AutomationActionListItem>) {
        // Rebuilds the whole container on every emission of the parameter list, so views never
        // carry over between emissions.
        with(binding.parameterContainer) {
            val context = context

            removeAllViews()

            listItems.forEach { item ->
                when (item) {
                    is AutomationActionListItem.Action -> {
                        // Inflated without attaching so the row can be configured first and then
                        // added explicitly.
                        ItemExecuteAutomationActionNameBinding.inflate(inflater, this, false).also { binding ->
                            val action = item.action
                            val text = "Define parameters for $action action"
                            // The action name starts right after the 22-character prefix
                            val spannable = SpannableString(text).also {
                                // For an action named restart (7 characters), the bold span covers
                                // indexes 22 to 29, exactly the name.
                                it.setSpan(
                                    TypefaceSpan(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)),
                                    22,
                                    action.length + 22,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }

                            binding.action.text = spannable

                            addView(binding.root)
                        }
                    }
                    is AutomationActionListItem.Parameter -> {
                        // Each parameter row starts with the same title: the trimmed name, a star
                        // for required parameters, and the description in brackets when present.
                        val parameter = item.parameter
                        val name = parameter.name
                        val required = parameter.required
                        val description = parameter.description

                        // The length comes from the trimmed name, because the text below also uses
                        // the trimmed name; otherwise the color ranges would be shifted.
                        val nameLength = name.trim().length
                        val requiredText = if (required) "*" else ""
                        val descriptionText = description
                            ?.let { if (it.isBlank()) null else it }
                            ?.let { " [$it]" }
                            .orEmpty()

                        val text = "${name.trim()}$requiredText$descriptionText"
                        val color = context.getColorFromAttr(R.attr.colorTextLabel)
                        // For name " host ", required, with description "target", the text is
                        // "host* [target]": label color over 0 to 4, destructive color over 4 to
                        // 5, description color over 5 to 14.
                        val spannable = SpannableString(text).also {
                            it.textColor(color, 0, nameLength)

                            if (requiredText.isNotEmpty()) {
                                it.textColor(
                                    context.getColorFromAttr(R.attr.colorTextDestructive),
                                    nameLength,
                                    nameLength + requiredText.length
                                )
                            }

                            if (descriptionText.isNotEmpty()) {
                                it.textColor(
                                    context.getColorFromAttr(R.attr.colorTextExecuteAutomationActionParameterDescription),
                                    nameLength + requiredText.length,
                                    text.length
                                )
                            }
                        }

                        // The inner when picks the input widget by parameter subtype; all four
                        // reuse the title spannable built above.
                        when (item) {
                            is AutomationActionListItem.Parameter.FreeForm -> {
                                ItemExecuteAutomationActionFreeFormBinding.inflate(inflater, this, false).also { binding ->
                                    binding.title.text = spannable

                                    // The field is cleared and then the first value appended, so
                                    // the text matches the stored value with the cursor at its
                                    // end.
                                    binding.input.setText("")
                                    parameter.values.firstOrNull()?.let { binding.input.append(it) }
                                    // The watcher is attached only after the initial fill, so
                                    // putting in the stored value does not count as an edit.
                                    binding.input.addWatcher {
                                        onTextChanged { text, _, _, _ ->
                                            (parameter.values as MutableList<String>).clear()
                                            // Whitespace-only input leaves the values list empty;
                                            // any other input is stored as typed, untrimmed.
                                            if (text.trim().isNotEmpty()) {
                                                parameter.values.add(text)
                                            }
                                            viewModel.onParameterChanged()
                                        }
                                    }

                                    addView(binding.root)
                                }
                            }
                            is AutomationActionListItem.Parameter.DropDown -> {
                                ItemExecuteAutomationActionDropDownBinding.inflate(inflater, this, false).also { binding ->
                                    binding.title.text = spannable
                                    // With no stored value the field stays empty and shows the
                                    // select-an-option hint; otherwise the first value is shown
                                    // and the hint cleared.
                                    if (parameter.values.isEmpty()) {
                                        binding.option.setText("")
                                        binding.option.hint = context.getString(R.string.select_an_option)
                                    } else {
                                        binding.option.setText(parameter.values.first())
                                        binding.option.hint = ""
                                    }
                                    binding.option.setOnClickListener {
                                        // -1 means no initial selection in the list; otherwise it
                                        // is the position of the stored value among the valid
                                        // values, or -1 if it is not one of them.
                                        val selectedValue = if (parameter.values.isEmpty()) {
                                            -1
                                        } else {
                                            parameter.validValues.indexOf(parameter.values.first())
                                        }

                                        MaterialDialog(binding.root.context).showSafely {
                                            title(R.string.select_an_option)
                                            // Because waitForPositiveButton is true, the selection
                                            // callback runs only when OK is pressed, not on each
                                            // tap in the list.
                                            listItemsSingleChoice(
                                                items = parameter.validValues,
                                                initialSelection = selectedValue,
                                                waitForPositiveButton = true
                                            ) { _, index, text ->
                                                if (selectedValue != index) {
                                                    (parameter.values as MutableList<String>).clear()
                                                    // Picking the item already selected changes nothing;
                                                    // any other pick replaces the single stored value,
                                                    // updates the field and notifies the view model.
                                                    parameter.values.add(text.toString())
                                                    binding.option.setText(text)
                                                    viewModel.onParameterChanged()
                                                }
                                            }
                                            positiveButton(text = "OK")
                                            negativeButton(text = "CANCEL")
                                        }
                                    }

                                    addView(binding.root)
                                }
                            }
                            is AutomationActionListItem.Parameter.CheckBox -> {
                                ItemExecuteAutomationActionCheckboxBinding.inflate(inflater, this, false).also { binding ->
                                    binding.title.text = spannable

                                    // Clears the rows before adding one checkbox per valid value.
                                    binding.checkBoxContainer.removeAllViews()

                                    parameter.validValues.forEach { validValue ->
                                        ItemExecuteAutomationActionCheckboxRowBinding.inflate(
                                            binding.checkBoxContainer.inflater,
                                            binding.checkBoxContainer,
                                            false
                                        ).also { rowBinding ->
                                            rowBinding.checkBox.text = validValue
                                            // The checked state is set before the listener is
                                            // attached, so restoring stored values does not fire
                                            // change events.
                                            rowBinding.checkBox.isChecked = parameter.values.contains(validValue)
                                            // Checking appends the value and unchecking removes
                                            // one occurrence, so the stored order follows the
                                            // order of clicks, not the order of valid values.
                                            rowBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                                                if (isChecked) {
                                                    (parameter.values as MutableList<String>).add(validValue)
                                                } else {
                                                    (parameter.values as MutableList<String>).remove(validValue)
                                                }
                                                viewModel.onParameterChanged()
                                            }
                                            binding.checkBoxContainer.addView(rowBinding.root)
                                        }
                                    }

                                    addView(binding.root)
                                }
                            }
                            is AutomationActionListItem.Parameter.Predefined -> {
                                ItemExecuteAutomationActionPredefinedBinding.inflate(inflater, this, false).also { binding ->
                                    binding.inputs.setTags(parameter.values.map { OGTagGroup.TagContent(it, it) })
                                    binding.title.text = spannable

                                    addView(binding.root)
                                }
                            }
                        }
                    }
                }
            }

            // Called once after the rebuild so the view model sees the values as they now appear,
            // even if the user edits nothing.
            viewModel.onParameterChanged()
        }
    }

}
