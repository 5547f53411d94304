/*
 * Shows the dashboard as a swipe-to-refresh list whose items come from DashboardViewModel and are
 * handed to DashboardAdapter, with an empty-state view shown in place of the list when the state
 * says so. Clicks from list items come back through function references given to the adapter and
 * either push another screen (alerts, incidents, schedule), open an external app or link, or show
 * a dialog for editing saved searches. That dialog's result returns through the fragment result
 * API on the child fragment manager and is passed to the view model. Dependency injection must run
 * in onAttach before the view model is first read, and setUpUi must create the adapter before the
 * list observer fires, since that observer reads the lateinit adapter.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.ui
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticActionType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticSubjectType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.databinding.FragmentDashboardBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.interactor.alert.AlertFilterType
import com.brinolix.opsgenie.domain.interactor.incident.IncidentFilterType
import com.brinolix.opsgenie.domain.model.MobileMenuListItemType
import com.brinolix.opsgenie.domain.model.SavedSearch
import com.brinolix.opsgenie.domain.model.SavedSearchType
import com.brinolix.opsgenie.ui.common.decoration.LinearItemSpacingDecoration
import com.brinolix.opsgenie.ui.common.fragment.BackStackLifecycle
import com.brinolix.opsgenie.ui.common.fragment.SideMenuFragment
import com.brinolix.opsgenie.ui.common.fragment.SideMenuFragmentType
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.alerts.AlertsFragment
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.DashboardEditSavedSearchesDialogFragment
import com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit.DashboardEditSavedSearchesResult
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsFragment
import com.brinolix.opsgenie.ui.screens.main.pushFragment
import com.brinolix.opsgenie.ui.screens.main.schedule.ScheduleFragment
import com.brinolix.opsgenie.util.getRequestKeyNameFor
import com.brinolix.opsgenie.util.launchJiraAppIfAvailable
import com.brinolix.opsgenie.util.launchUrl
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.changeVisibilityOfViewByScroll
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.extentions.updateVisibility
import com.brinolix.opsgenie.util.state.withState
import com.prolificinteractive.materialcalendarview.CalendarDay
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import java.util.Date
import javax.inject.Inject

class DashboardFragment : BaseFragment(R.layout.fragment_dashboard), SideMenuFragment, BackStackLifecycle,
    ToolbarConfigurableFragment, HasAndroidInjector {

    companion object {
        /**
         * Shared by the result listener in setUpUi and by editSavedSearchesClicked, so both sides
         * build the same request key from it.
         */
        private const val EDIT_SAVED_SEARCHES_RESULT_KEY = "EDIT_SAVED_SEARCHES"

        fun newInstance() = DashboardFragment()
    }

    /**
     * Returned from androidInjector(), which lets Dagger Android inject child fragments, such as
     * the edit dialog, through this fragment.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var opsgenieUserTracker: OpsgenieUserTracker

    @Inject
    lateinit var resourceProvider: ResourceProvider

    private val binding: FragmentDashboardBinding by FragmentViewBindingDelegate(FragmentDashboardBinding::class.java, this)
    /**
     * Created lazily on first access through the injected factory, so it must not be read before
     * onAttach has run injection.
     */
    private val viewModel: DashboardViewModel by viewModels { viewModelFactory }
    /**
     * Assigned in setupAdapter and read by the listItems observer; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: DashboardAdapter

    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before anything in
        // the later lifecycle uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        // Runs first because it creates the adapter that the list observer depends on.
        setupRecyclerView()
        val dialogClass = DashboardEditSavedSearchesDialogFragment::class
        with(childFragmentManager) {
            // The request key must match the one put into the dialog's arguments in
            // editSavedSearchesClicked. Both are built from the dialog class and
            // EDIT_SAVED_SEARCHES_RESULT_KEY, so a change to either side means results stop
            // arriving. The listener is registered on childFragmentManager, with this fragment as
            // the lifecycle owner.
            setFragmentResultListener(
                dialogClass.getRequestKeyNameFor(
                    EDIT_SAVED_SEARCHES_RESULT_KEY
                ), this@DashboardFragment
            ) { _, result ->
                // The dialog stores its result under "<dialog>_<result>_RESULT_KEY"
                val editSavedSearchesResult = result.getParcelable<DashboardEditSavedSearchesResult>(
                    dialogClass.simpleName + "_" +
                        DashboardEditSavedSearchesResult::class.simpleName + "_RESULT_KEY"
                )
                // A bundle without that key, or holding a value of another type, gives null, and
                // the result is then ignored.
                if (editSavedSearchesResult != null) {
                    // Destructuring takes only the first component of the result, the saved search
                    // type whose list was edited.
                    val (savedSearchType) = editSavedSearchesResult
                    viewModel.onSavedSearchesEdited(savedSearchType)
                }
            }
        }
        // The spinner started here is turned off in the listItems observer once a new list
        // arrives.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.onRefresh()
        }
        setOnClickListeners()
    }

    private fun setupRecyclerView() = with(binding) {
        setupAdapter()
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                LinearItemSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.margin_dashboard_list),
                    0
                )
            )
            changeVisibilityOfViewByScroll(viewToolbarLine)
            // The qualified name is needed because inside run, a bare adapter would refer to the
            // RecyclerView's own adapter property.
            adapter = this@DashboardFragment.adapter
            (itemAnimator as? DefaultItemAnimator)?.let { animator ->
                animator.supportsChangeAnimations = false
            }
        }
    }

    private fun setupAdapter() {
        // Each click kind in the list gets its own handler from this fragment, passed as a
        // function reference.
        adapter = DashboardAdapter(
            resourceProvider,
            ::onCallClicked,
            ::alertFilterClicked,
            ::savedSearchItemClicked,
            ::incidentFilterClicked,
            ::editSavedSearchesClicked,
            ::onTransitionBannerClicked,
            ::onMigrationBannerButtonClicked,
            ::onMigrationBannerReadMoreClicked
        )
    }

    /**
     * The banner button and the migration banner button behave the same: try to open the external
     * app, then record whether it was available.
     */
    private fun onTransitionBannerClicked(isJiraAppAvailable: Boolean) {
        launchJiraAppIfAvailable(isJiraAppAvailable, context)
        viewModel.trackOpenJiraMobileAppButtonClicked(isJiraAppAvailable)
    }

    private fun onMigrationBannerButtonClicked(isJiraAppAvailable: Boolean) {
        launchJiraAppIfAvailable(isJiraAppAvailable, context)
        viewModel.trackOpenJiraMobileAppButtonClicked(isJiraAppAvailable)
    }

    private fun onMigrationBannerReadMoreClicked() {
        launchUrl(
            requireContext(),
            "https://support.example/docs/mobile-app-after-migration/"
        )
    }

    private fun onCallClicked(date: Date) {
        // The schedule screen takes a calendar day, so the clicked Date is converted and the
        // schedule opens on that day.
        val calendarDay = CalendarDay.from(date)
        pushFragment(ScheduleFragment.newInstance(calendarDay), "my_schedules")
    }

    private fun alertFilterClicked(filterType: AlertFilterType) {
        pushFragment(AlertsFragment.newInstance(filterType), "alerts")

        opsgenieUserTracker.ui {
            // Maps the filter to an analytics id; for example AlertFilterType.UnAcked is sent as
            // "isUnacked", and any filter not listed here falls back to its title.
            val id = when (filterType) {
                AlertFilterType.Open -> "isOpen"
                AlertFilterType.Critical -> "isCritical"
                AlertFilterType.UnAcked -> "isUnacked"
                AlertFilterType.NotSeen -> "isUnread"
                else -> filterType.title
            }
            at { AnalyticScreenType.Dashboard }.did {
                AnalyticActionType.Click.a(AnalyticSubjectType.DashboardAlertButton).withId(id)
            }
        }
    }

    private fun incidentFilterClicked(filterType: IncidentFilterType) {
        pushFragment(IncidentsFragment.newInstance(filterType), "incidents")
        opsgenieUserTracker.ui {
            // Same mapping as for alerts; IncidentFilterType.NotSeen is sent as "isUnseen", and
            // unlisted filters fall back to their title.
            val id = when (filterType) {
                IncidentFilterType.Open -> "isOpen"
                IncidentFilterType.Resolved -> "isResolved"
                IncidentFilterType.Critical -> "isCritical"
                IncidentFilterType.NotSeen -> "isUnseen"
                else -> filterType.title
            }
            at { AnalyticScreenType.Dashboard }.did {
                AnalyticActionType.Click.a(AnalyticSubjectType.DashboardIncidentButton).withId(id)
            }
        }
    }

    private fun savedSearchItemClicked(savedSearchType: SavedSearchType, savedSearch: SavedSearch) {
        // The when is made an expression by .exhaustive, so the compiler requires a branch for
        // every SavedSearchType.
        when (savedSearchType) {
            SavedSearchType.Alert -> {
                pushFragment(AlertsFragment.newInstance(savedSearch), "alerts")
                opsgenieUserTracker.ui {
                    at { AnalyticScreenType.Dashboard }.did {
                        AnalyticActionType.Click.a(AnalyticSubjectType.Button).withId("alertSavedSearch")
                    }
                }
            }
            SavedSearchType.Incident -> {
                pushFragment(IncidentsFragment.newInstance(savedSearch), "incidents")
                opsgenieUserTracker.ui {
                    at { AnalyticScreenType.Dashboard }.did {
                        AnalyticActionType.Click.a(AnalyticSubjectType.Button).withId("incidentSavedSearch")
                    }
                }
            }
        }.exhaustive
    }

    private fun editSavedSearchesClicked(savedSearchType: SavedSearchType) {
        // The dialog is created inside the lambda and shown under the tag "edit_saved_searches".
        showDialogFragmentSafely("edit_saved_searches") {
            DashboardEditSavedSearchesDialogFragment.newInstance(savedSearchType).apply {
                // The dialog gets the same request key the listener in setUpUi is registered for;
                // with a null arguments bundle the key is not stored.
                arguments?.putString(
                    "RESULT_REQUEST_KEY",
                    DashboardEditSavedSearchesDialogFragment::class.getRequestKeyNameFor(
                        EDIT_SAVED_SEARCHES_RESULT_KEY
                    )
                )
            }
        }
    }

    override fun observeViewModel() {
        // Each new list is submitted to the adapter and also stops the pull-to-refresh spinner,
        // whether or not a refresh was running.
        viewModel.listItems.nonNullObserve(this) { result ->
            adapter.submitList(result)
            binding.swipeRefresh.updateRefresh(false)
        }
        viewModel.command.nonNullObserve(this) { command ->
            if (command == DashboardViewModel.Command.NavigateToSettings) {
                // Settings opens through the side menu's fragment for the SETTINGS item, with that
                // item's display name passed as the tag.
                pushFragment(
                    SideMenuFragmentType.from(MobileMenuListItemType.SETTINGS).sideMenuFragment,
                    MobileMenuListItemType.SETTINGS.displayName
                )
            }
        }
        observeState()
    }

    private fun observeState() = withState(viewModel.state) {
        // The empty container and the swipe-refresh list get opposite flags, so when the dashboard
        // is empty only the empty view shows, and otherwise only the list.
        select { it.dashboardEmptyVisible }.observeWithNonNullGeneric { visible ->
            binding.emptyDashboardContainerView.updateVisibility(visible, visible)
            binding.swipeRefresh.updateVisibility(!visible, !visible)
        }
    }

    private fun setOnClickListeners() = with(binding) {
        // The click only informs the view model; navigation happens in the command observer when
        // NavigateToSettings is emitted.
        buttonSettings.setOnClickListener { viewModel.onSettingsClicked() }
    }

    override fun onResumeInBackStack() {
        // Lets the view model run its resume work each time this fragment comes back to the top of
        // the back stack.
        viewModel.onResumeActions()
    }

    /**
     * No work is needed when this fragment is paused in the back stack.
     */
    override fun onPauseInBackStack() {
    }


    /**
     * Marks the Dashboard entry in the side menu for this fragment.
     */
    override val sideMenuFragmentType: SideMenuFragmentType
        get() = SideMenuFragmentType.Dashboard

    /**
     * The toolbar title for this screen is fixed as "Dashboard".
     */
    override val toolbarConfiguration: ToolbarConfiguration
        get() = ToolbarConfiguration("Dashboard")

    override fun logScreen() {
        // Records a screen view for the dashboard with the user tracker.
        opsgenieUserTracker.trackScreen(AnalyticScreenType.Dashboard)
    }
}
