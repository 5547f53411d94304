/*
 * Shows a dialog for adding or editing one key/value extra property of an incident. The dialog
 * reports the chosen pair back to the caller under the caller's request key. newInstance stores
 * the request key and the arguments in the bundle. The render block sends key and value edits and
 * add-button clicks to the view model. The view model replies with one-time events that dismiss
 * the dialog, deliver the result, or hide the keyboard. A keyboard height provider is created when
 * the root view is set up, gets its observer in onResume and is closed in onDestroy, and the
 * dialog resizes a spacer view to match the keyboard.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.addedit

import android.content.Context
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseDialogFragment
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.databinding.DialogFragmentIncidentAddEditExtraPropertyBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.util.WindowUtil
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.keyboard.KeyboardHeightObserver
import com.brinolix.opsgenie.util.keyboard.KeyboardHeightProvider
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

class IncidentAddEditExtraPropertyFragment : BaseDialogFragment(R.layout.dialog_fragment_incident_add_edit_extra_property) {

    companion object {
        val RESULT_EXTRA_PROPERTY = generateExtraKey("extra_property")
        private val EXTRA_ARGUMENTS = generateExtraKey("arguments")
        private val EXTRA_REQUEST_KEY_FOR_RESULT = generateExtraKey("request_key_for_result")
        const val TAG = "add_edit_extra_property"

        /**
         * Use this to create the dialog, because extraPropertyArguments throws if the arguments
         * bundle lacks the parcel it writes.
         */
        fun newInstance(
            requestKey: String, incidentId: String,
            key: String, value: String, isEdit: Boolean
        ) = IncidentAddEditExtraPropertyFragment().apply {
            arguments = bundleOf(
                EXTRA_REQUEST_KEY_FOR_RESULT to requestKey,
                EXTRA_ARGUMENTS to AddEditExtraPropertyArguments(
                    incidentId = incidentId,
                    key = key,
                    value = value,
                    isEdit = isEdit
                )
            )
        }
    }

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Suppress("MemberVisibilityCanBePrivate")
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding by FragmentViewBindingDelegate(DialogFragmentIncidentAddEditExtraPropertyBinding::class.java, this)

    internal val viewModel by viewModels<IncidentAddEditExtraPropertyViewModel> { viewModelFactory }

    private lateinit var keyboardHeightProvider: KeyboardHeightProvider

    /**
     * Both registrations run at construction and only keep lambdas, so viewModel and binding are
     * first read later, once the view exists.
     */
    init {
        stateGenieFragmentRender(
            { viewModel.state() },
            { binding }
        ) {
            view { root }.setup {
                // onResume and onDestroy use this lateinit provider, so the root setup must run
                // before either of them.
                keyboardHeightProvider = KeyboardHeightProvider(requireActivity())
            }
            view { editTextKey }.setup {
                tryToFocusInputField()
            }
            view { editTextKey }.setup { val editText = this
                // A null Editable becomes an empty string, so the view model always gets a
                // non-null key.
                editText.doAfterTextChanged { viewModel.onKeyChanged(it?.toString().orEmpty()) }
            }
            view { editTextValue }.setup { val editText = this
                editText.doAfterTextChanged { viewModel.onValueChanged(it?.toString().orEmpty()) }
            }
            view { buttonAddEditExtraProp }.setup { val button = this
                button.setOnClickListener { viewModel.onClickAdd() }
            }
        }

        stateGenieEvents({ viewModel.singleTimeEvents() }) { event ->
            when (event) {
                IncidentAddEditExtraPropertyViewModel.IncidentAddEditExtraPropertyEvent.Close -> {
                    dismiss()
                }
                is IncidentAddEditExtraPropertyViewModel.IncidentAddEditExtraPropertyEvent.ReturnNewExtraProperty -> {
                    // The result is set only when a request key was stored, but the dialog is
                    // dismissed in both cases.
                    val result = AddEditExtraPropertyResult(event.key, event.value)
                    getRequestKeyForResult()?.let { requestKeyForResult ->
                        setFragmentResult(requestKeyForResult, bundleOf(RESULT_EXTRA_PROPERTY to result))
                    }
                    dismiss()
                }
                IncidentAddEditExtraPropertyViewModel.IncidentAddEditExtraPropertyEvent.HideKeyboard -> {
                    hideKeyboard()
                }
            }.exhaustive
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before the viewModels
        // delegate first asks for it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        keyboardHeightProvider.setKeyboardHeightObserver(object : KeyboardHeightObserver {
            override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
                context?.let {
                    // A zero height collapses the spacer. Otherwise toolbar and status bar heights
                    // are added, so a 300 px keyboard with a 56 px toolbar and a 24 px status bar
                    // gives 380 px.
                    val spaceHeight = if (height == 0) 0 else height + WindowUtil.getToolbarHeight(it) + WindowUtil.getStatusBarHeight(it)
                    val spaceLayout = (binding.space.layoutParams as ConstraintLayout.LayoutParams).apply {
                        this.height = spaceHeight
                    }
                    // Assigning the changed params back makes the view request a new layout, so
                    // the new height takes effect.
                    binding.space.layoutParams = spaceLayout
                }
            }
        })
    }

    override fun onDestroy() {
        keyboardHeightProvider.close()
        super.onDestroy()
    }

    internal fun tryToFocusInputField() {
        // In edit mode the key is already given, so focus goes to the value field; in add mode it
        // goes to the key field.
        val focusTarget = if (extraPropertyArguments.isEdit) binding.editTextValue else binding.editTextKey
        // Posting delays the keyboard and selection until the field has been attached to the
        // window.
        focusTarget.post {
            KeyboardUtil.showKeyboard(focusTarget.context, focusTarget)
            try {
                // This puts the cursor after the existing text, and any exception from setting the
                // selection is ignored.
                focusTarget.setSelection(focusTarget.text?.length ?: 0)
            } catch (ignored: Exception) {
            }
        }
    }

    private fun hideKeyboard() {
        // Nothing happens while there is no context or no window token, for example after the view
        // is gone.
        context?.let { context ->
            view?.windowToken?.let { windowToken ->
                KeyboardUtil.hideKeyboard(context, windowToken)
            }
        }
    }

    private fun getRequestKeyForResult(): String? {
        return arguments?.getString(EXTRA_REQUEST_KEY_FOR_RESULT)
    }

    @Parcelize
    data class AddEditExtraPropertyResult(val key: String, val value: String) : Parcelable

    @Parcelize
    data class AddEditExtraPropertyArguments(
        val incidentId: String,
        val key: String,
        val value: String,
        val isEdit: Boolean
    ) : Parcelable

    /**
     * The arguments are read from the bundle on first access and then cached for the rest of the
     * fragment's life.
     */
    val extraPropertyArguments: AddEditExtraPropertyArguments by lazy {
        arguments?.getParcelable<AddEditExtraPropertyArguments>(EXTRA_ARGUMENTS)
            ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }

    /**
     * isDuplicate is "true" only for an add with both fields prefilled: key "a", value "b", isEdit
     * false gives "true", while an empty key or isEdit true gives "false".
     */
    override fun logScreen() {

        errorEventLogger.recordScreen(
            AnalyticScreenType.IncidentAddEditExtraProperty.screenName,
            mapOf(
                "incidentId" to extraPropertyArguments.incidentId,
                "isEdit" to extraPropertyArguments.isEdit.toString(),
                "isDuplicate" to (extraPropertyArguments.key.isNotEmpty() && extraPropertyArguments.value.isNotEmpty() && !extraPropertyArguments.isEdit).toString()
            )
        )
    }
}
