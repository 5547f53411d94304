/*
 * Shows one incident as a tabbed pager whose content comes from the view model's state stream and
 * one-time events. Rendering binds the state's title to the toolbar and its requestOngoing flag to
 * the swipe-refresh view. Each LoadTabs event rebuilds the child fragments, the pager adapter and
 * the page listener, then selects a tab. Injection in onAttach has to run before the view model is
 * first read, because its factory is an injected field. Options-menu calls are forwarded to child
 * fragments so tab fragments can add menu items.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.databinding.FragmentIncidentDetailBinding
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory
import com.brinolix.opsgenie.domain.model.IncidentIdentifier
import com.brinolix.opsgenie.ui.common.callback.SimpleOnPageChangeListener
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.common.widget.OGViewPagerAdapter
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineFragment
import com.brinolix.opsgenie.ui.screens.main.invalidateToolbar
import com.brinolix.opsgenie.ui.screens.main.popFragment
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.removeAllFragments
import com.brinolix.stategeniebindings.fragment.stateGenieEvents
import com.brinolix.stategeniebindings.fragment.stateGenieFragmentRender
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class IncidentDetailFragment : BaseFragment(R.layout.fragment_incident_detail), ToolbarConfigurableFragment,
    HasAndroidInjector {

    companion object {
        const val TAG = "incident_detail"
        private val EXTRA_INCIDENT_IDENTIFIER = generateExtraKey("incident_identifier")

        /**
         * Stores the identifier under the private key; incidentIdentifier reads it back from the
         * arguments.
         */
        fun newInstance(incidentIdentifier: IncidentIdentifier) = IncidentDetailFragment().also {
            it.arguments = Bundle().apply { putParcelable(EXTRA_INCIDENT_IDENTIFIER, incidentIdentifier) }
        }
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    private val binding by FragmentViewBindingDelegate(FragmentIncidentDetailBinding::class.java, this)

    /**
     * Lazy, so the bundle is read on first use; a fragment created without newInstance throws
     * here.
     */
    val incidentIdentifier: IncidentIdentifier by lazy {
        arguments?.getParcelable<IncidentIdentifier>(EXTRA_INCIDENT_IDENTIFIER)
            ?: throw NullPointerException("incidentIdentifier cannot be null!")
    }

    /**
     * Scoped to this fragment's store; the factory lambda reads viewModelFactory, so it fails if
     * touched before injection.
     */
    private val viewModel by createViewModelLazy(
        IncidentDetailViewModel::class,
        { viewModelStore },
        { MutableCreationExtras() },
        { viewModelFactory }
    )

    @Inject
    lateinit var viewModelFactory: SavedStateViewModelFactory
    private lateinit var incidentDetailPagerAdapter: OGViewPagerAdapter
    private var pageChangeListener: SimpleOnPageChangeListener? = null
    /**
     * Replaced by a copy whenever the state's title changes, so the host always reads the latest
     * title.
     */
    override var toolbarConfiguration: ToolbarConfiguration = ToolbarConfiguration(title = "Incident detail")

    init {
        // The lambdas are stored at construction and run later, once state and binding are
        // available.
        stateGenieFragmentRender({ viewModel.state() }, { binding }) {
            // Title.
            listenTo { title }
                .update { title ->
                    toolbarConfiguration = toolbarConfiguration.copy(title = title)
                    // Makes the host re-read toolbarConfiguration so the new title appears.
                    invalidateToolbar()
                }

            // Request ongoing.
            view(FragmentIncidentDetailBinding::swipeRefresh)
                .listenTo { requestOngoing }
                .update { isOngoing ->
                    if (isOngoing) {
                        isVisible = true
                        // Shows the refresh spinner only while a request is ongoing.
                        updateRefresh(true)
                    } else {
                        updateRefresh(false)
                        // Hides the view on a later pass of its message queue, after the spinner
                        // has been told to stop.
                        post {
                            isVisible = false
                        }
                    }
                }
        }

        stateGenieEvents({ viewModel.singleTimeEvents() }) {
            when (it) {
                is IncidentDetailEvent.LoadTabs -> {
                    val (tabs, selectedTab) = it
                    val fragmentManager = childFragmentManager
                    // Clears the previous tab fragments so that repeated LoadTabs events do not
                    // stack duplicates.
                    fragmentManager.removeAllFragments()
                    // With an empty tab list, only the fragment removal happens and the tab
                    // container's visibility is left unchanged.
                    if (tabs.isNotEmpty()) {
                        // A new adapter is built for each event, replacing the empty one made in
                        // setUpUi.
                        incidentDetailPagerAdapter = OGViewPagerAdapter(childFragmentManager)
                        for (tab in tabs) {
                            val (label, fragment) = when (tab.type) {
                                IncidentDetailTabType.Detail -> "Detail" to IncidentDetailInfoFragment.newInstance(tab.incidentId)
                                IncidentDetailTabType.Timeline -> "Timeline" to IncidentDetailTimelineFragment.newInstance(
                                    tab.incidentId
                                )
                            }.exhaustive
                            incidentDetailPagerAdapter.addFragment(label, fragment)
                        }
                        binding.viewPager.adapter = incidentDetailPagerAdapter
                        val listener = SimpleOnPageChangeListener()
                        // Maps the position to a tab in this event's list, informs the view model
                        // and logs the tab type name for analytics.
                        listener.onPageSelected { position ->
                            val tab = tabs[position]
                            viewModel.onPageSelected(tab.type)
                            errorEventLogger.recordScreen(
                                AnalyticScreenType.IncidentDetailTab.screenName,
                                mapOf("tab" to tab.type.name)
                            )
                        }
                        // Removes the previous listener so that it cannot index into an outdated
                        // tab list.
                        pageChangeListener?.let { binding.viewPager.removeOnPageChangeListener(it) }
                        pageChangeListener = listener
                        binding.viewPager.addOnPageChangeListener(listener)
                        // Registering a listener does not report the page already shown, so the
                        // current item is passed in by hand.
                        listener.onPageSelected(binding.viewPager.currentItem)

                        // Select the requested tab, falling back to the first one.
                        val tabPosition =
                            selectedTab?.let { tabType -> tabs.indexOfFirst { tab -> tab.type == tabType } }?.coerceAtLeast(
                                0
                            )
                                ?: 0
                        // Example: tabs [Detail, Timeline] with selectedTab Timeline gives 1; a
                        // type missing from the list gives -1, which is raised to 0; a null
                        // selectedTab gives 0.
                        binding.viewPager.setCurrentItem(tabPosition, false)

                        // The tab strip is shown only once at least one tab exists.
                        binding.tabLayoutContainer.isVisible = true
                    } else Unit
                }
                // Leaves this screen by popping it.
                IncidentDetailEvent.NavigateToBack -> popFragment()
            }.exhaustive
        }
    }

    override fun observeViewModel() {}

    override fun onAttach(context: Context) {
        // Fields are injected before super.onAttach, so they are set before any base-class or
        // view-model use.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Let child fragments with options menus add their items.
        for (fragment in childFragmentManager.fragments) {
            // Forwarded only to children that declared menus, so their items are added to this
            // menu.
            if (fragment.hasOptionsMenu()) fragment.onCreateOptionsMenu(menu, inflater)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        for (fragment in childFragmentManager.fragments) {
            // Each child with a menu updates its own items in the shared menu.
            if (fragment.hasOptionsMenu()) fragment.onPrepareOptionsMenu(menu)
        }
    }

    override fun androidInjector() = androidInjector

    override fun setUpUi(savedInstanceState: Bundle?) {
        // Empty until a LoadTabs event sets a filled adapter on the pager.
        incidentDetailPagerAdapter = OGViewPagerAdapter(childFragmentManager)
        with(binding) {
            // The tab strip follows the pager's adapter and selection.
            tabLayout.setupWithViewPager(viewPager)
            // Set to the number of tab types, so every tab page stays alive when another tab is
            // selected.
            viewPager.offscreenPageLimit = IncidentDetailTabType.values().size
            // The pager's own state is not restored from the parent's saved state; page and tabs
            // come from LoadTabs instead.
            viewPager.setSaveFromParentEnabled(false)
            viewPager.adapter = incidentDetailPagerAdapter
        }
    }

    override fun logScreen() {
        // Logs the screen with the incident's qualifier and the name of its type.
        errorEventLogger.recordScreen(
            AnalyticScreenType.IncidentDetail.screenName, mapOf(
                "qualifier" to incidentIdentifier.qualifier,
                "type" to incidentIdentifier.type.name
            )
        )
    }
}
