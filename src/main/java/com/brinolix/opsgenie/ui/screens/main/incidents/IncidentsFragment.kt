/*
 * Shows the incidents screen as a tabbed pager of incident lists. IncidentsViewModel supplies the
 * tabs, banner state, menu visibility and one-off commands, and the fragment renders them and
 * passes user actions back. Injection happens in onAttach, setUpUi wires the pager and its page
 * listener, and observeViewModel rebuilds the pager adapter on each tab-list change. Creating an
 * incident either goes straight to CreateIncidentActivity or first passes through a template
 * chooser, depending on a plan right; both paths share one request code so onActivityResult can
 * report success. onNewArgs lets a live instance switch to a saved search or a filter.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.showDialogFragmentSafely
import com.brinolix.opsgenie.base.util.extentions.showSnackbarMessage
import com.brinolix.opsgenie.databinding.FragmentIncidentsBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.domain.interactor.incident.IncidentFilterType
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.IncidentIdentifier
import com.brinolix.opsgenie.domain.model.IncidentIdentifierType
import com.brinolix.opsgenie.domain.model.IncidentTemplate
import com.brinolix.opsgenie.domain.model.PlanRightType
import com.brinolix.opsgenie.domain.model.SavedSearch
import com.brinolix.opsgenie.ui.common.callback.SimpleOnPageChangeListener
import com.brinolix.opsgenie.ui.common.fragment.RenewableFragment
import com.brinolix.opsgenie.ui.common.fragment.SideMenuFragment
import com.brinolix.opsgenie.ui.common.fragment.SideMenuFragmentType
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.common.view.SingleSelectionBottomSheetDialogFragment
import com.brinolix.opsgenie.ui.common.view.SingleSelectionItem
import com.brinolix.opsgenie.ui.common.widget.OGViewPagerAdapter
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.incidents.IncidentsViewModel.Command
import com.brinolix.opsgenie.ui.screens.main.incidents.analytics.IncidentsAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentActivity
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.list.IncidentListFragment
import com.brinolix.opsgenie.ui.screens.main.popFragment
import com.brinolix.opsgenie.ui.screens.main.pushFragment
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.getRequestKeyNameFor
import com.brinolix.opsgenie.util.isPackageInstalled
import com.brinolix.opsgenie.util.launchIncidentListInJiraAppIfAvailable
import com.brinolix.opsgenie.util.launchUrl
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Top-level incidents destination: the side menu, the toolbar title and argument renewal all hook
 * in through the implemented interfaces.
 */
