/*
 * Shows a searchable, sortable, pull-to-refresh list of services, with the ServicesViewModel
 * holding the state and the fragment only wiring views to it. Dependencies are injected in
 * onAttach, and the viewModels delegate reads the injected factory lazily on first access.
 * observeViewModel writes into the lateinit adapter, so it relies on setUpUi having created that
 * adapter first. Three observed streams drive the screen: list results, migration-banner
 * visibility and one-off commands such as showing the sort dialog, toggling refresh, or navigating
 * to a detail screen or a web URL.
 */
package com.brinolix.opsgenie.ui.screens.main.services

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.KeyboardUtil
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.showSafely
import com.brinolix.opsgenie.base.util.extentions.showSnackbarMessage
import com.brinolix.opsgenie.databinding.FragmentServicesBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.domain.interactor.service.ServiceSortType
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.common.decoration.LinearItemSpacingDecoration
import com.brinolix.opsgenie.ui.common.fragment.SideMenuFragment
import com.brinolix.opsgenie.ui.common.fragment.SideMenuFragmentType
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.pushFragment
import com.brinolix.opsgenie.ui.screens.main.services.analytics.ServicesAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.services.detail.ServiceDetailFragment
import com.brinolix.opsgenie.util.launchUrl
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.extentions.setupSearchView
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ServicesFragment : BaseFragment(R.layout.fragment_services), SideMenuFragment, ToolbarConfigurableFragment {
    companion object {
        fun newInstance() = ServicesFragment()
    }

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var servicesAnalyticsTracker: ServicesAnalyticsTracker

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory
    /**
     * Reading this before onAttach has run fails, because viewModelFactory is still uninitialized
     * at that point.
     */
    internal val viewModel: ServicesViewModel by viewModels { viewModelFactory }

    private lateinit var adapter: ServiceAdapter

    private val binding by FragmentViewBindingDelegate(FragmentServicesBinding::class.java, this)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before anything in
        // the fragment lifecycle can read them.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_services, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // The search view is set up again on every menu preparation and seeded from
        // viewModel.searchQuery, with null becoming an empty string. Text changes go to the view
        // model, and a tap on the search icon is tracked.
        menu.findItem(R.id.action_search)?.setupSearchView(
            getString(R.string.search),
            viewModel.searchQuery ?: "",
            { viewModel.onQueryTextChanged(it) },
            // Query submission needs no handling here
            {},
            { servicesAnalyticsTracker.clickedSearchIcon() }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The sort item is consumed here, and the view model answers later with a ShowSortOptions
        // command rather than a direct dialog.
        return if (item.itemId == R.id.action_sort) {
            viewModel.onClickSortOptions()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        adapter = ServiceAdapter()
        with(binding.servicesRecyclerView) {
            callback = viewModel
            // Turning off splitting means only one child view receives a multi-touch gesture, so
            // two list items can't be tapped at once.
            setMotionEventSplittingEnabled(false)
            layoutManager = LinearLayoutManager(context)
            changeVisibilityOfViewByScroll(binding.viewToolbarLine)
            addItemDecoration(
                LinearItemSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.margin_card_list),
                    0
                )
            )
            // The qualifier is needed because inside with(recyclerView) a bare adapter refers to
            // the RecyclerView's own property, so the assignment would copy that property onto
            // itself.
            adapter = this@ServicesFragment.adapter
        }
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.onRefresh()
        }

        binding.layoutEmptyState.apply {
            textViewMessage.text = "There is no service to display"
            imageViewIcon.setImageResource(R.drawable.ic_document)
        }

        binding.bannerMigration.setClickableTextOnClick { viewModel.onMigrationBannerClicked() }
    }

    override fun observeViewModel() {
        // Success replaces the list and shows the empty state only for an empty list. Error hides
        // the load-more row, shows a snackbar and hides the empty state, so a failure does not
        // look like "no services".
        viewModel.services.nonNullObserve(this) { result ->
            when (result) {
                is Result.Success -> {
                    adapter.updateList(result.data)
                    binding.swipeRefresh.updateRefresh(false)
                    binding.layoutEmptyState.root.isVisible = result.data.isEmpty()
                }
                is Result.Error -> {
                    adapter.hideLoadingMore()
                    showSnackbarMessage(GeniebarMessage.Error(result.message))
                    binding.layoutEmptyState.root.isVisible = false
                    binding.swipeRefresh.updateRefresh(false)
                }
                is Result.Loading -> {
                    // The spinner appears only when loading starts from an empty list. With three
                    // items already shown, or with null data, the list stays as it is and no
                    // spinner is shown.
                    if (result.data?.isEmpty() == true) {
                        binding.swipeRefresh.updateRefresh(true)
                    }
                }
            }
        }

        viewModel.ctaBannerShowState.nonNullObserve(this) { showCtaBanner ->
            binding.bannerMigration.isVisible = showCtaBanner
        }

        viewModel.command.nonNullObserve(this) { command ->
            when (command) {
                is ServicesViewModel.Command.ShowSortOptions -> showDialog(command)
                is ServicesViewModel.Command.UpdateRefreshState -> binding.swipeRefresh.updateRefresh(
                    command.isRefreshing
                )
                is ServicesViewModel.Command.NavigateToServiceDetail -> {
                    // The keyboard is hidden first, since the search field may still hold focus.
                    // If the fragment has no activity, this step is skipped.
                    activity?.let { KeyboardUtil.hideKeyboard(it) }
                    // The back-stack tag includes the id, so service 42 is pushed as
                    // "service_detail_42".
                    pushFragment(
                        ServiceDetailFragment.newInstance(
                            ServiceDetailFragment.ServiceIdentifier(command.serviceId)
                        ),
                        "service_detail_${command.serviceId}"
                    )
                }
                is ServicesViewModel.Command.NavigateToWebURL -> launchUrl(requireContext(), command.url)
            }.exhaustive
        }
    }

    override fun logScreen() {
        // Screen views are recorded through the error logger under the services screen name.
        errorEventLogger.recordScreen(AnalyticScreenType.ServicesScreen.screenName)
    }

    private fun showDialog(showSortOptions: ServicesViewModel.Command.ShowSortOptions) {
        MaterialDialog(binding.root.context)
            .showSafely {
                title(text = showSortOptions.title)
                // With waitForPositiveButton the callback runs only on OK, and re-picking the
                // current position does nothing. For example, if position 0 is selected, picking 2
                // and tapping OK calls onSortTypeChange(ServiceSortType.values()[2]).
                listItemsSingleChoice(
                    items = showSortOptions.choices,
                    initialSelection = showSortOptions.selectedPosition,
                    waitForPositiveButton = true
                ) { _, index, _ ->
                    // Choice positions follow the order of ServiceSortType values
                    if (showSortOptions.selectedPosition != index) {
                        viewModel.onSortTypeChange(ServiceSortType.values()[index])
                    }
                }
                positiveButton(text = "OK")
                negativeButton(text = "CANCEL")
            }
    }

    /**
     * This marks the services entry in the side menu.
     */
    override val sideMenuFragmentType get() = SideMenuFragmentType.Services

    /**
     * This gives the toolbar the fixed title "Services".
     */
    override val toolbarConfiguration get() = ToolbarConfiguration("Services")
}
