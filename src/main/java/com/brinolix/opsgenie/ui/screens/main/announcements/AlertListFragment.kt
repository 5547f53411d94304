/*
 * Shows one tab of alerts in a refreshable endless list, where the tab is either a saved search or
 * a filter type taken from the fragment arguments. The alert data and loading state live in an
 * AlertsViewModel taken from the parent fragment's store, so each call passes tabType to pick out
 * this tab's data. setUpUi wires the list, pull-to-refresh and the empty state. observeViewModel
 * then subscribes to the tab's results before asking for the first load. Scrolling toward the end
 * asks for more through the load-more callback.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.LinearLayoutManager

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseViewPagerFragment
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.showSnackbarMessage
import com.brinolix.opsgenie.databinding.FragmentAlertListBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.domain.interactor.alert.AlertFilterType
import com.brinolix.opsgenie.domain.model.SavedSearch
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.common.callback.EndlessScrollListener
import com.brinolix.opsgenie.ui.common.decoration.LinearItemSpacingDecoration
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertTabType
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsViewModel
import com.brinolix.opsgenie.ui.screens.main.alerts.common.AlertsAnalyticTracker
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class AlertListFragment : BaseViewPagerFragment(R.layout.fragment_alert_list) {

    companion object {
        private val EXTRA_SAVED_SEARCH = generateExtraKey("saved_search")
        private val EXTRA_ALERT_FILTER_TYPE = generateExtraKey("alert_filter_type")

        /**
         * Builds a tab for a filter type, which filterType reads back from the arguments.
         */
        fun newInstance(filterType: AlertFilterType): AlertListFragment {
            return AlertListFragment().also {
                it.arguments = Bundle().apply { putParcelable(EXTRA_ALERT_FILTER_TYPE, filterType) }
            }
        }

        /**
         * Builds a tab for a saved search, which takes precedence over any filter type when
         * tabType is decided.
         */
        fun newInstance(savedSearch: SavedSearch): AlertListFragment {
            return AlertListFragment().also {
                it.arguments = Bundle().apply { putParcelable(EXTRA_SAVED_SEARCH, savedSearch) }
            }
        }
    }

    @Inject
    lateinit var alertsAnalyticTracker: AlertsAnalyticTracker

    /**
     * Decided once from the arguments: a saved search gives a saved-search tab, otherwise a
     * default tab with filterType, which falls back to All when no filter type was passed.
     */
    val tabType: AlertTabType by lazy {
        savedSearch?.let { AlertTabType.AlertSavedSearchTab(it) }
            ?: AlertTabType.AlertDefaultTab(filterType)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected tracker and view model factory are
        // set before later lifecycle steps use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private val savedSearch by lazy {
        arguments?.getParcelable<SavedSearch>(EXTRA_SAVED_SEARCH)
    }

    private val filterType by lazy {
        arguments?.getParcelable<AlertFilterType>(EXTRA_ALERT_FILTER_TYPE) ?: AlertFilterType.All
    }

    private val binding by FragmentViewBindingDelegate(FragmentAlertListBinding::class.java, this)

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory

    // Shared with the parent fragment through its view model store
    internal val viewModel: AlertsViewModel by createViewModelLazy(
        AlertsViewModel::class,
        { parentFragment!!.viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory })

    /**
     * Created on first use in setUpUi; each callback forwards the touched item with this tab's
     * type, and a long press is also reported to the analytics tracker.
     */
    private val adapter by lazy {
        AlertListAdapter(
            clickListener = { viewModel.onClickItem(it, tabType) },
            longClickListener = {
                viewModel.onLongClickItem(it, tabType)
                alertsAnalyticTracker.trackAlertListItemLongPressUIEvent()
            },
            actionsClickListener = { viewModel.onClickItemActions(it) }
        )
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        with(binding.alertRecyclerView) {
            callback = loadMoreCallback
            // Stops touch events from being split between children, so two rows cannot be pressed
            // at the same time.
            setMotionEventSplittingEnabled(false)
            layoutManager = LinearLayoutManager(context)
            changeVisibilityOfViewByScroll(binding.viewToolbarLine)
            addItemDecoration(
                LinearItemSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.margin_card_list),
                    0
                )
            )
            adapter = this@AlertListFragment.adapter
        }

        with(binding.swipeRefresh) {
            setOnRefreshListener { viewModel.onRefresh(tabType) }
            // Shows the spinner straight away, since the first load is only started at the end of
            // observeViewModel.
            setRefreshing(true)
        }

        with(binding.layoutEmptyState) {
            textViewMessage.text = "No alert available for now"
            imageViewIcon.setImageResource(R.drawable.ic_document)
        }
    }

    override fun observeViewModel() {
        viewModel.getAlerts(tabType).nonNullObserve(this) {
            when (it) {
                is Result.Success -> {
                    // Pull-to-refresh is turned off while items are in selection mode, judged from
                    // the first item alone; an empty list leaves it enabled.
                    binding.swipeRefresh.isEnabled = it.data.firstOrNull()?.selectionModeEnabled != true
                    adapter.updateList(it.data)
                    binding.swipeRefresh.updateRefresh(false)
                    // The empty state shows only for a successful empty result; an error hides it
                    // and reports the message instead.
                    binding.layoutEmptyState.root.visibility = if (it.data.isEmpty()) View.VISIBLE else View.GONE
                }
                is Result.Error -> {
                    showSnackbarMessage(GeniebarMessage.Error(it.message))
                    binding.layoutEmptyState.root.visibility = View.GONE
                    binding.swipeRefresh.updateRefresh(false)
                }
                is Result.Loading -> {
                    // Only a fresh load shows the refresh spinner; loading a further page leaves
                    // it as it is.
                    if (!it.loadMore) binding.swipeRefresh.updateRefresh(true)
                }
            }
        }
        // Starts the first load for this tab once the observer is in place.
        viewModel.loadInitialAlerts(tabType)
    }

    /**
     * Lets the list's endless scroll listener ask the view model, for this tab only, whether a
     * page is loading or all pages are loaded before it requests the next one.
     */
    private val loadMoreCallback = object : EndlessScrollListener.Callback {
        override fun isLoading(): Boolean {
            return viewModel.isLoading(tabType)
        }

        override fun areAllItemsLoaded(): Boolean {
            return viewModel.areAllItemsLoaded(tabType)
        }

        override fun loadMore() {
            viewModel.loadMore(tabType)
        }
    }
}