class IncidentsFragment : BaseFragment(R.layout.fragment_incidents), SideMenuFragment,
    ToolbarConfigurableFragment, RenewableFragment, HasAndroidInjector {
    /**
     * Each factory puts at most one starting selection into the arguments. logScreen and onNewArgs
     * read these same keys back, so renaming a key changes both places.
     */
    companion object {
        const val TAG = "incidents"
        /**
         * Written in onSaveInstanceState with the pager's current item index.
         */
        val STATE_PAGER_POSITION = "IncidentsFragment.state_pager_position"
        val EXTRA_INITIAL_FILTER_TYPE = generateExtraKey("initial_filter_type")
        val EXTRA_INITIAL_SAVED_SEARCH = generateExtraKey("initial_saved_search")

        fun newInstance() = IncidentsFragment()

        fun newInstance(filterType: IncidentFilterType) = IncidentsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_INITIAL_FILTER_TYPE, filterType)
            }
        }

        fun newInstance(savedSearch: SavedSearch) = IncidentsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_INITIAL_SAVED_SEARCH, savedSearch)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var userRightManager: UserRightManager

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var incidentsAnalyticsTracker: IncidentsAnalyticsTracker

    private val binding by FragmentViewBindingDelegate(FragmentIncidentsBinding::class.java, this)
    /**
     * The factory is lateinit and set during injection in onAttach, so this lazy view model must
     * not be touched before onAttach has run.
     */
    private val viewModel by viewModels<IncidentsViewModel> { viewModelFactory }
    /**
     * Assigned first in setUpUi, then replaced by a fresh adapter every time the tab list is
     * emitted.
     */
    private lateinit var incidentPagerAdapter: OGViewPagerAdapter

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    /**
     * Cached so the visibility observer can reach the item after the menu exists; it stays null
     * until onPrepareOptionsMenu, and updates made before then are picked up from the view model's
     * value at prepare time.
     */
    private var moreMenuItem: MenuItem? = null
    private var createIncidentMenuItem: MenuItem? = null

    override fun onAttach(context: Context) {
        // Injection runs before super so every @Inject field, including viewModelFactory, is set
        // before any later callback reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_incidents, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // With no value published yet this falls back to false, so the item stays hidden until the
        // view model emits true; later changes arrive through the observer in observeViewModel.
        moreMenuItem = menu.findItem(R.id.action_more)?.apply {
            setVisible(viewModel.moreMenuItemVisibility.value ?: false)
        }
        moreMenuItem?.setOnMenuItemClickListener {
            viewModel.onMoreMenuItemClicked()
            true
        }

        // This is a plain property read once per prepare and is not observed, so a change only
        // shows after the menu is prepared again.
        createIncidentMenuItem = menu.findItem(R.id.action_create_incident)?.apply {
            isVisible = viewModel.isCreateIncidentMenuVisible
        }
        createIncidentMenuItem?.setOnMenuItemClickListener {
            incidentsAnalyticsTracker.createIncidentMenuButtonClicked()
            showCreateIncidentOrTemplateDialog()
            true
        }
    }

    private fun showCreateIncidentOrTemplateDialog() {
        // Only users whose plan has the template right see the choice dialog; everyone else goes
        // straight to the create screen.
        if (userRightManager.hasPlanRight(PlanRightType.IncidentTemplate)) {
            val clazz = SelectIncidentTemplateDialogFragment::class
            // The result listener is registered on the child manager before the dialog is shown,
            // tied to this fragment's lifecycle. A new registration for the same key replaces the
            // old one, so reopening the dialog does not stack handlers.
            childFragmentManager.setFragmentResultListener(
                clazz.getRequestKeyNameFor(""),
                this
            ) { _, args ->
                // Result key is "<dialog class>_<result class>_RESULT_KEY"
                args.getParcelable<SelectIncidentTemplateResult>("${clazz.simpleName}_${SelectIncidentTemplateResult::class.simpleName}_RESULT_KEY")?.let {
                    // CreateIncident is compared by equality, while Template is matched by type
                    // because it carries the template list. Any other result, or a missing value
                    // in the bundle, is ignored.
                    if (it == SelectIncidentTemplateResult.CreateIncident) {
                        errorEventLogger.recordBreadcrumb("Create Incident selected.")
                        startCreateIncidentActivity()
                    } else if (it is SelectIncidentTemplateResult.Template) {
                        errorEventLogger.recordBreadcrumb("Select Incident Template selected.")
                        showSelectTemplateDialog(it.incidentTemplateList)
                    }
                }
            }

            showDialogFragmentSafely("select_incident_template_or_create") {
                SelectIncidentTemplateDialogFragment.newInstance()
            }
        } else {
            startCreateIncidentActivity()
        }
    }

    /**
     * Each template is listed under its name. Picking one starts the create screen with that
     * template under the same request code as a plain create, so both paths end in the same
     * success message.
     */
    private fun showSelectTemplateDialog(templateList: List<IncidentTemplate>) {
        showDialogFragmentSafely("single_selection_select_template_to_create_incident") {
            SingleSelectionBottomSheetDialogFragment.newInstance(items = templateList.map {
                SingleSelectionItem(it.name, it)
            }) {
                errorEventLogger.recordBreadcrumb("Template ${it.name} selected to create incident.")
                startActivityForResult(
                    CreateIncidentActivity.newIntent(
                        requireContext(),
                        it
                    ), 18
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The index is stored before super so it lands in the same outState bundle.
        outState.putInt(STATE_PAGER_POSITION, binding.viewPager.currentItem)
        super.onSaveInstanceState(outState)
    }

    /**
     * Only the shared create request code with RESULT_OK shows the success message; cancelled
     * results and other codes do nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            18 -> {
                if (resultCode == Activity.RESULT_OK) {
                    showSnackbarMessage(
                        GeniebarMessage.Success(
                            getString(
                                R.string.successfully_create_incident
                            )
                        )
                    )
                }
            }
        }
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        // This is a placeholder adapter; the tabs observer swaps in a filled one.
        incidentPagerAdapter = OGViewPagerAdapter(childFragmentManager)
        binding.run {
            // Keeps as many pages alive on each side as there are filter types. For example, with
            // three filter types, up to three pages on either side of the current one stay
            // created; saved-search tabs beyond that reach can be recreated when the user returns
            // to them.
            viewPager.offscreenPageLimit = IncidentFilterType.values().size
            // The tab layout is linked before the adapter is set, and it follows later adapter
            // swaps, so its tabs are rebuilt whenever observeViewModel assigns a new adapter.
            tabLayout.setupWithViewPager(viewPager)
            viewPager.adapter = incidentPagerAdapter
            viewPager.addOnPageChangeListener(SimpleOnPageChangeListener().apply {
                // Each selection updates the view model's position first. It then records a screen
                // event: filter tabs send the filter title and saved-search tabs send the search
                // id. If the tab list has no value yet, nothing is logged.
                onPageSelected { position ->
                    viewModel.onPageChanged(position)
                    viewModel.tabs.value?.get(position)?.let {
                        val eventAttributes = when (it) {
                            is IncidentTabType.IncidentDefaultTab -> {
                                mapOf("filter" to it.filterType.title)
                            }
                            is IncidentTabType.IncidentSavedSearchTab -> {
                                mapOf("savedSearchId" to it.savedSearch.id)
                            }
                        }
                        errorEventLogger.recordScreen(
                            AnalyticScreenType.IncidentList.screenName,
                            eventAttributes
                        )
                    }
                }
                // Fires the just-registered handler once for the page already showing, so the
                // first page is reported the same way a swipe would be.
                onPageSelected(viewPager.currentItem)
            })
            // Banner link clicks go to the view model, which answers with a command.
            bannerTransition.setClickableTextOnClick {
                viewModel.onClickTransitionBanner()
            }
        }
    }

    override fun observeViewModel() {
        viewModel.run {
            // The whole adapter is rebuilt on each emission. Filter tabs are titled by the filter
            // title, and saved-search tabs by their name, or "-" when the name is null.
            tabs.nonNullObserve(this@IncidentsFragment) { incidentTabs ->
                incidentPagerAdapter = OGViewPagerAdapter(childFragmentManager).apply {
                    incidentTabs.forEach { incidentTabType ->
                        when (incidentTabType) {
                            is IncidentTabType.IncidentDefaultTab -> addFragment(
                                incidentTabType.filterType.title,
                                IncidentListFragment.newInstance(incidentTabType.filterType)
                            )
                            is IncidentTabType.IncidentSavedSearchTab -> addFragment(
                                incidentTabType.savedSearch.name ?: "-",
                                IncidentListFragment.newInstance(incidentTabType.savedSearch)
                            )
                        }
                    }
                }
                // Replacing the adapter resets the pager's page, so the view model's stored
                // position is restored right after without animation.
                binding.viewPager.adapter = incidentPagerAdapter
                binding.viewPager.setCurrentItem(viewModel.getCurrentPagePosition(), false)
            }

            moreMenuItemVisibility.nonNullObserve(this@IncidentsFragment) {
                moreMenuItem?.isVisible = it
            }

            // At most one banner is visible at a time. Both the transition banner type and
            // migration-with-incidents show the transition banner.
            transitionCTABannerVisibility.nonNullObserve(this@IncidentsFragment) { bannerType ->
                when (bannerType) {
                    BannerType.TransitionBanner,
                    BannerType.MigrationBannerWithIncidentsAvailable -> {
                        binding.bannerMigration.visibility = View.GONE
                        binding.bannerTransition.visibility = View.VISIBLE
                    }
                    is BannerType.MigrationBannerWithIncidentsUnavailable -> {
                        binding.bannerTransition.visibility = View.GONE
                        binding.bannerMigration.visibility = View.VISIBLE
                        // The click handler is bound again on each emission so it always opens the
                        // support URL from the latest state.
                        binding.bannerMigration.setClickableTextOnClick {
                            launchUrl(requireContext(), bannerType.supportURL)
                        }
                    }
                    // With no banner both views are hidden, so neither takes up layout space.
                    BannerType.NoBanner -> {
                        binding.bannerTransition.visibility = View.GONE
                        binding.bannerMigration.visibility = View.GONE
                    }
                }
            }

            // Commands are one-off events from the view model. The exhaustive call makes the when
            // an expression, so the compiler demands a branch for every Command subtype.
            command.nonNullObserve(this@IncidentsFragment) { command ->
                when (command) {
                    is Command.ShowSavedSearchList -> showSavedSearchList(command.savedSearches)
                    is Command.UpdatePagerPosition -> binding.viewPager.setCurrentItem(
                        command.position, true
                    )
                    is Command.NavigateToIncidentDetail -> pushFragment(
                        IncidentDetailFragment.newInstance(
                            IncidentIdentifier(
                                command.incidentId,
                                IncidentIdentifierType.Id
                            )
                        ), "incident_detail_${command.incidentId}"
                    )
                    is Command.ShowIncidentListActions -> showIncidentListActions(
                        command.actions, command.onActionSelected
                    )
                    is Command.ShowDialog -> command.showDialog.invoke(requireContext())
                    is Command.ShowDialogFragment -> showDialogFragmentSafely(
                        command.tag
                    ) { command.fragment }
                    // Pops this fragment via the shared navigation helper.
                    Command.NavigateToBack -> popFragment()
                    is IncidentsViewModel.Command.NavigateToJiraAppFromBanner -> requireContext().run {
                        // Checks whether that app package is installed, then hands the result and
                        // the cloud name to the helper, which decides how to open the incident
                        // list.
                        launchIncidentListInJiraAppIfAvailable(
                            isPackageInstalled(
                                "com.atlassian.android.jira.core", packageManager
                            ), command.atlassianCloudName, requireContext()
                        )
                    }
                }.exhaustive
            }
        }
    }

    /**
     * Both attributes are sent as the strings "true" or "false". If there are no arguments at all,
     * the result is "false" for both.
     */
    override fun logScreen() {
        errorEventLogger.recordScreen(
            AnalyticScreenType.Incidents.screenName, mapOf(
                "openedWithFilter" to (arguments?.containsKey(EXTRA_INITIAL_FILTER_TYPE)?.toString()
                    ?: false.toString()),
                "openedWithSavedSearch" to (arguments?.containsKey(EXTRA_INITIAL_SAVED_SEARCH)?.toString()
                    ?: false.toString())
            )
        )
    }

    /**
     * Action titles label the rows. The chosen action is logged, then passed to the callback
     * supplied with the command.
     */
    private fun showIncidentListActions(
        actions: List<IncidentListAction>, onActionSelected: (IncidentListAction) -> Unit
    ) {
        showDialogFragmentSafely("single_selection_incident_list_actions") {
            SingleSelectionBottomSheetDialogFragment.newInstance(items = actions.map {
                SingleSelectionItem(it.title, it)
            }) {
                errorEventLogger.recordBreadcrumb(
                    "One of actions of more menu item selected",
                    mapOf("action" to it.title)
                )
                onActionSelected(it)
            }
        }
    }

    /**
     * Unlike the tab titles, a saved search with a null name is listed with an empty label here.
     */
    private fun showSavedSearchList(savedSearches: List<SavedSearch>) {
        showDialogFragmentSafely("single_selection_saved_searches_of_incidents") {
            SingleSelectionBottomSheetDialogFragment.newInstance(
                items = savedSearches.map {
                    SingleSelectionItem(it.name ?: "", it)
                }) {
                errorEventLogger.recordBreadcrumb(
                    "Saved search selected", mapOf(
                        "savedSearch" to it.id
                    )
                )
                // A selection uses the same view-model entry point that onNewArgs uses for an
                // incoming saved search.
                viewModel.onSavedSearchSelected(it)
            }
        }
    }

    /**
     * Shares its request code with the template path, so onActivityResult handles both.
     */
    private fun startCreateIncidentActivity() {
        startActivityForResult(
            CreateIncidentActivity.newIntent(requireContext()),
            18
        )
    }

    /**
     * Marks this screen as the incidents entry for the side menu.
     */
    override val sideMenuFragmentType get() = SideMenuFragmentType.Incidents

    override val toolbarConfiguration get() = ToolbarConfiguration("Incidents")

    override fun androidInjector() = androidInjector

    /**
     * A null bundle is ignored. A saved search takes priority over a filter type, and a bundle
     * holding neither leaves the current selection unchanged.
     */
    override fun onNewArgs(args: Bundle?) {
        if (args == null) return
        val savedSearch = args.getParcelable<SavedSearch>(EXTRA_INITIAL_SAVED_SEARCH)
        if (savedSearch != null) {
            viewModel.onSavedSearchSelected(savedSearch)
        } else {
            val incidentFilterType = args.getParcelable<IncidentFilterType>(EXTRA_INITIAL_FILTER_TYPE)
            if (incidentFilterType != null) {
                viewModel.onFilterTypeSelected(incidentFilterType)
            }
        }
    }
}
