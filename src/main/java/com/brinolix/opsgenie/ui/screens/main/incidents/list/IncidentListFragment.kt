/*
 * Shows one page of incidents, either a saved search or a default filter, chosen from the
 * arguments that one of the two newInstance factories writes. The view model lives in the parent
 * fragment's store, so sibling pages share one instance, and every call into it passes tabType to
 * keep each page's data apart. setUpUi wires the list, pull-to-refresh and the empty state.
 * observeViewModel asks for the first load and then renders each Result the view model emits.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.list

import android.content.Context
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseViewPagerFragment
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.showSnackbarMessage
import com.brinolix.opsgenie.databinding.FragmentIncidentListBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.domain.interactor.incident.IncidentFilterType
import com.brinolix.opsgenie.domain.model.SavedSearch
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.common.callback.EndlessScrollListener
import com.brinolix.opsgenie.ui.common.decoration.LinearItemSpacingDecoration
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentTabType
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsViewModel
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class IncidentListFragment : BaseViewPagerFragment(R.layout.fragment_incident_list) {

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory

    /**
     * A saved search takes precedence; the default filter tab is used only when no saved search
     * argument exists. Each factory sets only one of the two keys.
     */
    val tabType: IncidentTabType by lazy {
        savedSearch?.let {
            IncidentTabType.IncidentSavedSearchTab(it)
        } ?: run {
            IncidentTabType.IncidentDefaultTab(filterType)
        }
    }

    /**
     * Lazy so the arguments are read on first use rather than during construction, when they are
     * not yet set.
     */
    private val savedSearch: SavedSearch? by lazy { arguments?.getParcelable(EXTRA_SAVED_SEARCH) }
    private val filterType: IncidentFilterType by lazy {
        // The index is the ordinal written by newInstance(filterType), so ordinal 2 maps back to
        // values()[2]. A missing key or null arguments falls back to index 0, the first filter
        // type.
        IncidentFilterType.values()[arguments?.getInt(EXTRA_INCIDENT_FILTER_TYPE) ?: 0]
    }

    private val binding by FragmentViewBindingDelegate(FragmentIncidentListBinding::class.java, this)

    // Shared with the parent fragment's view model store
    private val viewModel: IncidentsViewModel by createViewModelLazy(
        IncidentsViewModel::class,
        storeProducer = { parentFragment!!.viewModelStore },
        extrasProducer = { MutableCreationExtras() },
        factoryProducer = { viewModelFactory }
    )
    /**
     * Method references send item and action clicks straight to the shared view model.
     */
    private val adapter by lazy {
        IncidentListAdapter(viewModel::onClickItem, viewModel::onItemClickAction)
    }

    /**
     * Every query is scoped by tabType, so paging state in the shared view model belongs to this
     * page alone.
     */
    private val loadMoreCallback = object : EndlessScrollListener.Callback {
        override fun isLoading(): Boolean = viewModel.isLoading(tabType)
        override fun areAllItemsLoaded(): Boolean = viewModel.areAllItemsLoaded(tabType)
        override fun loadMore() = viewModel.loadMore(tabType)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before anything can
        // lazily create the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        binding.incidentRecyclerView.apply {
            callback = loadMoreCallback
            // Stops touches from being split across children, so two list items cannot take
            // simultaneous taps.
            isMotionEventSplittingEnabled = false
            layoutManager = LinearLayoutManager(context)
            changeVisibilityOfViewByScroll(binding.viewToolbarLine)
            addItemDecoration(
                LinearItemSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.margin_card_list),
                    0
                )
            )
            adapter = this@IncidentListFragment.adapter
        }
        binding.swipeRefresh.apply {
            setOnRefreshListener { viewModel.onRefresh(tabType) }
            // Shows the spinner at once, before the first result arrives.
            setRefreshing(true)
        }
        binding.layoutEmptyState.apply {
            textViewMessage.text = "No incident available for now"
            imageViewIcon.setImageResource(R.drawable.ic_document)
        }
    }

    override fun observeViewModel() {
        // Requests the first page before observing, so the observer picks up that load's results.
        viewModel.loadInitialIncidents(tabType)
        viewModel.getIncidents(tabType).nonNullObserve(this) { result ->
            when (result) {
                is Result.Success -> {
                    adapter.updateList(result.data)
                    binding.swipeRefresh.updateRefresh(false)
                    // The empty state appears only when a successful result holds no items.
                    binding.layoutEmptyState.root.isVisible = result.data.isEmpty()
                }
                is Result.Error -> {
                    showSnackbarMessage(GeniebarMessage.Error(result.message))
                    // On error the empty state is hidden so it is not mistaken for a real empty
                    // list.
                    binding.layoutEmptyState.root.isVisible = false
                    binding.swipeRefresh.updateRefresh(false)
                }
                is Result.Loading -> {
                    // A loadMore Loading comes from scroll paging, so the pull-to-refresh spinner
                    // appears only for full loads.
                    if (!result.loadMore)
                        binding.swipeRefresh.updateRefresh(true)
                }
            }
        }
    }

    companion object {
        private val EXTRA_SAVED_SEARCH = generateExtraKey("saved_search")
        private val EXTRA_INCIDENT_FILTER_TYPE = generateExtraKey("incident_filter_type")

        fun newInstance(filterType: IncidentFilterType) = IncidentListFragment().apply {
            arguments = Bundle().apply {
                // Stores the enum ordinal, which filterType turns back into the enum.
                putInt(EXTRA_INCIDENT_FILTER_TYPE, filterType.ordinal)
            }
        }

        fun newInstance(savedSearch: SavedSearch) = IncidentListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_SAVED_SEARCH, savedSearch)
            }
        }
    }
}
