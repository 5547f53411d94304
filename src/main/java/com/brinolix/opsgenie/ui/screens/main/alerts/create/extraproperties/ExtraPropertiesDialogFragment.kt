/*
 * Lets the user build a set of key/value extra properties and returns the final set to the caller
 * as a fragment result. The render block binds the fields, tag group and buttons to the view
 * model's state. Edits, add, remove and done actions go to the view model, and each new state
 * flows back into the fields, tags and add-button enablement. The view model's one-time events
 * either publish the result bundle and dismiss the dialog, or move focus to the key field.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create.extraproperties

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseDialogFragment
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.DialogFragmentExtraPropertiesBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition.addTagRemovedListener
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup
import com.brinolix.opsgenie.util.FragmentResult
import com.brinolix.opsgenie.util.getRequestKeyNameFor
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.onClick
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.opsgenie.util.extentions.setTextIfChanged
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ExtraPropertiesDialogFragment :
    BaseDialogFragment(R.layout.dialog_fragment_extra_properties),
    FragmentResult<ExtraProperties> {

    companion object {
        const val TAG = "ExtraPropertiesDialog"

        /**
         * Shared by newInstance, which writes the initial map under this key, and
         * initialExtraProperties, which reads it back.
         */
        private val INITIAL_EXTRA_PROPERTIES_KEY =
            ExtraPropertiesDialogFragment.Companion.generateExtraKey("INITIAL_DATA")

        fun newInstance(initialExtraProperties: Map<String, String>): ExtraPropertiesDialogFragment {
            val fragment = ExtraPropertiesDialogFragment()
            val bundle = Bundle()
            // The map is wrapped in ExtraProperties so it can be stored as a Parcelable.
            bundle.putParcelable(INITIAL_EXTRA_PROPERTIES_KEY,
                ExtraProperties(initialExtraProperties)
            )
            fragment.arguments = bundle
            return fragment
        }
    }


    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding by FragmentViewBindingDelegate(DialogFragmentExtraPropertiesBinding::class.java, this)

    internal val viewModel by viewModels<ExtraPropertiesViewModel> { viewModelFactory }

    /**
     * Read on first access, which needs arguments to be set. It falls back to an empty
     * ExtraProperties when there are no arguments or the key is absent.
     */
    val initialExtraProperties: ExtraProperties by lazy {
        arguments?.getParcelable<ExtraProperties>(INITIAL_EXTRA_PROPERTIES_KEY) ?: ExtraProperties(
            emptyMap()
        )
    }


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, and before any access to viewModel, whose factory
        // lambda reads the lateinit viewModelFactory and would throw if it were unset.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun logScreen() {
        errorEventLogger.recordScreen(AnalyticScreenType.ExtraProperties.screenName)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
    }

    /**
     * Registration runs at construction, before injection. This works only because viewModel and
     * binding are passed inside lambdas and are not read here.
     */
    init {
        stateGenieEvents({ viewModel.singleTimeEvents() }) { event ->
            when (event) {
                is ExtraPropertiesEvent.ReturnExtraProperties -> {
                    val extraProperties = ExtraProperties(event.extras)

                    // The caller's listener must use this key: the "RESULT_REQUEST_KEY" argument
                    // if present, otherwise the class-derived key with an empty suffix.
                    // newInstance never sets that argument.
                    val resultKey =
                        arguments?.getString("RESULT_REQUEST_KEY")
                            ?: ExtraPropertiesDialogFragment::class.getRequestKeyNameFor("")

                    // The bundle key is built from the two simple class names, giving
                    // "ExtraPropertiesDialogFragment_ExtraProperties_RESULT_KEY". The listener
                    // must read the result with that exact string.
                    setFragmentResult(resultKey, Bundle().apply {
                        putParcelable(
                            "${ExtraPropertiesDialogFragment::class.simpleName}_${ExtraProperties::class.simpleName}_RESULT_KEY",
                            extraProperties
                        )
                    })
                    dismiss()
                }
                ExtraPropertiesEvent.FocusToKeyField -> {
                    binding.extrasKeyEdittext.requestFocus()
                }
            }
        }

        stateGenieFragmentRender({ viewModel.state() }, { binding }) {

            view { toolbar }.setup {
                setTitle(getString(R.string.extra_properties))
                setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
                setNavigationOnClickListener { dismiss() }
            }

            view { extrasKeyEdittext }.setup {
                // Posting defers the keyboard request until the current message has run, so the
                // field is in place when the keyboard is shown.
                post {
                    KeyboardUtil.showKeyboard(context, this)
                }
                // The watcher sends every edit to the view model, and keyExtra flows back through
                // setTextIfChanged, so the field and the state track each other in both
                // directions.
                addTextChangedListener(afterTextChanged = { viewModel.onKeyChange(it.toString()) })

                listenTo { keyExtra }
                    .update { updatedText -> setTextIfChanged(updatedText) }
            }

            view { extrasValueEdittext }.setup {
                // The "done" action on the value field adds the current key/value pair
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        viewModel.addKeyValue()
                    }
                    // Returning true consumes every editor action, not only done, so no action
                    // gets the default handling.
                    true
                }
                addTextChangedListener(afterTextChanged = { viewModel.onValueChange(it.toString()) })

                listenTo { valueExtra }
                    .update { updatedText -> setTextIfChanged(updatedText) }
            }

            view { extrasInput }.setup {

                // Each tag's id is the property key, so a removal passes that key. A Map cannot
                // hold the same key twice, so each id is unique.
                addTagRemovedListener { _, tagItem -> viewModel.removeKey(tagItem.id) }

                listenTo { extras }
                    .update { updatedModel ->
                        setTags(updatedModel.map { OGTagGroup.TagContent(it.key, it.key + ":" + it.value) })
                    }

            }

            view { addButton }.setup {
                onClick {
                    viewModel.addKeyValue()
                }

                // For example, key "env" with an empty value disables the button until a value is
                // typed.
                listenTo { isAddButtonEnabled() }
                    .update { updatedModel -> isEnabled = updatedModel }
            }

            view { doneButton }.setup {
                onClick {
                    viewModel.onClickDone()
                }
            }

        }

    }

    /**
     * Both fields must be non-empty. A field holding only spaces counts as non-empty.
     */
    internal fun ExtraPropertiesState.isAddButtonEnabled(): Boolean {
        return keyExtra.isNotEmpty() && valueExtra.isNotEmpty()
    }
}
