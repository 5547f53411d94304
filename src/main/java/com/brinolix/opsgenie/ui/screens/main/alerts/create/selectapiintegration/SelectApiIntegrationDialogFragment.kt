/*
 * Shows a dialog where the user picks one API integration, searches with a text field, and sends
 * the chosen item back through the fragment result API before closing. newInstance puts the list
 * into the arguments. The view model's state supplies the query and the integrations to show, and
 * the render block in init binds them to the search field and the list. The adapter is lateinit,
 * so setUpUi must assign it before the render block attaches it to the RecyclerView. The adapter's
 * click callback posts the result and dismisses the dialog.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create.selectapiintegration

import android.content.Context
import android.os.Bundle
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
import com.brinolix.opsgenie.databinding.FragmentSelectApiIntegrationBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.ApiIntegration
import com.brinolix.opsgenie.ui.common.callback.addWatcher
import com.brinolix.opsgenie.util.FragmentResult
import com.brinolix.opsgenie.util.getRequestKeyNameFor
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.opsgenie.util.extentions.setTextIfChanged
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SelectApiIntegrationDialogFragment :
    BaseDialogFragment(R.layout.fragment_select_api_integration),
    FragmentResult<ApiIntegration> {

    companion object {

        private val EXTRA_API_INTEGRATIONS = generateExtraKey("api_integrations")

        fun newInstance(apiIntegrations: List<ApiIntegration> = emptyList()): SelectApiIntegrationDialogFragment {
            return SelectApiIntegrationDialogFragment().apply {
                arguments = Bundle().apply {
                    // A copy is made because the Bundle API takes an ArrayList. The empty default
                    // still stores a list, so later reads find an empty list rather than nothing.
                    putParcelableArrayList(EXTRA_API_INTEGRATIONS, ArrayList(apiIntegrations))
                }
            }
        }

        const val TAG = "select_api_integration"
    }

    lateinit var adapter: SelectApiIntegrationAdapter

    /**
     * Read lazily from the arguments on first access. It throws only when the arguments or this
     * entry are missing; an instance built with newInstance() and no items yields an empty list.
     */
    val listOfApiIntegrations: List<ApiIntegration> by lazy {
        arguments?.getParcelableArrayList<ApiIntegration>(EXTRA_API_INTEGRATIONS)
            ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding by FragmentViewBindingDelegate(FragmentSelectApiIntegrationBinding::class.java, this)

    /**
     * Scoped to this fragment's own store and built by the injected factory. The first access must
     * come after onAttach has injected viewModelFactory.
     */
    private val viewModel: SelectApiIntegrationViewModel by createViewModelLazy(
        SelectApiIntegrationViewModel::class,
        { viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory }
    )

    init {
        stateGenieFragmentRender(
            flowProvider = {
                viewModel.state()
            },
            viewBindingProvider = {
                binding
            },
            block = {
                view { toolbar }.setup {
                    setTitle("")
                    setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
                    setNavigationOnClickListener { dismiss() }
                }
                view { recyclerView }.setup {
                    itemAnimator = null
                    layoutManager = LinearLayoutManager(context)
                    adapter = this@SelectApiIntegrationDialogFragment.adapter
                    // Each emission of apiIntegrations replaces the adapter's whole list through
                    // submitList.
                    listenTo { apiIntegrations }.update {
                        this@SelectApiIntegrationDialogFragment.adapter.submitList(it)
                    }
                }
                view { editTextSearch }.setup {
                    addWatcher {
                        afterTextChanged {
                            // Every edit, including deletions down to an empty string, is
                            // forwarded as the new query.
                            viewModel.onQueryChanged(it.toString())
                        }
                    }
                    // Posted so the keyboard request runs after the field is attached and laid
                    // out.
                    post {
                        KeyboardUtil.showKeyboard(context, this)
                    }
                    // The query from the state is written back only when it differs from the shown
                    // text. This keeps the cursor and the watcher from reacting to identical text.
                    listenTo { query }.update { query ->
                        setTextIfChanged(query)
                    }
                }
            }
        )
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the logger and factory are set before any
        // base-class code or view-model access uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        // The request key comes from a "RESULT_REQUEST_KEY" argument, which newInstance never
        // sets, so callers get the default key unless they add it. The result key is
        // "SelectApiIntegrationDialogFragment_ApiIntegration_RESULT_KEY".
        adapter = SelectApiIntegrationAdapter { apiIntegration ->
            val requestKey = arguments?.getString("RESULT_REQUEST_KEY")
                ?: SelectApiIntegrationDialogFragment::class.getRequestKeyNameFor("")
            setFragmentResult(requestKey, Bundle().apply {
                putParcelable("${SelectApiIntegrationDialogFragment::class.simpleName}_${ApiIntegration::class.simpleName}_RESULT_KEY", apiIntegration)
            })
            dismiss()
        }
    }

    override fun logScreen() {
        // Records this dialog's analytic screen name through the error event logger.
        errorEventLogger.recordScreen(AnalyticScreenType.SelectApiIntegration.screenName)
    }
}
