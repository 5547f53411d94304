/*
 * A dialog for picking impacted services. It shows a search field, a list of services not yet
 * chosen and a scrollable strip of tags for the chosen ones. Its arguments carry the starting
 * services, the services to exclude and, optionally, a request and result key pair. A render block
 * registered in init binds each SelectServiceState property to a view, while taps, typing, tag
 * removal and pull-to-refresh are sent back to the view model. Done posts the selected services as
 * a fragment result only when both keys were supplied, then dismisses.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseDialogFragment
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentSelectServiceBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.IdNamePair
import com.brinolix.opsgenie.domain.model.ImpactedService
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup
import com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition.addTagRemovedListener
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.onClick
import com.brinolix.opsgenie.util.extentions.setIcon
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SelectServiceDialogFragment : BaseDialogFragment(R.layout.fragment_select_service) {

    companion object {

        const val TAG = "select_service"

        private val EXTRA_SERVICES = generateExtraKey("services")
        private val EXTRA_EXCLUDED_SERVICES = generateExtraKey("exclude_services")
        private val EXTRA_REQUEST_KEY = generateExtraKey("request_key")
        private val EXTRA_RESULT_KEY = generateExtraKey("result_key")

        /**
         * Falls back to an empty list when there are no arguments or no entry under the key, so a
         * fragment built without a factory method still renders.
         */
        fun SelectServiceDialogFragment.getServices(): List<IdNamePair> =
            arguments?.getParcelableArrayList<IdNamePair>(EXTRA_SERVICES) ?: emptyList()

        fun SelectServiceDialogFragment.getExcludedServices(): List<IdNamePair> =
            arguments?.getParcelableArrayList<IdNamePair>(EXTRA_EXCLUDED_SERVICES) ?: emptyList()

        fun SelectServiceDialogFragment.getRequestKey(): String? = arguments?.getString(EXTRA_REQUEST_KEY)

        fun SelectServiceDialogFragment.getResultKey(): String? = arguments?.getString(EXTRA_RESULT_KEY)

        /**
         * The lists are copied into ArrayList because putParcelableArrayList only accepts that
         * type. No request or result key is stored, so Done here only dismisses and posts no
         * result.
         */
        fun newInstance(
            services: List<IdNamePair> = emptyList(),
            excludedServices: List<IdNamePair> = emptyList()
        ): SelectServiceDialogFragment {
            return SelectServiceDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(EXTRA_SERVICES, ArrayList(services))
                    putParcelableArrayList(EXTRA_EXCLUDED_SERVICES, ArrayList(excludedServices))
                }
            }
        }

        /**
         * Both keys are required here because dismissWithResult posts a result only when both are
         * present.
         */
        fun newInstanceForResult(
            services: List<IdNamePair> = emptyList(),
            excludedServices: List<IdNamePair> = emptyList(),
            requestKey: String,
            resultKey: String
        ): SelectServiceDialogFragment {
            return SelectServiceDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(EXTRA_SERVICES, ArrayList(services))
                    putParcelableArrayList(EXTRA_EXCLUDED_SERVICES, ArrayList(excludedServices))
                    putString(EXTRA_REQUEST_KEY, requestKey)
                    putString(EXTRA_RESULT_KEY, resultKey)
                }
            }
        }
    }

    /**
     * Set by AndroidSupportInjection in onAttach. The lazy viewModel reads it, so reading
     * viewModel before onAttach would hit an uninitialized lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val selectServiceAdapter = SelectServiceAdapter()

    private val binding by FragmentViewBindingDelegate(FragmentSelectServiceBinding::class.java, this)

    /**
     * Scoped to this fragment's own viewModelStore, with empty creation extras, so the view model
     * lives as long as this dialog and is not shared with the host.
     */
    private val viewModel: SelectServiceViewModel by createViewModelLazy(
        SelectServiceViewModel::class,
        { viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is already set by the time any
        // later lifecycle step can trigger the lazy viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    init {
        // The view model state and the binding are passed as lambdas, so neither is evaluated
        // while the constructor runs, before injection and before any view exists.
        stateGenieFragmentRender({ viewModel.state() }, { binding }) {
            view(FragmentSelectServiceBinding::toolbar).setup {
                title = ""
                setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)
                setNavigationOnClickListener { dismiss() }
            }

            view(FragmentSelectServiceBinding::searchServiceRecyclerView).setup {
                layoutManager = LinearLayoutManager(context)
                // Hide the keyboard once the list has been scrolled far enough
                onEnoughScrollForHideKeyboard = {
                    KeyboardUtil.hideKeyboard(context, binding.editTextSearch)
                    binding.editTextSearch.clearFocus()
                }
                adapter = selectServiceAdapter
                listenTo(SelectServiceState::nonSelectedServices).update { services ->
                    selectServiceAdapter.submitList(services.map {
                        // Each row captures its own service in the click lambda, so a tap selects
                        // exactly that entry.
                        SelectServiceItem.ImpactedServiceItem(it) { viewModel.selectService(it) }
                    })
                }
            }

            listenTo(SelectServiceState::selectedServices).update { value ->
                binding.tags.setTags(value.map { OGTagGroup.TagContent(it.id, it.name) })
                // Keep the most recently added tag in view
                binding.tagsScrollview.post { binding.tagsScrollview.fullScroll(View.FOCUS_DOWN) }
            }

            // When every service is excluded, the list and the search field are disabled and the
            // explanatory text is shown in their place.
            listenTo(SelectServiceState::isExcludedServicesExhaustiveTextVisible).update { isVisible ->
                binding.swipeRefresh.isVisible = !isVisible
                binding.allServicesExcludedTextView.isVisible = isVisible
                binding.editTextSearch.isEnabled = !isVisible
            }

            view(FragmentSelectServiceBinding::editTextSearch).setup {
                post { KeyboardUtil.showKeyboard(context, this) }

                listenTo(SelectServiceState::query).update {
                    // Setting identical text would reset the cursor and fire afterTextChanged
                    // again, sending the same query back to the view model, so text is only
                    // replaced when it differs.
                    if (text?.toString() != it) {
                        setText(it)
                    }
                }

                // A null Editable is sent as an empty query.
                addTextChangedListener(afterTextChanged = { viewModel.setQuery(it?.toString() ?: "") })
            }

            view(FragmentSelectServiceBinding::swipeRefresh).setup {
                listenTo(SelectServiceState::isRefreshing).update { updateRefresh(it) }
                setOnRefreshListener { viewModel.onRefresh() }
            }

            view(FragmentSelectServiceBinding::tags).setup {
                // Tags are matched back to services by id, which was the TagContent id set from
                // each selected service.
                addTagRemovedListener { _, tagContent ->
                    viewModel.removeService(tagContent.id)
                }
            }

            view(FragmentSelectServiceBinding::doneButton).setup {
                listenTo(SelectServiceState::isDoneButtonEnabled).update { isEnabled = it }
                // The click listener is replaced on every selectedServices change, so Done always
                // hands over the latest list rather than the one captured first.
                listenTo(SelectServiceState::selectedServices).update { services ->
                    onClick { dismissWithResult(services) }
                }
            }
        }
    }

    private fun dismissWithResult(services: List<ImpactedService>) {
        val requestKey = getRequestKey()
        val resultKey = getResultKey()
        // If either key is missing, as with newInstance, nothing is posted and the dialog just
        // closes.
        if (requestKey != null && resultKey != null) {
            // The services are stored as an ArrayList under resultKey, and the host reads them
            // from the result bundle delivered for requestKey.
            setFragmentResult(requestKey, bundleOf(resultKey to ArrayList(services)))
        }
        dismiss()
    }
}
